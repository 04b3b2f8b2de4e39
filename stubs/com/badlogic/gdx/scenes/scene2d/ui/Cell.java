// Stand-in for libGDX Cell: a plain replacement with only the members this game calls.
package com.badlogic.gdx.scenes.scene2d.ui;

public class Cell<T> {
    // width(float)
    public com.badlogic.gdx.scenes.scene2d.ui.Cell a(float p0) { return null; }
    // height(float)
    public com.badlogic.gdx.scenes.scene2d.ui.Cell b(float p0) { return null; }
    // align(int)
    public com.badlogic.gdx.scenes.scene2d.ui.Cell a(int p0) { return null; }
    // pad(float)
    public com.badlogic.gdx.scenes.scene2d.ui.Cell e(float p0) { return null; }
    // padTop
    public com.badlogic.gdx.scenes.scene2d.ui.Cell f(float p0) { return null; }
    // padLeft
    public com.badlogic.gdx.scenes.scene2d.ui.Cell g(float p0) { return null; }
    // padBottom
    public com.badlogic.gdx.scenes.scene2d.ui.Cell h(float p0) { return null; }
    // padRight
    public com.badlogic.gdx.scenes.scene2d.ui.Cell i(float p0) { return null; }
    // fill()
    public com.badlogic.gdx.scenes.scene2d.ui.Cell b() { return null; }
    // fillX()?
    public com.badlogic.gdx.scenes.scene2d.ui.Cell c() { return null; }
    // expand()
    public com.badlogic.gdx.scenes.scene2d.ui.Cell e() { return null; }
    // expandX()?
    public com.badlogic.gdx.scenes.scene2d.ui.Cell f() { return null; }
    // expandY()?
    public com.badlogic.gdx.scenes.scene2d.ui.Cell g() { return null; }
    // row()
    public void j() {  }
    // fillY()?
    public com.badlogic.gdx.scenes.scene2d.ui.Cell d() { return null; }
    // space(float)?
    public com.badlogic.gdx.scenes.scene2d.ui.Cell d(float p0) { return null; }
    // ? no-arg layout flag
    public com.badlogic.gdx.scenes.scene2d.ui.Cell h() { return null; }
    // ? no-arg layout flag
    public com.badlogic.gdx.scenes.scene2d.ui.Cell i() { return null; }
}
