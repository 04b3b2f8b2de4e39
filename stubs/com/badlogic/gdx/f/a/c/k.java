// Stand-in for libGDX ScissorStack (obfuscated name): a plain replacement with only the members this game calls.
// Scissor rectangles are pushed and popped; nothing is clipped, so a push always succeeds, and
// stage and screen coincide, so the scissor of an area is the area itself.
package com.badlogic.gdx.f.a.c;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Rectangle;

public class k {
    private static final java.util.ArrayList<Rectangle> scissors = new java.util.ArrayList<>();

    // pushScissors(Rectangle)
    public static boolean a(Rectangle p0) { return push(p0); }
    // popScissors()
    public static Rectangle a() {
        Rectangle last = scissors.remove(scissors.size() - 1);
        return last instanceof Rectangle ? (Rectangle) last : null;
    }
    // calculateScissors(camera, batchTransform, area, scissor)
    public static void a(OrthographicCamera p0, Matrix4 p1, Rectangle p2, Rectangle p3) {
        p3.set(p2.x, p2.y, p2.width, p2.height);
    }

    protected static boolean push(Rectangle p0) {
        scissors.add(p0);
        return true;
    }
}
