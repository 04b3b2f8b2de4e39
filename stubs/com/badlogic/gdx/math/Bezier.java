// Stand-in for libGDX Bezier: a plain replacement with only the members this game calls.
package com.badlogic.gdx.math;

public class Bezier<T> {
    protected Bezier() {
    }
    public Bezier(T... p0) {
    }
    // valueAt(out, t)
    public T a(T p0, float p1) { return null; }
    public float approxLength(int p0) { return 0; }
}
