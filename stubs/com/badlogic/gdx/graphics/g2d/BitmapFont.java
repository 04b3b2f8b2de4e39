// Stand-in for libGDX BitmapFont: a plain replacement with only the members this game calls.
package com.badlogic.gdx.graphics.g2d;

public class BitmapFont extends com.badlogic.gdx.graphics.g2d.c_2 {
    // BitmapFont(data, region, integer): no glyph is drawn, so the page's region is not kept
    public BitmapFont(com.badlogic.gdx.graphics.g2d.BitmapFont.BitmapFontData p0, com.badlogic.gdx.graphics.g2d.o p1, boolean p2) {
        super(p0);
    }

    // The font's metrics: the default font's, or those its BMFont text file gives (the line height
    // and, as libGDX takes it, the cap height from the first capital it holds, M).
    public static class BitmapFontData {
        float lineHeight = 18;
        float capHeight = 11;
        private float scale = 1;

        BitmapFontData() {
        }
        // BitmapFontData(fontFile, flip)
        public BitmapFontData(com.badlogic.gdx.files.FileHandle p0, boolean p1) {
            for (java.lang.String line : p0.n().split("\r?\n")) {
                if (line.startsWith("common ")) {
                    lineHeight = field(line, "lineHeight");
                } else if (line.startsWith("char id=77 ")) {
                    capHeight = field(line, "height");
                }
            }
        }
        private static int field(java.lang.String line, java.lang.String key) {
            java.util.regex.Matcher value = java.util.regex.Pattern.compile("\\b" + key + "=(-?\\d+)").matcher(line);
            if (!value.find()) throw new RuntimeException("Invalid font file, no " + key + ": " + line);
            return java.lang.Integer.parseInt(value.group(1));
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
