// Stand-in for libGDX MathUtils: a plain replacement with only the members this game calls.
package com.badlogic.gdx.math;

import java.util.Random;

public class MathUtils {
    private static final Random random = new Random();

    public static float random(float start, float end) { return start + random.nextFloat() * (end - start); }
    public static float sinDeg(float degrees) { return (float) Math.sin(Math.toRadians(degrees)); }
    public static float cosDeg(float degrees) { return (float) Math.cos(Math.toRadians(degrees)); }
}
