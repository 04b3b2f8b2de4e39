// Stand-in for libGDX Dialog (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.f.a.b;

public class d_2 extends com.badlogic.gdx.f.a.b.n {
    protected d_2() {
    }
    // Dialog(title, WindowStyle)
    public d_2(java.lang.String p0, com.badlogic.gdx.f.a.b.u.a_2 p1) {
    }
    // show(Stage) (overridden by BaseMenu)
    public com.badlogic.gdx.f.a.b.d_2 a(com.badlogic.gdx.f.a.h p0) { return null; }
    // show(Stage) (REAL name; called on BaseMenu subclasses)
    public com.badlogic.gdx.f.a.b.d_2 show(com.badlogic.gdx.f.a.h p0) { return null; }
    // hide() (overridden; calls super)
    public void c() {  }
    // getPrefWidth() (overridden)
    public float f() { return 0; }
    // getPrefHeight() (overridden)
    public float g() { return 0; }
    // setModal/setMovable(boolean)?
    public void h(boolean p0) {  }
    // ?() no-arg in ctor
    public void p() {  }
    // key(keycode, Object)
    public com.badlogic.gdx.f.a.b.d_2 a(int p0, java.lang.Object p1) { return null; }
    protected void a(java.lang.Object p0) {}
}
