// Stand-in for libGDX Drawable: a plain replacement with only the members this game calls.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.Batch;

public interface Drawable {
    void draw(Batch batch, float x, float y, float width, float height);
    float getLeftWidth();
    float getRightWidth();
    float getTopHeight();
    float getBottomHeight();
    float getMinWidth();
    float getMinHeight();
}
