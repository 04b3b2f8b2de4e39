// Stand-in for libGDX ScreenUtils: a plain replacement with only the members this game calls.
// Nothing is drawn, so the frame buffer reads as blank RGBA pixels of the asked size.
package com.badlogic.gdx.utils;

public class ScreenUtils {
    public static byte[] getFrameBufferPixels(int p0, int p1, int p2, int p3, boolean p4) { return new byte[p2 * p3 * 4]; }
}
