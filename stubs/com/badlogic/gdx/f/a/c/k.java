// Stand-in for libGDX ScissorStack (obfuscated name): a plain replacement with only the members this game calls.
// Scissor rectangles are pushed and popped; nothing is clipped, so a push always succeeds, and
// stage and screen coincide, so the scissor of an area is the area itself.
package com.badlogic.gdx.f.a.c;

public class k {
    private static final java.util.ArrayList<com.badlogic.gdx.math.Rectangle> scissors = new java.util.ArrayList<>();

    // pushScissors(Rectangle)
    public static boolean a(com.badlogic.gdx.math.m p0) { return push(p0); }
    // popScissors()
    public static com.badlogic.gdx.math.m a() {
        com.badlogic.gdx.math.Rectangle last = scissors.remove(scissors.size() - 1);
        return last instanceof com.badlogic.gdx.math.m ? (com.badlogic.gdx.math.m) last : null;
    }
    // calculateScissors(camera, batchTransform, area, scissor)
    public static void a(com.badlogic.gdx.graphics.j p0, com.badlogic.gdx.math.j p1, com.badlogic.gdx.math.m p2, com.badlogic.gdx.math.m p3) {
        p3.a(p2.c, p2.d, p2.e, p2.f);
    }

    protected static boolean push(com.badlogic.gdx.math.Rectangle p0) {
        scissors.add(p0);
        return true;
    }
}
