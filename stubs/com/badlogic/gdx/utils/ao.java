// Stand-in for libGDX Timer (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.utils;

public class ao {
    // schedule(Task, delaySeconds)
    public static com.badlogic.gdx.utils.ao.a_2 b(com.badlogic.gdx.utils.ao.a_2 p0, float p1) { return null; }

    public static abstract class a_2 {
        public abstract void run();
    }
}
