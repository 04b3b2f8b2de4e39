// Stand-in for libGDX Ellipse (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.math;

public class d_2 {
    public d_2() {
    }
    // height
    public float d;
    // contains(x,y)
    public boolean a(float p0, float p1) { return false; }
    // setPosition(x,y)
    public void b(float p0, float p1) {  }
    // setSize(w,h)
    public void c(float p0, float p1) {  }
}
