// Stand-in for libGDX MathUtils (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.math;

public class h {
    private static final java.util.Random random = new java.util.Random();

    // random(start, end)
    public static float a(float p0, float p1) { return p0 + random.nextFloat() * (p1 - p0); }
    // sinDeg(deg)
    public static float c(float p0) { return (float) Math.sin(Math.toRadians(p0)); }
    // cosDeg(deg)
    public static float d(float p0) { return (float) Math.cos(Math.toRadians(p0)); }
}
