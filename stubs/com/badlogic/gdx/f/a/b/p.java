// Stand-in for libGDX TextButton (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.f.a.b;

public class p extends com.badlogic.gdx.scenes.scene2d.ui.Button {
    protected p() {
    }
    // TextButton(text, style)
    public p(java.lang.String p0, com.badlogic.gdx.f.a.b.p.a_2 p1) {
    }

    public static class a_2 extends com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle {
        public a_2() {
        }
        // font
        public com.badlogic.gdx.graphics.g2d.c_2 s;
        // fontColor
        public com.badlogic.gdx.graphics.b_2 t;
        // downFontColor
        public com.badlogic.gdx.graphics.b_2 u;
    }
}
