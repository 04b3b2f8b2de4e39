// Stand-in for libGDX audio.Music/Sound (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.b;

import com.badlogic.gdx.utils.Disposable;

public interface b_2 extends Disposable {
    // setVolume(float)
    void a(float p0);
}
