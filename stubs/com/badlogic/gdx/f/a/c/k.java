// Stand-in for libGDX ScissorStack (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.f.a.c;

public class k {
    // pushScissors(Rectangle)
    public static boolean a(com.badlogic.gdx.math.m p0) { return false; }
    // popScissors()
    public static com.badlogic.gdx.math.m a() { return null; }
    // calculateScissors(camera, batchTransform, area, scissor)
    public static void a(com.badlogic.gdx.graphics.j p0, com.badlogic.gdx.math.j p1, com.badlogic.gdx.math.m p2, com.badlogic.gdx.math.m p3) {  }
}
