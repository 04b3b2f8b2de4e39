// Stand-in for libGDX Cell: a plain replacement with only the members this game calls.
// A cell keeps its actor and what is set on it; the setters return the cell for chaining.
// No layout is computed from these values.
package com.badlogic.gdx.scenes.scene2d.ui;

public class Cell<T> {
    private T actor;
    private float width, height, space, padTop, padLeft, padBottom, padRight;
    private int align;
    private boolean fillX, fillY, expandX, expandY, endRow, flagH, flagI;

    // setActor
    public void setActor(T p0) { actor = p0; }
    // getActor()
    public T getActor() { return actor; }
    // width(float)
    public com.badlogic.gdx.scenes.scene2d.ui.Cell a(float p0) {
        width = p0;
        return this;
    }
    // height(float)
    public com.badlogic.gdx.scenes.scene2d.ui.Cell b(float p0) {
        height = p0;
        return this;
    }
    // align(int)
    public com.badlogic.gdx.scenes.scene2d.ui.Cell a(int p0) {
        align = p0;
        return this;
    }
    // pad(float)
    public com.badlogic.gdx.scenes.scene2d.ui.Cell e(float p0) {
        padTop = padLeft = padBottom = padRight = p0;
        return this;
    }
    // padTop
    public com.badlogic.gdx.scenes.scene2d.ui.Cell f(float p0) {
        padTop = p0;
        return this;
    }
    // padLeft
    public com.badlogic.gdx.scenes.scene2d.ui.Cell g(float p0) {
        padLeft = p0;
        return this;
    }
    // padBottom
    public com.badlogic.gdx.scenes.scene2d.ui.Cell h(float p0) {
        padBottom = p0;
        return this;
    }
    // padRight
    public com.badlogic.gdx.scenes.scene2d.ui.Cell i(float p0) {
        padRight = p0;
        return this;
    }
    // fill()
    public com.badlogic.gdx.scenes.scene2d.ui.Cell b() {
        fillX = fillY = true;
        return this;
    }
    // fillX()?
    public com.badlogic.gdx.scenes.scene2d.ui.Cell c() {
        fillX = true;
        return this;
    }
    // expand()
    public com.badlogic.gdx.scenes.scene2d.ui.Cell e() {
        expandX = expandY = true;
        return this;
    }
    // expandX()?
    public com.badlogic.gdx.scenes.scene2d.ui.Cell f() {
        expandX = true;
        return this;
    }
    // expandY()?
    public com.badlogic.gdx.scenes.scene2d.ui.Cell g() {
        expandY = true;
        return this;
    }
    // row(): the next cell starts a new row
    public void j() { endRow = true; }
    // fillY()?
    public com.badlogic.gdx.scenes.scene2d.ui.Cell d() {
        fillY = true;
        return this;
    }
    // space(float)?
    public com.badlogic.gdx.scenes.scene2d.ui.Cell d(float p0) {
        space = p0;
        return this;
    }
    // ? no-arg layout flag
    public com.badlogic.gdx.scenes.scene2d.ui.Cell h() {
        flagH = true;
        return this;
    }
    // ? no-arg layout flag
    public com.badlogic.gdx.scenes.scene2d.ui.Cell i() {
        flagI = true;
        return this;
    }
}
