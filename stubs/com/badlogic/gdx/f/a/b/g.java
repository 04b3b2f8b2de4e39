// Stand-in for libGDX ImageTextButton (obfuscated name): a plain replacement with only the members this game calls.
// An image text button shows imageUp in an Image child and its text in a Label child.
package com.badlogic.gdx.f.a.b;

public class g extends com.badlogic.gdx.scenes.scene2d.ui.Button {
    // ImageTextButton(text, style)
    public g(java.lang.String p0, com.badlogic.gdx.f.a.b.g.a_2 p1) {
        super(p1);
        a(new e_2(p1.m));
        h.a_2 labelStyle = new h.a_2();
        labelStyle.a = p1.s;
        labelStyle.b = p1.t;
        a(new h(p0, labelStyle));
    }

    public static class a_2 extends com.badlogic.gdx.f.a.b.p.a_2 {
        public a_2() {
        }
        // imageUp
        public com.badlogic.gdx.f.a.c.g m;
    }
}
