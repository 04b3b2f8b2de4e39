// Stand-in for libGDX TimeUtils: a plain replacement with only the members this game calls.
package com.badlogic.gdx.utils;

public class TimeUtils {
    public static long millis() { return System.currentTimeMillis(); }
}
