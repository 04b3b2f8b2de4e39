// Stand-in for libGDX Vector2: a plain replacement with only the members this game calls.
package com.badlogic.gdx.math;

public class Vector2 {
    public Vector2(float p0, float p1) {
    }
    // x
    public float d;
    // y
    public float e;
    // nor()
    public com.badlogic.gdx.math.Vector2 b() { return null; }
    // scl(float)
    public com.badlogic.gdx.math.Vector2 b(float p0) { return null; }
    // len()
    public float c() { return 0; }
    // dst(Vector2)
    public float d(com.badlogic.gdx.math.Vector2 p0) { return 0; }
    // rotate90?/cpy()
    public com.badlogic.gdx.math.Vector2 d() { return null; }
    // set(Vector2)
    public com.badlogic.gdx.math.Vector2 a(com.badlogic.gdx.math.Vector2 p0) { return null; }
    // set(x,y)
    public com.badlogic.gdx.math.Vector2 a(float p0, float p1) { return null; }
    // mulAdd(Vector2, scalar)
    public com.badlogic.gdx.math.Vector2 a(com.badlogic.gdx.math.Vector2 p0, float p1) { return null; }
    public Vector2() {
    }
}
