// Stand-in for libGDX ScissorStack: a plain replacement with only the members this game calls.
// Scissor rectangles are pushed and popped; nothing is clipped, so a push always succeeds, and
// stage and screen coincide, so the scissor of an area is the area itself.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Rectangle;

public class ScissorStack {
    private static final java.util.ArrayList<Rectangle> scissors = new java.util.ArrayList<>();

    public static boolean pushScissors(Rectangle p0) { return push(p0); }
    public static Rectangle popScissors() {
        return scissors.remove(scissors.size() - 1);
    }
    public static void calculateScissors(OrthographicCamera p0, Matrix4 p1, Rectangle p2, Rectangle p3) {
        p3.set(p2.x, p2.y, p2.width, p2.height);
    }

    protected static boolean push(Rectangle p0) {
        scissors.add(p0);
        return true;
    }
}
