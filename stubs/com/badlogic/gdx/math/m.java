// Stand-in for libGDX Rectangle (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.math;

public class m extends com.badlogic.gdx.math.Rectangle {
    public m() {
    }
    public m(float p0, float p1, float p2, float p3) {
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
    public boolean a(float p0, float p1) { return false; }
    // getY()? (no-arg float)
    public float a() { return 0; }
    // set(x,y,w,h)
    public com.badlogic.gdx.math.m a(float p0, float p1, float p2, float p3) { return null; }
}
