// Stand-in for libGDX Widget (obfuscated name): a plain replacement with only the members this game calls.
// A widget computes no layout of its own; validate (b_()) runs its layout hook b() at the first
// draw and at the first draw after a size change.
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.graphics.g2d.Batch;

public class s extends com.badlogic.gdx.f.a.b_2 {
    private boolean fillParent;
    private boolean needsLayout = true;

    // setFillParent(boolean)
    public void g(boolean p0) { fillParent = p0; }
    // pack(): no preferred size is computed here, so the size stays as set
    public void af() {  }

    @Override
    protected void sizeChanged() { needsLayout = true; }

    // validate(): runs the layout hook b() when needed
    public void b_() {
        if (needsLayout) {
            needsLayout = false;
            b();
        }
    }

    // draw(Batch, parentAlpha): validates; nothing is drawn
    @Override
    public void a(Batch p0, float p1) { b_(); }
}
