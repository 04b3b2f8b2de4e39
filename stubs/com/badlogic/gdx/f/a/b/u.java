// Stand-in for libGDX Window (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class u extends com.badlogic.gdx.f.a.b.n {
    protected u() {
    }
    // Window(title, style)
    public u(java.lang.String p0, com.badlogic.gdx.f.a.b.u.a_2 p1) {
    }

    public static class a_2 {
        public a_2() {
        }
        // background
        public com.badlogic.gdx.f.a.c.g a;
        // titleFont
        public BitmapFont b;
        // titleFontColor
        public Color c;
        // stageBackground
        public com.badlogic.gdx.f.a.c.g d;
    }
}
