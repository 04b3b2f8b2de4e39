// Stand-in for libGDX Align: a plain replacement with only the members this game calls.
package com.badlogic.gdx.utils;

public class Align {
    public static int center = 1;
    public static int left = 8;
}
