// Stand-in for libGDX Label: a plain replacement with only the members this game calls.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class Label extends com.badlogic.gdx.f.a.b.h {
    protected Label() {
    }
    // Label(text, style)
    public Label(java.lang.CharSequence p0, com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle p1) {
        super(p0, p1);
    }
    // setText (real)
    public void setText(java.lang.CharSequence p0) { a(p0); }

    public static class LabelStyle extends com.badlogic.gdx.f.a.b.h.a_2 {
        public LabelStyle() {
        }
        // font (real field name; also .a)
        public BitmapFont font;
        // fontColor (real field name; also .b)
        public Color fontColor;
    }
}
