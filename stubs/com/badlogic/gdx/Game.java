// Stand-in for libGDX Game: a plain replacement with only the members this game calls.
package com.badlogic.gdx;

public abstract class Game implements com.badlogic.gdx.ApplicationListener {
    // create() (overridden by GameApp)
    public abstract void a();
    // render() (GameApp overrides and calls super.b())
    public void b() {  }
    // dispose() (overridden)
    public void d() {  }
    // setScreen (real name; overridden by GameApp)
    public void setScreen(com.badlogic.gdx.Screen p0) {  }
    // getScreen()
    public com.badlogic.gdx.Screen h() { return null; }
}
