// Stand-in for libGDX Cell: a plain replacement with only the members this game calls.
// A cell keeps its actor and what is set on it; the setters return the cell for chaining.
// No layout is computed from these values.
package com.badlogic.gdx.scenes.scene2d.ui;

public class Cell<T> {
    private T actor;
    private float width, height, space, padTop, padLeft, padBottom, padRight;
    private int align;
    private boolean fillX, fillY, expandX, expandY, endRow, uniform, uniformX;

    public void setActor(T p0) { actor = p0; }
    public T getActor() { return actor; }
    public Cell width(float p0) {
        width = p0;
        return this;
    }
    public Cell height(float p0) {
        height = p0;
        return this;
    }
    public Cell align(int p0) {
        align = p0;
        return this;
    }
    public Cell pad(float p0) {
        padTop = padLeft = padBottom = padRight = p0;
        return this;
    }
    public Cell padTop(float p0) {
        padTop = p0;
        return this;
    }
    public Cell padLeft(float p0) {
        padLeft = p0;
        return this;
    }
    public Cell padBottom(float p0) {
        padBottom = p0;
        return this;
    }
    public Cell padRight(float p0) {
        padRight = p0;
        return this;
    }
    public Cell fill() {
        fillX = fillY = true;
        return this;
    }
    public Cell fillX() {
        fillX = true;
        return this;
    }
    public Cell expand() {
        expandX = expandY = true;
        return this;
    }
    public Cell expandX() {
        expandX = true;
        return this;
    }
    public Cell expandY() {
        expandY = true;
        return this;
    }
    // The next cell starts a new row
    public void row() { endRow = true; }
    public Cell fillY() {
        fillY = true;
        return this;
    }
    public Cell space(float p0) {
        space = p0;
        return this;
    }
    public Cell uniform() {
        uniform = true;
        return this;
    }
    public Cell uniformX() {
        uniformX = true;
        return this;
    }
}
