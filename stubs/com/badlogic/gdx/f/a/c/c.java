// Stand-in for libGDX BaseDrawable (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.f.a.c;

public class c implements com.badlogic.gdx.f.a.c.g {
    // setLeftWidth
    public void a(float p0) {  }
    // setRightWidth
    public void b(float p0) {  }
    // setTopHeight
    public void c(float p0) {  }
    // setBottomHeight
    public void d(float p0) {  }
    // setMinWidth
    public void e(float p0) {  }
    // setMinHeight
    public void f(float p0) {  }
    public void a(com.badlogic.gdx.graphics.g2d.b_2 p0, float p1, float p2, float p3, float p4) {} public float a() { return 0; } public float b() { return 0; } public float c() { return 0; } public float d() { return 0; } public float e() { return 0; } public float f() { return 0; }
}
