// Stand-in for libGDX Game: a plain replacement with only the members this game calls.
package com.badlogic.gdx;

public abstract class Game implements ApplicationListener {
    private Screen screen;

    public abstract void create();
    public void render() {
        if (screen != null) screen.render(Gdx.graphics.getDeltaTime());
    }
    public void dispose() {
        if (screen != null) screen.hide();
    }
    public void pause() {
        if (screen != null) screen.pause();
    }
    public void resume() {
        if (screen != null) screen.resume();
    }
    public void resize(int p0, int p1) {
        if (screen != null) screen.resize(p0, p1);
    }
    // Hides the old screen, shows and sizes the new one
    public void setScreen(Screen p0) {
        if (screen != null) screen.hide();
        screen = p0;
        if (screen != null) {
            screen.show();
            screen.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        }
    }
    public Screen getScreen() { return screen; }
}
