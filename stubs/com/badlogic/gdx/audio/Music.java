// Stand-in for libGDX audio.Music/Sound: a plain replacement with only the members this game calls.
package com.badlogic.gdx.audio;

import com.badlogic.gdx.utils.Disposable;

public interface Music extends Disposable {
    void setVolume(float volume);
}
