// Stand-in for libGDX BitmapFont: a plain replacement with only the members this game calls.
// No glyphs are drawn: a font answers with its data's metrics (the default font's are those of a
// 15 px font), scaled by its data's scale, and keeps its colour.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.files.FileHandle;

public class BitmapFont {
    private final BitmapFont.BitmapFontData data;
    private final Color color = new Color(1, 1, 1, 1);

    public BitmapFont() {
        this(new BitmapFont.BitmapFontData());
    }
    BitmapFont(BitmapFont.BitmapFontData data) {
        this.data = data;
    }
    // No glyph is drawn, so the page's region is not kept
    public BitmapFont(BitmapFont.BitmapFontData p0, TextureRegion p1, boolean p2) {
        this(p0);
    }

    public float getCapHeight() { return data.capHeight; }
    public float getLineHeight() { return data.lineHeight; }
    public BitmapFont.BitmapFontData getData() { return data; }
    public void setColor(Color p0) {
        color.r = p0.r;
        color.g = p0.g;
        color.b = p0.b;
        color.a = p0.a;
    }

    // The font's metrics: the default font's, or those its BMFont text file gives (the line height
    // and, as libGDX takes it, the cap height from the first capital it holds, M).
    public static class BitmapFontData {
        float lineHeight = 18;
        float capHeight = 11;
        private float scale = 1;

        BitmapFontData() {
        }
        public BitmapFontData(FileHandle p0, boolean p1) {
            for (java.lang.String line : p0.readString().split("\r?\n")) {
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
        // The metrics follow the new scale
        public void setScale(float p0) {
            float ratio = p0 / scale;
            lineHeight *= ratio;
            capHeight *= ratio;
            scale = p0;
        }
    }
}
