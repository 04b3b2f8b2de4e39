// Stand-in for libGDX SelectBox: a plain replacement with only the members this game calls.
// A select box keeps its items and its selection; the selection is always one of the items (the
// first when the one asked for is not there), or none when there are no items.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class SelectBox<T> extends Widget {
    private final java.util.List<T> items = new ArrayList<>();
    private SelectBoxStyle style;
    private T selected;

    protected SelectBox() {
    }
    public SelectBox(SelectBox.SelectBoxStyle style) {
        this.style = style;
    }
    public T getSelected() { return selected; }
    public void setItems(Array<T> newItems) {
        items.clear();
        for (T item : newItems)
            items.add(item);
        setSelected(selected);
    }
    public void setItems(T[] newItems) {
        items.clear();
        items.addAll(Arrays.asList(newItems));
        setSelected(selected);
    }
    public void setSelected(T item) {
        if (items.contains(item))
            selected = item;
        else
            selected = items.isEmpty() ? null : items.get(0);
    }
    public java.util.List<T> getItems() { return Collections.unmodifiableList(items); }

    public static class SelectBoxStyle {
        public SelectBoxStyle() {
        }
        public BitmapFont font;
        public Color fontColor;
        public Drawable background;
        public ScrollPane.ScrollPaneStyle scrollStyle;
        public List.ListStyle listStyle;
    }
}
