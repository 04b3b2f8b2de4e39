// Stand-in for libGDX Timer: a plain replacement with only the members this game calls.
// Scheduled tasks run on the render thread: the frame loop calls update(), which runs the tasks now due.
package com.badlogic.gdx.utils;

public class Timer {
    private static final java.util.List<Task> tasks = new java.util.ArrayList<>();

    public static Timer.Task schedule(Timer.Task p0, float p1) {
        p0.executeTimeMillis = android.os.SystemClock.uptimeMillis() + (long) (p1 * 1000);
        synchronized (tasks) {
            tasks.add(p0);
        }
        return p0;
    }

    // Runs, in schedule order, every task whose time has come.
    public static void update() {
        long now = android.os.SystemClock.uptimeMillis();
        java.util.List<Task> due = new java.util.ArrayList<>();
        synchronized (tasks) {
            for (java.util.Iterator<Task> it = tasks.iterator(); it.hasNext(); ) {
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
