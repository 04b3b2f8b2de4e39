// Stand-in for libGDX Actor: a plain replacement with only the members this game calls.
package com.badlogic.gdx.scenes.scene2d;

public class Actor {
    // getX()
    public float E() { return 0; }
    // getY()
    public float F() { return 0; }
    // getWidth()
    public float G() { return 0; }
    // getHeight()
    public float H() { return 0; }
    // getOriginX()
    public float N() { return 0; }
    // getOriginY()
    public float O() { return 0; }
    // getScaleX()
    public float P() { return 0; }
    // getScaleY()
    public float Q() { return 0; }
    // getRotation()
    public float R() { return 0; }
    // setX(x)
    public void e(float p0) {  }
    // setY(y)
    public void f(float p0) {  }
    // setPosition(x,y)
    public void c(float p0, float p1) {  }
    // setSize(w,h)
    public void e(float p0, float p1) {  }
    // setOrigin(x,y)
    public void f(float p0, float p1) {  }
    // setScale(sx,sy)
    public void g(float p0, float p1) {  }
    // setScaleX
    public void k(float p0) {  }
    // setScaleY
    public void l(float p0) {  }
    // setRotation(deg)
    public void n(float p0) {  }
    // setWidth(w)
    public void g(float p0) {  }
    // setHeight(h)
    public void h(float p0) {  }
    // draw(Batch, parentAlpha) (overridden by many)
    public void a(com.badlogic.gdx.graphics.g2d.b_2 p0, float p1) {  }
    // act(delta) (overridden)
    public void a(float p0) {  }
    // draw (REAL name; called on SpriteActor subclasses from FieldView with SpriteBatch g2d.m)
    public void draw(com.badlogic.gdx.graphics.g2d.b_2 p0, float p1) {  }
    // addAction(Action)
    public void b(com.badlogic.gdx.f.a.a_2 p0) {  }
    // addListener(EventListener)
    public boolean a(com.badlogic.gdx.f.a.d p0) { return false; }
    // setTouchable(Touchable obf)
    public void a(com.badlogic.gdx.f.a.i p0) {  }
    // setTouchable(Touchable real)
    public void a(com.badlogic.gdx.scenes.scene2d.Touchable p0) {  }
    // setTouchable (real name)
    public void setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable p0) {  }
    // getStage() (real)
    public com.badlogic.gdx.f.a.h getStage() { return null; }
    // removeListener(EventListener)
    public boolean b(com.badlogic.gdx.f.a.d p0) { return false; }
    // ?(Action) -- only WheelContestDialog:446 (removeAction by decl order; add by intent)
    public void a(com.badlogic.gdx.f.a.a_2 p0) {  }
    // ?() no-arg; BounceGroup overrides b() and calls super.b() (layout()-like)
    public void b() {  }
}
