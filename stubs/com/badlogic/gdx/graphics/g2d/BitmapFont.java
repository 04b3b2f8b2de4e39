// Stand-in for libGDX BitmapFont: a plain replacement with only the members this game calls.
package com.badlogic.gdx.graphics.g2d;

public class BitmapFont extends com.badlogic.gdx.graphics.g2d.c_2 {

    public static class BitmapFontData {
        protected BitmapFontData() {
        }
        // BitmapFontData(fontFile, flip)
        public BitmapFontData(com.badlogic.gdx.files.FileHandle p0, boolean p1) {
        }
    }
}
