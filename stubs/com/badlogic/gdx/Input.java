// Stand-in for libGDX Input: a plain replacement with only the members this game calls.
package com.badlogic.gdx;

public interface Input {
    // setInputProcessor(InputProcessor) (called with InputMultiplexer j and null)
    void a(com.badlogic.gdx.k p0);
    // setCatchBackKey(boolean)
    void b(boolean p0);
    // vibrate(int millis)
    void d(int p0);
}
