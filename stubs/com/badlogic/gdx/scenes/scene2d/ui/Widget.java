// Stand-in for libGDX Widget: a plain replacement with only the members this game calls.
// A widget computes no layout of its own; validate runs its layout hook at the first draw and at
// the first draw after a size change.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Widget extends Actor {
    private boolean fillParent;
    private boolean needsLayout = true;

    public void setFillParent(boolean fillParent) { this.fillParent = fillParent; }
    // No preferred size is computed here, so the size stays as set
    public void pack() {  }

    @Override
    protected void sizeChanged() { needsLayout = true; }

    // Runs the layout hook when needed
    public void validate() {
        if (needsLayout) {
            needsLayout = false;
            layout();
        }
    }

    // Validates; nothing is drawn
    @Override
    public void draw(Batch batch, float parentAlpha) { validate(); }
}
