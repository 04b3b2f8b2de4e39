// Stand-in for libGDX Table (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.f.a.b;

public class n extends com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup {
    public n() {
    }
    // add(Actor) -> Cell
    public com.badlogic.gdx.f.a.b.c_2 a(com.badlogic.gdx.scenes.scene2d.Actor p0) { return null; }
    // setBackground(Drawable)
    public void a(com.badlogic.gdx.f.a.c.g p0) {  }
    // row() -> Cell
    public com.badlogic.gdx.f.a.b.c_2 r() { return null; }
    // defaults() -> Cell
    public com.badlogic.gdx.f.a.b.c_2 t() { return null; }
    // top()
    public com.badlogic.gdx.f.a.b.n W() { return null; }
    // left()
    public com.badlogic.gdx.f.a.b.n X() { return null; }
    // bottom()
    public com.badlogic.gdx.f.a.b.n Y() { return null; }
    // right()
    public com.badlogic.gdx.f.a.b.n a_() { return null; }
    // pad(all)
    public com.badlogic.gdx.f.a.b.n b(float p0) { return null; }
    // padTop
    public com.badlogic.gdx.f.a.b.n c(float p0) { return null; }
    // padLeft
    public com.badlogic.gdx.f.a.b.n d(float p0) { return null; }
    // padBottom
    public com.badlogic.gdx.f.a.b.n p(float p0) { return null; }
    // padRight
    public com.badlogic.gdx.f.a.b.n q(float p0) { return null; }
    // pad(top,left,bottom,right)
    public com.badlogic.gdx.f.a.b.n c(float p0, float p1, float p2, float p3) { return null; }
}
