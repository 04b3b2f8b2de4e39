// Stand-in for libGDX WidgetGroup: a plain replacement with only the members this game calls.
// No layout is computed: the children keep the bounds they are given.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Group;

public class WidgetGroup extends Group {
    private boolean fillParent;

    public void setFillParent(boolean fillParent) { this.fillParent = fillParent; }
    // No preferred size is computed here, so the size stays as set
    public void pack() {  }
}
