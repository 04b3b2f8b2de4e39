// Stand-in for libGDX Ellipse (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.math;

public class d_2 {
    // centre and width
    private float x, y, width;

    public d_2() {
    }
    // height
    public float d;
    // contains(x,y)
    public boolean a(float p0, float p1) {
        float dx = p0 - x, dy = p1 - y;
        return (dx * dx) / (width * 0.5f * width * 0.5f) + (dy * dy) / (d * 0.5f * d * 0.5f) <= 1.0f;
    }
    // setPosition(x,y)
    public void b(float p0, float p1) {
        x = p0;
        y = p1;
    }
    // setSize(w,h)
    public void c(float p0, float p1) {
        width = p0;
        d = p1;
    }
}
