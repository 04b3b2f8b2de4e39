// Stand-in for libGDX Table: a plain replacement with only the members this game calls.
// A table adds each actor as a child with a cell that keeps what is set on it; the table keeps its
// background, alignment and padding. No layout is computed.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import java.util.ArrayList;

public class Table extends WidgetGroup {
    private final java.util.List<Cell> cells = new ArrayList<>();
    private final Cell cellDefaults = new Cell();
    private Drawable background;
    private int align;
    private float padTop, padLeft, padBottom, padRight;
    // Align.top, bottom, left, right
    private static final int ALIGN_TOP = 2, ALIGN_BOTTOM = 4, ALIGN_LEFT = 8, ALIGN_RIGHT = 16;

    public Table() {
    }
    public Cell add(Actor actor) {
        Cell cell = new Cell();
        cell.setActor(actor);
        cells.add(cell);
        if (actor != null)
            addActor(actor);
        return cell;
    }
    public void setBackground(Drawable background) { this.background = background; }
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
    public Table pad(float pad) { return pad(pad, pad, pad, pad); }
    public Table padTop(float padTop) {
        this.padTop = padTop;
        return this;
    }
    public Table padLeft(float padLeft) {
        this.padLeft = padLeft;
        return this;
    }
    public Table padBottom(float padBottom) {
        this.padBottom = padBottom;
        return this;
    }
    public Table padRight(float padRight) {
        this.padRight = padRight;
        return this;
    }
    public Table pad(float top, float left, float bottom, float right) {
        padTop = top;
        padLeft = left;
        padBottom = bottom;
        padRight = right;
        return this;
    }

    // The cells go with the children
    @Override
    public void clearChildren() {
        super.clearChildren();
        cells.clear();
    }

    // removeActor: the actor's cell goes with it
    @Override
    public boolean removeActor(Actor actor) {
        if (!super.removeActor(actor))
            return false;
        cells.removeIf(cell -> cell.getActor() == actor);
        return true;
    }
}
