// Stand-in for libGDX ImageButton (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.f.a.b;

public class f_2 extends com.badlogic.gdx.scenes.scene2d.ui.Button {
    protected f_2() {
    }
    // ImageButton(Drawable up)
    public f_2(com.badlogic.gdx.f.a.c.g p0) {
    }
    // ImageButton(up, down)
    public f_2(com.badlogic.gdx.f.a.c.g p0, com.badlogic.gdx.f.a.c.g p1) {
    }
    // ImageButton(up, down, checked)
    public f_2(com.badlogic.gdx.f.a.c.g p0, com.badlogic.gdx.f.a.c.g p1, com.badlogic.gdx.f.a.c.g p2) {
    }
    // ImageButton(ImageButtonStyle)
    public f_2(com.badlogic.gdx.f.a.b.f_2.a_2 p0) {
    }

    public static class a_2 extends com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle {
        public a_2() {
        }
        // imageUp
        public com.badlogic.gdx.f.a.c.g m;
        // imageDown
        public com.badlogic.gdx.f.a.c.g n;
        // imageChecked
        public com.badlogic.gdx.f.a.c.g p;
    }
}
