// Stand-in for libGDX Timer: a plain replacement with only the members this game calls.
// Scheduled tasks run on the render thread: the frame loop calls update(), which runs the tasks now due.
package com.badlogic.gdx.utils;

import android.os.SystemClock;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Timer {
    private static final List<Task> tasks = new ArrayList<>();

    public static Timer.Task schedule(Timer.Task task, float delaySeconds) {
        task.executeTimeMillis = SystemClock.uptimeMillis() + (long) (delaySeconds * 1000);
        synchronized (tasks) {
            tasks.add(task);
        }
        return task;
    }

    // Runs, in schedule order, every task whose time has come.
    public static void update() {
        long now = SystemClock.uptimeMillis();
        List<Task> due = new ArrayList<>();
        synchronized (tasks) {
            for (Iterator<Task> it = tasks.iterator(); it.hasNext(); ) {
                Task task = it.next();
                if (task.executeTimeMillis <= now) {
                    due.add(task);
                    it.remove();
                }
            }
        }
        for (Task task : due) task.run();
    }

    public static abstract class Task {
        long executeTimeMillis;

        public abstract void run();
    }
}
