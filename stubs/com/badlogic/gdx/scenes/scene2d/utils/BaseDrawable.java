// Stand-in for libGDX BaseDrawable: a plain replacement with only the members this game calls.
// A drawable keeps its padding and minimum size; nothing is drawn.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.Batch;

public class BaseDrawable implements Drawable {
    private float leftWidth, rightWidth, topHeight, bottomHeight, minWidth, minHeight;

    public void setLeftWidth(float p0) { leftWidth = p0; }
    public void setRightWidth(float p0) { rightWidth = p0; }
    public void setTopHeight(float p0) { topHeight = p0; }
    public void setBottomHeight(float p0) { bottomHeight = p0; }
    public void setMinWidth(float p0) { minWidth = p0; }
    public void setMinHeight(float p0) { minHeight = p0; }
    public void draw(Batch p0, float p1, float p2, float p3, float p4) {  }
    public float getLeftWidth() { return leftWidth; }
    public float getRightWidth() { return rightWidth; }
    public float getTopHeight() { return topHeight; }
    public float getBottomHeight() { return bottomHeight; }
    public float getMinWidth() { return minWidth; }
    public float getMinHeight() { return minHeight; }
}
