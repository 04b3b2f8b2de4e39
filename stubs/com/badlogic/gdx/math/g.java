// Stand-in for libGDX Intersector (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.math;

public class g {
    // intersectSegments(p1,p2,p3,p4,out)
    public static boolean a(com.badlogic.gdx.math.o p0, com.badlogic.gdx.math.o p1, com.badlogic.gdx.math.o p2, com.badlogic.gdx.math.o p3, com.badlogic.gdx.math.o p4) { return false; }
}
