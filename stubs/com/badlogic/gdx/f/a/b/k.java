// Stand-in for libGDX SelectBox (obfuscated name): a plain replacement with only the members this game calls.
// A select box keeps its items and its selection; the selection is always one of the items (the
// first when the one asked for is not there), or none when there are no items.
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class k<T> extends com.badlogic.gdx.f.a.b.s {
    private final java.util.List<T> items = new java.util.ArrayList<>();
    private b_2 style;
    private T selected;

    protected k() {
    }
    // SelectBox(style)
    public k(com.badlogic.gdx.f.a.b.k.b_2 p0) {
        style = p0;
    }
    // getSelected()
    public T a() { return selected; }
    // setItems(Array)
    public void a(Array<T> p0) {
        items.clear();
        for (T item : p0)
            items.add(item);
        a(selected);
    }
    // setItems(T...)
    public void a(T[] p0) {
        items.clear();
        items.addAll(java.util.Arrays.asList(p0));
        a(selected);
    }
    // setSelected(T)
    public void a(T p0) {
        if (items.contains(p0))
            selected = p0;
        else
            selected = items.isEmpty() ? null : items.get(0);
    }
    // getItems()
    public java.util.List<T> getItems() { return java.util.Collections.unmodifiableList(items); }

    public static class b_2 {
        public b_2() {
        }
        // font
        public BitmapFont a;
        // fontColor
        public Color b;
        // background
        public com.badlogic.gdx.f.a.c.g d;
        // scrollStyle
        public com.badlogic.gdx.f.a.b.j.a_2<?> e;
        // listStyle
        public com.badlogic.gdx.f.a.b.i.a_2 f;
    }
}
