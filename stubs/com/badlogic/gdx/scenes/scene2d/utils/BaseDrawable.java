// Stand-in for libGDX BaseDrawable: a plain replacement with only the members this game calls.
// A drawable keeps its padding and minimum size; nothing is drawn.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.Batch;

public class BaseDrawable implements Drawable {
    private float leftWidth, rightWidth, topHeight, bottomHeight, minWidth, minHeight;

    public void setLeftWidth(float leftWidth) { this.leftWidth = leftWidth; }
    public void setRightWidth(float rightWidth) { this.rightWidth = rightWidth; }
    public void setTopHeight(float topHeight) { this.topHeight = topHeight; }
    public void setBottomHeight(float bottomHeight) { this.bottomHeight = bottomHeight; }
    public void setMinWidth(float minWidth) { this.minWidth = minWidth; }
    public void setMinHeight(float minHeight) { this.minHeight = minHeight; }
    public void draw(Batch batch, float x, float y, float width, float height) {  }
    public float getLeftWidth() { return leftWidth; }
    public float getRightWidth() { return rightWidth; }
    public float getTopHeight() { return topHeight; }
    public float getBottomHeight() { return bottomHeight; }
    public float getMinWidth() { return minWidth; }
    public float getMinHeight() { return minHeight; }
}
