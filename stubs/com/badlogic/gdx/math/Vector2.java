// Stand-in for libGDX Vector2: a plain replacement with only the members this game calls.
package com.badlogic.gdx.math;

public class Vector2 {
    public Vector2(float p0, float p1) {
        x = p0;
        y = p1;
    }
    public float x;
    public float y;
    public Vector2 cpy() { return new Vector2(x, y); }
    public Vector2 nor() {
        float len = len();
        if (len != 0) {
            x /= len;
            y /= len;
        }
        return this;
    }
    public Vector2 scl(float p0) {
        x *= p0;
        y *= p0;
        return this;
    }
    public float len() { return (float) Math.sqrt(x * x + y * y); }
    public float dst(Vector2 p0) {
        float dx = p0.x - x, dy = p0.y - y;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
    public Vector2 set(Vector2 p0) { return set(p0.x, p0.y); }
    public Vector2 set(float p0, float p1) {
        x = p0;
        y = p1;
        return this;
    }
    public Vector2 mulAdd(Vector2 p0, float p1) {
        x += p0.x * p1;
        y += p0.y * p1;
        return this;
    }
    public Vector2() {
    }
}
