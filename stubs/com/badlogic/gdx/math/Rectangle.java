// Stand-in for libGDX Rectangle: a plain replacement with only the members this game calls.
package com.badlogic.gdx.math;

public class Rectangle {
    public float x;
    public float y;
    public float width;
    public float height;

    public Rectangle() {
    }
    public Rectangle(float x, float y, float width, float height) {
        set(x, y, width, height);
    }
    public boolean contains(float x, float y) { return this.x <= x && this.x + width >= x && this.y <= y && this.y + height >= y; }
    public float getY() { return y; }
    public float getHeight() { return height; }
    public Rectangle set(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        return this;
    }
}
