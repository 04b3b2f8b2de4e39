// Stand-in for libGDX BufferUtils: a plain replacement with only the members this game calls.
package com.badlogic.gdx.utils;

public class BufferUtils {
    public static void copy(byte[] p0, int p1, java.nio.Buffer p2, int p3) {  }
}
