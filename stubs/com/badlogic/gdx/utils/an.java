// Stand-in for libGDX TimeUtils (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.utils;

public class an {
    // millis()
    public static long b() { return TimeUtils.millis(); }
}
