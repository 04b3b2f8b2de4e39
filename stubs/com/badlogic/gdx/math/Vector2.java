// Stand-in for libGDX Vector2: a plain replacement with only the members this game calls.
package com.badlogic.gdx.math;

public class Vector2 {
    public Vector2(float p0, float p1) {
        d = p0;
        e = p1;
    }
    // x
    public float d;
    // y
    public float e;
    // cpy()
    public com.badlogic.gdx.math.Vector2 b() { return new Vector2(d, e); }
    // nor()
    public com.badlogic.gdx.math.Vector2 d() {
        float len = c();
        if (len != 0) {
            d /= len;
            e /= len;
        }
        return this;
    }
    // scl(float)
    public com.badlogic.gdx.math.Vector2 b(float p0) {
        d *= p0;
        e *= p0;
        return this;
    }
    // len()
    public float c() { return (float) Math.sqrt(d * d + e * e); }
    // dst(Vector2)
    public float d(com.badlogic.gdx.math.Vector2 p0) {
        float dx = p0.d - d, dy = p0.e - e;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
    // set(Vector2)
    public com.badlogic.gdx.math.Vector2 a(com.badlogic.gdx.math.Vector2 p0) { return a(p0.d, p0.e); }
    // set(x,y)
    public com.badlogic.gdx.math.Vector2 a(float p0, float p1) {
        d = p0;
        e = p1;
        return this;
    }
    // mulAdd(Vector2, scalar)
    public com.badlogic.gdx.math.Vector2 a(com.badlogic.gdx.math.Vector2 p0, float p1) {
        d += p0.d * p1;
        e += p0.e * p1;
        return this;
    }
    public Vector2() {
    }
}
