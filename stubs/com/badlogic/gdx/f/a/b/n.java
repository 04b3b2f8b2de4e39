// Stand-in for libGDX Table (obfuscated name): a plain replacement with only the members this game calls.
// A table adds each actor as a child with a cell that keeps what is set on it; the table keeps its
// background, alignment and padding. No layout is computed.
package com.badlogic.gdx.f.a.b;

public class n extends com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup {
    private final java.util.List<c_2> cells = new java.util.ArrayList<>();
    private final c_2 cellDefaults = new c_2();
    private com.badlogic.gdx.f.a.c.g background;
    private int align;
    private float padTop, padLeft, padBottom, padRight;
    // Align.top, bottom, left, right
    private static final int ALIGN_TOP = 2, ALIGN_BOTTOM = 4, ALIGN_LEFT = 8, ALIGN_RIGHT = 16;

    public n() {
    }
    // add(Actor) -> Cell
    public com.badlogic.gdx.f.a.b.c_2 a(com.badlogic.gdx.scenes.scene2d.Actor p0) {
        c_2 cell = new c_2();
        cell.setActor(p0);
        cells.add(cell);
        if (p0 != null)
            b(p0);
        return cell;
    }
    // setBackground(Drawable)
    public void a(com.badlogic.gdx.f.a.c.g p0) { background = p0; }
    // getBackground()
    public com.badlogic.gdx.f.a.c.g getBackground() { return background; }
    // row() -> Cell: ends the row; the cell returned holds the next row's defaults
    public com.badlogic.gdx.f.a.b.c_2 r() {
        if (!cells.isEmpty())
            cells.get(cells.size() - 1).j();
        return new c_2();
    }
    // defaults() -> Cell
    public com.badlogic.gdx.f.a.b.c_2 t() { return cellDefaults; }
    // top()
    public com.badlogic.gdx.f.a.b.n W() {
        align = align & ~ALIGN_BOTTOM | ALIGN_TOP;
        return this;
    }
    // left()
    public com.badlogic.gdx.f.a.b.n X() {
        align = align & ~ALIGN_RIGHT | ALIGN_LEFT;
        return this;
    }
    // bottom()
    public com.badlogic.gdx.f.a.b.n Y() {
        align = align & ~ALIGN_TOP | ALIGN_BOTTOM;
        return this;
    }
    // right()
    public com.badlogic.gdx.f.a.b.n a_() {
        align = align & ~ALIGN_LEFT | ALIGN_RIGHT;
        return this;
    }
    // pad(all)
    public com.badlogic.gdx.f.a.b.n b(float p0) { return c(p0, p0, p0, p0); }
    // padTop
    public com.badlogic.gdx.f.a.b.n c(float p0) {
        padTop = p0;
        return this;
    }
    // padLeft
    public com.badlogic.gdx.f.a.b.n d(float p0) {
        padLeft = p0;
        return this;
    }
    // padBottom
    public com.badlogic.gdx.f.a.b.n p(float p0) {
        padBottom = p0;
        return this;
    }
    // padRight
    public com.badlogic.gdx.f.a.b.n q(float p0) {
        padRight = p0;
        return this;
    }
    // pad(top,left,bottom,right)
    public com.badlogic.gdx.f.a.b.n c(float p0, float p1, float p2, float p3) {
        padTop = p0;
        padLeft = p1;
        padBottom = p2;
        padRight = p3;
        return this;
    }

    // clearChildren()/clear(): the cells go with the children
    @Override
    public void x() {
        super.x();
        cells.clear();
    }

    // removeActor: the actor's cell goes with it
    @Override
    public boolean removeActor(com.badlogic.gdx.scenes.scene2d.Actor p0) {
        if (!super.removeActor(p0))
            return false;
        cells.removeIf(cell -> cell.getActor() == p0);
        return true;
    }
}
