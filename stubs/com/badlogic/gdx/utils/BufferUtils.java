// Stand-in for libGDX BufferUtils: a plain replacement with only the members this game calls.
package com.badlogic.gdx.utils;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class BufferUtils {
    // Bytes into dst from its position, limit set after them
    public static void copy(byte[] src, int srcOffset, Buffer buffer, int numElements) {
        ByteBuffer dst = (ByteBuffer) buffer;
        dst.limit(dst.position() + numElements);
        dst.duplicate().put(src, srcOffset, numElements);
    }
}
