// Stand-in for libGDX Drawable (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.f.a.c;

import com.badlogic.gdx.graphics.g2d.Batch;

public interface g {
    // draw(batch, x, y, w, h)
    void a(Batch p0, float p1, float p2, float p3, float p4);
    // getLeftWidth()
    float a();
    // getRightWidth()
    float b();
    // getTopHeight()
    float c();
    // getBottomHeight()
    float d();
    // getMinWidth()
    float e();
    // getMinHeight()
    float f();
}
