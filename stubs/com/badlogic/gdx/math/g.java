// Stand-in for libGDX Intersector (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.math;

public class g {
    // intersectSegments(p1,p2,p3,p4,out): whether segment p1-p2 crosses p3-p4, and where (into out if given)
    public static boolean a(com.badlogic.gdx.math.o p0, com.badlogic.gdx.math.o p1, com.badlogic.gdx.math.o p2, com.badlogic.gdx.math.o p3, com.badlogic.gdx.math.o p4) {
        float x1 = p0.d, y1 = p0.e, x2 = p1.d, y2 = p1.e, x3 = p2.d, y3 = p2.e, x4 = p3.d, y4 = p3.e;
        float den = (y4 - y3) * (x2 - x1) - (x4 - x3) * (y2 - y1);
        if (den == 0) return false;
        float yd = y1 - y3, xd = x1 - x3;
        float ua = ((x4 - x3) * yd - (y4 - y3) * xd) / den;
        if (ua < 0 || ua > 1) return false;
        float ub = ((x2 - x1) * yd - (y2 - y1) * xd) / den;
        if (ub < 0 || ub > 1) return false;
        if (p4 != null) p4.a(x1 + (x2 - x1) * ua, y1 + (y2 - y1) * ua);
        return true;
    }
}
