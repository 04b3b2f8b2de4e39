// Stand-in for libGDX ScrollPane: a plain replacement with only the members this game calls.
// A scroll pane holds its widget as its child and keeps its scroll position and settings. Nothing
// is dragged or flung here, so it is never panning, dragging or flinging.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class ScrollPane extends WidgetGroup {
    private Actor widget;
    private boolean disableX, disableY, flickScroll = true;
    private float scrollX;

    protected ScrollPane() {
    }
    public ScrollPane(Actor widget) {
        setWidget(widget);
    }
    public void setScrollingDisabled(boolean x, boolean y) {
        disableX = x;
        disableY = y;
    }
    // setActor/setWidget(Actor) (called by HorizontalPicker subclass)
    public void setWidget(Actor actor) {
        if (widget != null)
            widget.remove();
        widget = actor;
        if (actor != null)
            addActor(actor);
    }
    public Actor getWidget() { return widget; }
    public void setFlickScroll(boolean flickScroll) { this.flickScroll = flickScroll; }
    public void setScrollX(float pixels) { scrollX = pixels; }
    public float getScrollX() { return scrollX; }
    public boolean isPanning() { return false; }
    public boolean isDragging() { return false; }
    public boolean isFlinging() { return false; }

    public static class ScrollPaneStyle {
        public ScrollPaneStyle() {
        }
    }
}
