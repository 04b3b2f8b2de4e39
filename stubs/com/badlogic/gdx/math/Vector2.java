// Stand-in for libGDX Vector2: a plain replacement with only the members this game calls.
package com.badlogic.gdx.math;

public class Vector2 {
    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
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
    public Vector2 scl(float scalar) {
        x *= scalar;
        y *= scalar;
        return this;
    }
    public float len() { return (float) Math.sqrt(x * x + y * y); }
    public float dst(Vector2 v) {
        float dx = v.x - x, dy = v.y - y;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
    public Vector2 set(Vector2 v) { return set(v.x, v.y); }
    public Vector2 set(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }
    public Vector2 mulAdd(Vector2 vec, float scalar) {
        x += vec.x * scalar;
        y += vec.y * scalar;
        return this;
    }
    public Vector2() {
    }
}
