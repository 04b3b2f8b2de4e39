// Stand-in for libGDX BitmapFont (obfuscated name): a plain replacement with only the members this game calls.
// No glyphs are drawn: a font answers with its data's metrics (the default font's are those of a
// 15 px font), scaled by its data's scale, and keeps its colour.
package com.badlogic.gdx.graphics.g2d;

public class c_2 {
    private final com.badlogic.gdx.graphics.g2d.BitmapFont.BitmapFontData data;
    private final com.badlogic.gdx.graphics.Color color = new com.badlogic.gdx.graphics.Color(1, 1, 1, 1);

    // BitmapFont() (default font)
    public c_2() {
        this(new com.badlogic.gdx.graphics.g2d.BitmapFont.BitmapFontData());
    }
    c_2(com.badlogic.gdx.graphics.g2d.BitmapFont.BitmapFontData data) {
        this.data = data;
    }
    // getCapHeight()
    public float h() { return data.capHeight; }
    // getLineHeight()
    public float g() { return data.lineHeight; }
    public float getLineHeight() { return g(); }
    // getData()
    public com.badlogic.gdx.graphics.g2d.BitmapFont.BitmapFontData l() { return data; }
    public void setColor(com.badlogic.gdx.graphics.Color p0) {
        color.I = p0.I;
        color.J = p0.J;
        color.K = p0.K;
        color.L = p0.L;
    }
}
