// Stand-in for libGDX ScrollPane (obfuscated name): a plain replacement with only the members this game calls.
// A scroll pane holds its widget as its child and keeps its scroll position and settings. Nothing
// is dragged or flung here, so it is never panning, dragging or flinging.
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.utils.Array;

public class j extends com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup {
    private com.badlogic.gdx.scenes.scene2d.Actor widget;
    private boolean disableX, disableY, flickScroll = true;
    private float scrollX;

    protected j() {
    }
    // ScrollPane(Actor widget)
    public j(com.badlogic.gdx.scenes.scene2d.Actor p0) {
        f(p0);
    }
    // setScrollingDisabled(x,y)
    public void b(boolean p0, boolean p1) {
        disableX = p0;
        disableY = p1;
    }
    // setActor/setWidget(Actor) (called by HorizontalPicker subclass)
    public void f(com.badlogic.gdx.scenes.scene2d.Actor p0) {
        if (widget != null)
            widget.remove();
        widget = p0;
        if (p0 != null)
            b(p0);
    }
    // getWidget()
    public com.badlogic.gdx.scenes.scene2d.Actor getWidget() { return widget; }
    // setFlickScroll?/other boolean setter (called in subclass ctor)
    public void e(boolean p0) { flickScroll = p0; }
    // setScrollX(float)? (scroll to page)
    public void b(float p0) { scrollX = p0; }
    // getScrollX()
    public float s() { return scrollX; }
    // isPanning()
    public boolean ab() { return false; }
    // isDragging()
    public boolean ac() { return false; }
    // isFlinging()
    public boolean ad() { return false; }

    public static class a_2<T> extends Array<T> {
        public a_2() {
        }
    }
}
