// Stand-in for libGDX WidgetGroup: a plain replacement with only the members this game calls.
package com.badlogic.gdx.scenes.scene2d.ui;

public class WidgetGroup extends com.badlogic.gdx.scenes.scene2d.Group {
    // setFillParent(boolean)
    public void g(boolean p0) {  }
    // pack()
    public void af() {  }
}
