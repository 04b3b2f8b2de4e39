// Stand-in for libGDX InputProcessor: a plain replacement with only the members this game calls.
package com.badlogic.gdx;

public interface InputProcessor {
    boolean keyDown(int p0);
    boolean keyUp(int p0);
    boolean keyTyped(char p0);
    boolean touchDown(int p0, int p1, int p2, int p3);
    boolean touchUp(int p0, int p1, int p2, int p3);
    boolean touchDragged(int p0, int p1, int p2);
    boolean mouseMoved(int p0, int p1);
    boolean scrolled(int p0);
}
