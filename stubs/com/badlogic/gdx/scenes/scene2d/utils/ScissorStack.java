// Stand-in for libGDX ScissorStack: a plain replacement with only the members this game calls.
// Scissor rectangles are pushed and popped; nothing is clipped, so a push always succeeds, and
// stage and screen coincide, so the scissor of an area is the area itself.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Rectangle;
import java.util.ArrayList;

public class ScissorStack {
    private static final ArrayList<Rectangle> scissors = new ArrayList<>();

    public static boolean pushScissors(Rectangle scissor) { return push(scissor); }
    public static Rectangle popScissors() {
        return scissors.remove(scissors.size() - 1);
    }
    public static void calculateScissors(OrthographicCamera camera, Matrix4 batchTransform, Rectangle area, Rectangle scissor) {
        scissor.set(area.x, area.y, area.width, area.height);
    }

    protected static boolean push(Rectangle scissor) {
        scissors.add(scissor);
        return true;
    }
}
