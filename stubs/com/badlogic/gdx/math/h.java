// Stand-in for libGDX MathUtils (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.math;

public class h {
    // random(start, end)
    public static float a(float p0, float p1) { return 0; }
    // sinDeg(deg)
    public static float c(float p0) { return 0; }
    // cosDeg(deg)
    public static float d(float p0) { return 0; }
}
