// Stand-in for libGDX Label (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.f.a.b;

public class h extends com.badlogic.gdx.f.a.b.s {
    protected h() {
    }
    // Label(text, LabelStyle)
    public h(java.lang.CharSequence p0, com.badlogic.gdx.f.a.b.h.a_2 p1) {
    }
    // setWrap(boolean)
    public void a(boolean p0) {  }
    // setAlignment(int)
    public void a(int p0) {  }
    // setText
    public void a(java.lang.CharSequence p0) {  }
    // ? (no-arg, after setText)
    public void aa() {  }
    // getText()
    public java.lang.StringBuilder c() { return null; }
    // setEllipsis(boolean)?
    public void d(boolean p0) {  }

    public static class a_2 {
        public a_2() {
        }
        // font
        public com.badlogic.gdx.graphics.g2d.c_2 a;
        // fontColor
        public com.badlogic.gdx.graphics.b_2 b;
        // background
        public com.badlogic.gdx.f.a.c.g c;
    }
}
