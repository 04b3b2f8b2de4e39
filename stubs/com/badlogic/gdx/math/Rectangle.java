// Stand-in for libGDX Rectangle: a plain replacement with only the members this game calls.
package com.badlogic.gdx.math;

public class Rectangle {
    public float x;
    public float y;
    public float width;
    public float height;

    public Rectangle() {
    }
    public Rectangle(float p0, float p1, float p2, float p3) {
        set(p0, p1, p2, p3);
    }
    public boolean contains(float p0, float p1) { return x <= p0 && x + width >= p0 && y <= p1 && y + height >= p1; }
    public float getY() { return y; }
    public float getHeight() { return height; }
    public Rectangle set(float p0, float p1, float p2, float p3) {
        x = p0;
        y = p1;
        width = p2;
        height = p3;
        return this;
    }
}
