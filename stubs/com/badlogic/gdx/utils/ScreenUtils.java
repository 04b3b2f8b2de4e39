// Stand-in for libGDX ScreenUtils: a plain replacement with only the members this game calls.
// Nothing is drawn, so the frame buffer reads as blank RGBA pixels of the asked size.
package com.badlogic.gdx.utils;

public class ScreenUtils {
    public static byte[] getFrameBufferPixels(int x, int y, int w, int h, boolean flipY) { return new byte[w * h * 4]; }
}
