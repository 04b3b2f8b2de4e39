// Stand-in for libGDX Screen: a plain replacement with only the members this game calls.
package com.badlogic.gdx;

public interface Screen {
    void show();
    void render(float p0);
    void resize(int p0, int p1);
    void pause();
    void resume();
    void hide();
    void dispose();
}
