// Stand-in for libGDX audio.Music/Sound (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.b;

public interface b_2 extends com.badlogic.gdx.utils.g {
    // setVolume(float)
    void a(float p0);
}
