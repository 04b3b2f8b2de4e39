// Stand-in for libGDX InputProcessor (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx;

public interface k {
    // keyDown(keycode)
    boolean a(int p0);
    // keyUp(keycode)
    boolean b(int p0);
    // keyTyped(char)
    boolean a(char p0);
    // touchDown(x,y,pointer,button)
    boolean a(int p0, int p1, int p2, int p3);
    // touchUp(x,y,pointer,button)
    boolean b(int p0, int p1, int p2, int p3);
    // touchDragged(x,y,pointer)
    boolean a(int p0, int p1, int p2);
    // mouseMoved(x,y)
    boolean b(int p0, int p1);
    // scrolled(amount)
    boolean c(int p0);
    // touchDown REAL name (MatchScreen overrides)
    default boolean touchDown(int p0, int p1, int p2, int p3) { return a(p0, p1, p2, p3); }
    // touchUp REAL name (MatchScreen overrides)
    default boolean touchUp(int p0, int p1, int p2, int p3) { return b(p0, p1, p2, p3); }
}
