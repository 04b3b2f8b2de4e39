// Stand-in for libGDX Ellipse: a plain replacement with only the members this game calls.
package com.badlogic.gdx.math;

public class Ellipse {
    // centre and width
    private float x, y, width;

    public Ellipse() {
    }
    public float height;
    public boolean contains(float p0, float p1) {
        float dx = p0 - x, dy = p1 - y;
        return (dx * dx) / (width * 0.5f * width * 0.5f) + (dy * dy) / (height * 0.5f * height * 0.5f) <= 1.0f;
    }
    public void setPosition(float p0, float p1) {
        x = p0;
        y = p1;
    }
    public void setSize(float p0, float p1) {
        width = p0;
        height = p1;
    }
}
