// Stand-in for libGDX TextButton (obfuscated name): a plain replacement with only the members this game calls.
// A text button shows its text in a Label child styled with the button's font and font colour.
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class p extends com.badlogic.gdx.scenes.scene2d.ui.Button {
    // TextButton(text, style)
    public p(java.lang.String p0, com.badlogic.gdx.f.a.b.p.a_2 p1) {
        super(p1);
        h.a_2 labelStyle = new h.a_2();
        labelStyle.a = p1.s;
        labelStyle.b = p1.t;
        a(new h(p0, labelStyle));
    }

    public static class a_2 extends com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle {
        public a_2() {
        }
        // font
        public BitmapFont s;
        // fontColor
        public Color t;
        // downFontColor
        public Color u;
    }
}
