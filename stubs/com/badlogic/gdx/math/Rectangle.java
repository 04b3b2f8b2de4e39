// Stand-in for libGDX Rectangle: a plain replacement with only the members this game calls.
package com.badlogic.gdx.math;

public class Rectangle {
    public float x;
    public float y;
    public float width;
    public float height;
    public float getHeight() { return height; }
    public com.badlogic.gdx.math.Rectangle set(float p0, float p1, float p2, float p3) {
        x = p0;
        y = p1;
        width = p2;
        height = p3;
        return this;
    }
}
