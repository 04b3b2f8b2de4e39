// Stand-in for libGDX Bezier: a plain replacement with only the members this game calls.
// The curve of 2, 3 or 4 Vector2 control points (linear, quadratic, cubic).
package com.badlogic.gdx.math;

public class Bezier<T> {
    private T[] points;

    protected Bezier() {
    }
    public Bezier(T... points) {
        this.points = points;
    }
    public T valueAt(T result, float t) {
        Vector2 out = (Vector2) result;
        float u = 1 - t;
        float[] w;
        switch (points.length) {
            case 2: w = new float[] {u, t}; break;
            case 3: w = new float[] {u * u, 2 * u * t, t * t}; break;
            case 4: w = new float[] {u * u * u, 3 * u * u * t, 3 * u * t * t, t * t * t}; break;
            default: throw new IllegalArgumentException("Only first, second and third degree Bezier curves are supported.");
        }
        float x = 0, y = 0;
        for (int i = 0; i < w.length; i++) {
            Vector2 point = (Vector2) points[i];
            x += w[i] * point.x;
            y += w[i] * point.y;
        }
        out.set(x, y);
        return result;
    }
    // length of the polyline through `samples` points evenly spaced in t
    public float approxLength(int samples) {
        float length = 0;
        Vector2 previous = new Vector2(), current = new Vector2();
        for (int i = 0; i < samples; i++) {
            previous.set(current);
            valueAt((T) current, i / ((float) samples - 1));
            if (i > 0) length += previous.dst(current);
        }
        return length;
    }
}
