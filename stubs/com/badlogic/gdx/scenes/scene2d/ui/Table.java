// Stand-in for libGDX Table: a plain replacement with only the members this game calls.
// A table adds each actor as a child with a cell that keeps what is set on it; the table keeps its
// background, alignment and padding. No layout is computed.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class Table extends WidgetGroup {
    private final java.util.List<Cell> cells = new java.util.ArrayList<>();
    private final Cell cellDefaults = new Cell();
    private Drawable background;
    private int align;
    private float padTop, padLeft, padBottom, padRight;
    // Align.top, bottom, left, right
    private static final int ALIGN_TOP = 2, ALIGN_BOTTOM = 4, ALIGN_LEFT = 8, ALIGN_RIGHT = 16;

    public Table() {
    }
    public Cell add(Actor p0) {
        Cell cell = new Cell();
        cell.setActor(p0);
        cells.add(cell);
        if (p0 != null)
            addActor(p0);
        return cell;
    }
    public void setBackground(Drawable p0) { background = p0; }
    public Drawable getBackground() { return background; }
    // Ends the row; the cell returned holds the next row's defaults
    public Cell row() {
        if (!cells.isEmpty())
            cells.get(cells.size() - 1).row();
        return new Cell();
    }
    public Cell defaults() { return cellDefaults; }
    public Table top() {
        align = align & ~ALIGN_BOTTOM | ALIGN_TOP;
        return this;
    }
    public Table left() {
        align = align & ~ALIGN_RIGHT | ALIGN_LEFT;
        return this;
    }
    public Table bottom() {
        align = align & ~ALIGN_TOP | ALIGN_BOTTOM;
        return this;
    }
    public Table right() {
        align = align & ~ALIGN_LEFT | ALIGN_RIGHT;
        return this;
    }
    public Table pad(float p0) { return pad(p0, p0, p0, p0); }
    public Table padTop(float p0) {
        padTop = p0;
        return this;
    }
    public Table padLeft(float p0) {
        padLeft = p0;
        return this;
    }
    public Table padBottom(float p0) {
        padBottom = p0;
        return this;
    }
    public Table padRight(float p0) {
        padRight = p0;
        return this;
    }
    public Table pad(float p0, float p1, float p2, float p3) {
        padTop = p0;
        padLeft = p1;
        padBottom = p2;
        padRight = p3;
        return this;
    }

    // clearChildren()/clear(): the cells go with the children
    @Override
    public void clearChildren() {
        super.clearChildren();
        cells.clear();
    }

    // removeActor: the actor's cell goes with it
    @Override
    public boolean removeActor(Actor p0) {
        if (!super.removeActor(p0))
            return false;
        cells.removeIf(cell -> cell.getActor() == p0);
        return true;
    }
}
