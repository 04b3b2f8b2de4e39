// Stand-in for libGDX BufferUtils: a plain replacement with only the members this game calls.
package com.badlogic.gdx.utils;

public class BufferUtils {
    // Bytes into dst from its position, limit set after them
    public static void copy(byte[] p0, int p1, java.nio.Buffer p2, int p3) {
        java.nio.ByteBuffer dst = (java.nio.ByteBuffer) p2;
        dst.limit(dst.position() + p3);
        dst.duplicate().put(p0, p1, p3);
    }
}
