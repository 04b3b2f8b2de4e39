// Stand-in for libGDX Cell: a plain replacement with only the members this game calls.
// A cell keeps its actor and what is set on it; the setters return the cell for chaining.
// No layout is computed from these values.
package com.badlogic.gdx.scenes.scene2d.ui;

public class Cell<T> {
    private T actor;
    private float width, height, space, padTop, padLeft, padBottom, padRight;
    private int align;
    private boolean fillX, fillY, expandX, expandY, endRow, uniform, uniformX;

    public void setActor(T newActor) { actor = newActor; }
    public T getActor() { return actor; }
    public Cell width(float width) {
        this.width = width;
        return this;
    }
    public Cell height(float height) {
        this.height = height;
        return this;
    }
    public Cell align(int align) {
        this.align = align;
        return this;
    }
    public Cell pad(float pad) {
        padTop = padLeft = padBottom = padRight = pad;
        return this;
    }
    public Cell padTop(float padTop) {
        this.padTop = padTop;
        return this;
    }
    public Cell padLeft(float padLeft) {
        this.padLeft = padLeft;
        return this;
    }
    public Cell padBottom(float padBottom) {
        this.padBottom = padBottom;
        return this;
    }
    public Cell padRight(float padRight) {
        this.padRight = padRight;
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
    public Cell space(float space) {
        this.space = space;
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
