// Stand-in for libGDX Input: a plain replacement with only the members this game calls.
package com.badlogic.gdx;

public interface Input {
    void setInputProcessor(InputProcessor processor);
    void setCatchBackKey(boolean catchBack);
    void vibrate(int milliseconds);
}
