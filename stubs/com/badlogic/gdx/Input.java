// Stand-in for libGDX Input: a plain replacement with only the members this game calls.
package com.badlogic.gdx;

public interface Input {
    void setInputProcessor(InputProcessor p0);
    void setCatchBackKey(boolean p0);
    void vibrate(int p0);
}
