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
    public void resize(int width, int height) {
        if (screen != null) screen.resize(width, height);
    }
    // Hides the old screen, shows and sizes the new one
    public void setScreen(Screen screen) {
        if (this.screen != null) this.screen.hide();
        this.screen = screen;
        if (this.screen != null) {
            this.screen.show();
            this.screen.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        }
    }
    public Screen getScreen() { return screen; }
}
