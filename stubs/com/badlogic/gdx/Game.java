// Stand-in for libGDX Game: a plain replacement with only the members this game calls.
package com.badlogic.gdx;

public abstract class Game implements com.badlogic.gdx.ApplicationListener {
    private com.badlogic.gdx.Screen screen;

    // create() (overridden by GameApp)
    public abstract void a();
    // render() (GameApp overrides and calls super.b())
    public void b() {
        if (screen != null) screen.a(Gdx.graphics.f());
    }
    // dispose() (overridden)
    public void d() {
        if (screen != null) screen.h();
    }
    public void pause() {
        if (screen != null) screen.f();
    }
    public void resume() {
        if (screen != null) screen.g();
    }
    public void resize(int p0, int p1) {
        if (screen != null) screen.resize(p0, p1);
    }
    // setScreen (real name; overridden by GameApp): hides the old screen, shows and sizes the new one
    public void setScreen(com.badlogic.gdx.Screen p0) {
        if (screen != null) screen.h();
        screen = p0;
        if (screen != null) {
            screen.show();
            screen.resize(Gdx.graphics.b(), Gdx.graphics.c());
        }
    }
    // getScreen()
    public com.badlogic.gdx.Screen h() { return screen; }
}
