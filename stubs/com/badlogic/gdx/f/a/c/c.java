// Stand-in for libGDX BaseDrawable (obfuscated name): a plain replacement with only the members this game calls.
// A drawable keeps its padding and minimum size; nothing is drawn.
package com.badlogic.gdx.f.a.c;

import com.badlogic.gdx.graphics.g2d.Batch;

public class c implements com.badlogic.gdx.f.a.c.g {
    private float leftWidth, rightWidth, topHeight, bottomHeight, minWidth, minHeight;

    // setLeftWidth
    public void a(float p0) { leftWidth = p0; }
    // setRightWidth
    public void b(float p0) { rightWidth = p0; }
    // setTopHeight
    public void c(float p0) { topHeight = p0; }
    // setBottomHeight
    public void d(float p0) { bottomHeight = p0; }
    // setMinWidth
    public void e(float p0) { minWidth = p0; }
    // setMinHeight
    public void f(float p0) { minHeight = p0; }
    // draw(batch, x, y, w, h)
    public void a(Batch p0, float p1, float p2, float p3, float p4) {  }
    // getLeftWidth()
    public float a() { return leftWidth; }
    // getRightWidth()
    public float b() { return rightWidth; }
    // getTopHeight()
    public float c() { return topHeight; }
    // getBottomHeight()
    public float d() { return bottomHeight; }
    // getMinWidth()
    public float e() { return minWidth; }
    // getMinHeight()
    public float f() { return minHeight; }
}
