// Stand-in for libGDX ImageTextButton (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.f.a.b;

public class g extends com.badlogic.gdx.scenes.scene2d.ui.Button {
    protected g() {
    }
    // ImageTextButton(text, style)
    public g(java.lang.String p0, com.badlogic.gdx.f.a.b.g.a_2 p1) {
    }

    public static class a_2 extends com.badlogic.gdx.f.a.b.p.a_2 {
        public a_2() {
        }
        // imageUp
        public com.badlogic.gdx.f.a.c.g m;
    }
}
