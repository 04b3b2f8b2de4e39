// Stand-in for libGDX Label (obfuscated name): a plain replacement with only the members this game calls.
// A label keeps its text, style, wrap, alignment and ellipsis; no text is measured or drawn.
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class h extends com.badlogic.gdx.f.a.b.s {
    private final java.lang.StringBuilder text = new java.lang.StringBuilder();
    private com.badlogic.gdx.f.a.b.h.a_2 style;
    private boolean wrap, ellipsis;
    private int alignment;

    protected h() {
    }
    // Label(text, LabelStyle)
    public h(java.lang.CharSequence p0, com.badlogic.gdx.f.a.b.h.a_2 p1) {
        style = p1;
        a(p0);
    }
    // setWrap(boolean)
    public void a(boolean p0) { wrap = p0; }
    // setAlignment(int)
    public void a(int p0) { alignment = p0; }
    // setText
    public void a(java.lang.CharSequence p0) {
        if (p0 == text)
            return;
        text.setLength(0);
        if (p0 != null)
            text.append(p0);
    }
    // ? (no-arg, after setText): lays the text out; there is nothing to measure here
    public void aa() {  }
    // getText()
    public java.lang.StringBuilder c() { return text; }
    // setEllipsis(boolean)?
    public void d(boolean p0) { ellipsis = p0; }
    // getStyle()
    public com.badlogic.gdx.f.a.b.h.a_2 getStyle() { return style; }

    public static class a_2 {
        public a_2() {
        }
        // font
        public BitmapFont a;
        // fontColor
        public Color b;
        // background
        public com.badlogic.gdx.f.a.c.g c;
    }
}
