// Stand-in for libGDX Intersector: a plain replacement with only the members this game calls.
package com.badlogic.gdx.math;

public class Intersector {
    // Whether segment p1-p2 crosses p3-p4, and where (into out if given)
    public static boolean intersectSegments(Vector2 p1, Vector2 p2, Vector2 p3, Vector2 p4, Vector2 intersection) {
        float x1 = p1.x, y1 = p1.y, x2 = p2.x, y2 = p2.y, x3 = p3.x, y3 = p3.y, x4 = p4.x, y4 = p4.y;
        float den = (y4 - y3) * (x2 - x1) - (x4 - x3) * (y2 - y1);
        if (den == 0) return false;
        float yd = y1 - y3, xd = x1 - x3;
        float ua = ((x4 - x3) * yd - (y4 - y3) * xd) / den;
        if (ua < 0 || ua > 1) return false;
        float ub = ((x2 - x1) * yd - (y2 - y1) * xd) / den;
        if (ub < 0 || ub > 1) return false;
        if (intersection != null) intersection.set(x1 + (x2 - x1) * ua, y1 + (y2 - y1) * ua);
        return true;
    }
}
