// Stand-in for libGDX BitmapFont: a plain replacement with only the members this game calls.
package com.badlogic.gdx.graphics.g2d;

public class BitmapFont extends com.badlogic.gdx.graphics.g2d.c_2 {

    // The font's metrics; no font file is read.
    public static class BitmapFontData {
        float lineHeight = 18;
        float capHeight = 11;
        private float scale = 1;

        BitmapFontData() {
        }
        // BitmapFontData(fontFile, flip)
        public BitmapFontData(com.badlogic.gdx.files.FileHandle p0, boolean p1) {
        }
        // setScale(scaleXY): the metrics follow the new scale
        public void a(float p0) {
            float ratio = p0 / scale;
            lineHeight *= ratio;
            capHeight *= ratio;
            scale = p0;
        }
    }
}
