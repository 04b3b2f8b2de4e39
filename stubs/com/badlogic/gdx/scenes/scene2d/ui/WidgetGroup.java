// Stand-in for libGDX WidgetGroup: a plain replacement with only the members this game calls.
// No layout is computed: the children keep the bounds they are given.
package com.badlogic.gdx.scenes.scene2d.ui;

public class WidgetGroup extends com.badlogic.gdx.scenes.scene2d.Group {
    private boolean fillParent;

    // setFillParent(boolean)
    public void g(boolean p0) { fillParent = p0; }
    // pack(): no preferred size is computed here, so the size stays as set
    public void af() {  }
}
