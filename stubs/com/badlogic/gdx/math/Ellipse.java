// Stand-in for libGDX Ellipse: a plain replacement with only the members this game calls.
package com.badlogic.gdx.math;

public class Ellipse {
    // centre and width
    private float x, y, width;

    public Ellipse() {
    }
    public float height;
    public boolean contains(float x, float y) {
        float dx = x - this.x, dy = y - this.y;
        return (dx * dx) / (width * 0.5f * width * 0.5f) + (dy * dy) / (height * 0.5f * height * 0.5f) <= 1.0f;
    }
    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }
    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
