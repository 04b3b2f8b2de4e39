// Stand-in for libGDX ScrollPane: a plain replacement with only the members this game calls.
// A scroll pane holds its widget as its child and keeps its scroll position and settings. Nothing
// is dragged or flung here, so it is never panning, dragging or flinging.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class ScrollPane extends WidgetGroup {
    private Actor widget;
    private boolean disableX, disableY, flickScroll = true;
    private float scrollX;

    protected ScrollPane() {
    }
    public ScrollPane(Actor p0) {
        setWidget(p0);
    }
    public void setScrollingDisabled(boolean p0, boolean p1) {
        disableX = p0;
        disableY = p1;
    }
    // setActor/setWidget(Actor) (called by HorizontalPicker subclass)
    public void setWidget(Actor p0) {
        if (widget != null)
            widget.remove();
        widget = p0;
        if (p0 != null)
            addActor(p0);
    }
    public Actor getWidget() { return widget; }
    // setFlickScroll?/other boolean setter (called in subclass ctor)
    public void setFlickScroll(boolean p0) { flickScroll = p0; }
    public void setScrollX(float p0) { scrollX = p0; }
    public float getScrollX() { return scrollX; }
    public boolean isPanning() { return false; }
    public boolean isDragging() { return false; }
    public boolean isFlinging() { return false; }

    public static class ScrollPaneStyle<T> extends Array<T> {
        public ScrollPaneStyle() {
        }
    }
}
