// Stand-in for libGDX Bezier: a plain replacement with only the members this game calls.
// The curve of 2, 3 or 4 Vector2 control points (linear, quadratic, cubic).
package com.badlogic.gdx.math;

public class Bezier<T> {
    private T[] points;

    protected Bezier() {
    }
    public Bezier(T... p0) {
        points = p0;
    }
    public T valueAt(T p0, float p1) {
        Vector2 out = (Vector2) p0;
        float u = 1 - p1;
        float[] w;
        switch (points.length) {
            case 2: w = new float[] {u, p1}; break;
            case 3: w = new float[] {u * u, 2 * u * p1, p1 * p1}; break;
            case 4: w = new float[] {u * u * u, 3 * u * u * p1, 3 * u * p1 * p1, p1 * p1 * p1}; break;
            default: throw new IllegalArgumentException("Only first, second and third degree Bezier curves are supported.");
        }
        float x = 0, y = 0;
        for (int i = 0; i < w.length; i++) {
            Vector2 point = (Vector2) points[i];
            x += w[i] * point.x;
            y += w[i] * point.y;
        }
        out.set(x, y);
        return p0;
    }
    // length of the polyline through `samples` points evenly spaced in t
    public float approxLength(int p0) {
        float length = 0;
        Vector2 previous = new Vector2(), current = new Vector2();
        for (int i = 0; i < p0; i++) {
            previous.set(current);
            valueAt((T) current, i / ((float) p0 - 1));
            if (i > 0) length += previous.dst(current);
        }
        return length;
    }
}
