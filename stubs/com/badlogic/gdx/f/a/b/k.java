// Stand-in for libGDX SelectBox (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.f.a.b;

public class k<T> extends com.badlogic.gdx.f.a.b.s {
    protected k() {
    }
    // SelectBox(style)
    public k(com.badlogic.gdx.f.a.b.k.b_2 p0) {
    }
    // getSelected()
    public T a() { return null; }
    // setItems(Array)
    public void a(com.badlogic.gdx.utils.a_2<T> p0) {  }
    // setItems(T...)
    public void a(T[] p0) {  }
    // setSelected(T)
    public void a(T p0) {  }

    public static class b_2 {
        public b_2() {
        }
        // font
        public com.badlogic.gdx.graphics.g2d.c_2 a;
        // fontColor
        public com.badlogic.gdx.graphics.b_2 b;
        // background
        public com.badlogic.gdx.f.a.c.g d;
        // scrollStyle
        public com.badlogic.gdx.f.a.b.j.a_2<?> e;
        // listStyle
        public com.badlogic.gdx.f.a.b.i.a_2 f;
    }
}
