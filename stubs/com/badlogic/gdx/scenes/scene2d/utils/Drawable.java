// Stand-in for libGDX Drawable: a plain replacement with only the members this game calls.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.Batch;

public interface Drawable {
    void draw(Batch p0, float p1, float p2, float p3, float p4);
    float getLeftWidth();
    float getRightWidth();
    float getTopHeight();
    float getBottomHeight();
    float getMinWidth();
    float getMinHeight();
}
