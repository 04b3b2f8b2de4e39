// Stand-in for libGDX BitmapFont: a plain replacement with only the members this game calls.
// No glyphs are drawn: a font answers with its data's metrics (the default font's are those of a
// 15 px font), scaled by its data's scale, and keeps its colour.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.files.FileHandle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
    public BitmapFont(BitmapFont.BitmapFontData data, TextureRegion region, boolean integer) {
        this(data);
    }

    public float getCapHeight() { return data.capHeight; }
    public float getLineHeight() { return data.lineHeight; }
    public BitmapFont.BitmapFontData getData() { return data; }
    public void setColor(Color color) {
        this.color.r = color.r;
        this.color.g = color.g;
        this.color.b = color.b;
        this.color.a = color.a;
    }

    // The font's metrics: the default font's, or those its BMFont text file gives (the line height
    // and, as libGDX takes it, the cap height from the first capital it holds, M).
    public static class BitmapFontData {
        float lineHeight = 18;
        float capHeight = 11;
        private float scale = 1;

        BitmapFontData() {
        }
        public BitmapFontData(FileHandle fontFile, boolean flip) {
            for (String line : fontFile.readString().split("\r?\n")) {
                if (line.startsWith("common ")) {
                    lineHeight = field(line, "lineHeight");
                } else if (line.startsWith("char id=77 ")) {
                    capHeight = field(line, "height");
                }
            }
        }
        private static int field(String line, String key) {
            Matcher value = Pattern.compile("\\b" + key + "=(-?\\d+)").matcher(line);
            if (!value.find()) throw new RuntimeException("Invalid font file, no " + key + ": " + line);
            return Integer.parseInt(value.group(1));
        }
        // The metrics follow the new scale
        public void setScale(float scaleXY) {
            float ratio = scaleXY / scale;
            lineHeight *= ratio;
            capHeight *= ratio;
            scale = scaleXY;
        }
    }
}
