// Stand-in for libGDX ScrollPane (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.f.a.b;

public class j extends com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup {
    protected j() {
    }
    // ScrollPane(Actor widget)
    public j(com.badlogic.gdx.scenes.scene2d.Actor p0) {
    }
    // setScrollingDisabled(x,y)
    public void b(boolean p0, boolean p1) {  }
    // setActor/setWidget(Actor) (called by HorizontalPicker subclass)
    public void f(com.badlogic.gdx.scenes.scene2d.Actor p0) {  }
    // setFlickScroll?/other boolean setter (called in subclass ctor)
    public void e(boolean p0) {  }
    // setScrollX(float)? (scroll to page)
    public void b(float p0) {  }
    // getScrollX()
    public float s() { return 0; }

    public static class a_2<T> extends com.badlogic.gdx.utils.a_2<T> {
        public a_2() {
        }
    }
}
