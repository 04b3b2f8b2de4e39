// Stand-in for libGDX MathUtils: a plain replacement with only the members this game calls.
package com.badlogic.gdx.math;

public class MathUtils {
    private static final java.util.Random random = new java.util.Random();

    public static float random(float p0, float p1) { return p0 + random.nextFloat() * (p1 - p0); }
    public static float sinDeg(float p0) { return (float) Math.sin(Math.toRadians(p0)); }
    public static float cosDeg(float p0) { return (float) Math.cos(Math.toRadians(p0)); }
}
