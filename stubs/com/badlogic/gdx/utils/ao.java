// Stand-in for libGDX Timer (obfuscated name): a plain replacement with only the members this game calls.
// Scheduled tasks run on the render thread: the frame loop calls update(), which runs the tasks now due.
package com.badlogic.gdx.utils;

public class ao {
    private static final java.util.List<a_2> tasks = new java.util.ArrayList<>();

    // schedule(Task, delaySeconds)
    public static com.badlogic.gdx.utils.ao.a_2 b(com.badlogic.gdx.utils.ao.a_2 p0, float p1) {
        p0.executeTimeMillis = android.os.SystemClock.uptimeMillis() + (long) (p1 * 1000);
        synchronized (tasks) {
            tasks.add(p0);
        }
        return p0;
    }

    // Runs, in schedule order, every task whose time has come.
    public static void update() {
        long now = android.os.SystemClock.uptimeMillis();
        java.util.List<a_2> due = new java.util.ArrayList<>();
        synchronized (tasks) {
            for (java.util.Iterator<a_2> it = tasks.iterator(); it.hasNext(); ) {
                a_2 task = it.next();
                if (task.executeTimeMillis <= now) {
                    due.add(task);
                    it.remove();
                }
            }
        }
        for (a_2 task : due) task.run();
    }

    public static abstract class a_2 {
        long executeTimeMillis;

        public abstract void run();
    }
}
