// Stand-in for libGDX Rectangle (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.math;

public class m extends com.badlogic.gdx.math.Rectangle {
    public m() {
    }
    public m(float p0, float p1, float p2, float p3) {
        a(p0, p1, p2, p3);
    }
    // x
    public float c;
    // y
    public float d;
    // width
    public float e;
    // height
    public float f;
    // contains(x,y)
    public boolean a(float p0, float p1) { return c <= p0 && c + e >= p0 && d <= p1 && d + f >= p1; }
    // getY()
    public float a() { return d; }
    // set(x,y,w,h)
    public com.badlogic.gdx.math.m a(float p0, float p1, float p2, float p3) {
        c = p0;
        d = p1;
        e = p2;
        f = p3;
        return this;
    }
}
