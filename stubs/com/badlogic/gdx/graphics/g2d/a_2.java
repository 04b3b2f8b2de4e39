// Stand-in for libGDX Animation (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.Array;

public class a_2<T> {
    private final java.lang.Object[] keyFrames;
    private final float frameDuration;
    private final com.badlogic.gdx.graphics.g2d.a_2.a_3 playMode;

    // Animation(frameDuration, Array keyFrames, PlayMode)
    public a_2(float p0, Array<? extends T> p1, com.badlogic.gdx.graphics.g2d.a_2.a_3 p2) {
        frameDuration = p0;
        keyFrames = new java.lang.Object[p1.size];
        for (int i = 0; i < p1.size; i++) {
            keyFrames[i] = p1.get(i);
        }
        playMode = p2;
    }
    // getKeyFrame(stateTime)
    @SuppressWarnings("unchecked")
    public T a(float p0) {
        int count = keyFrames.length;
        int frame = (int) (p0 / frameDuration) % count;
        if (playMode == com.badlogic.gdx.graphics.g2d.a_2.a_3.LOOP_REVERSED) {
            frame = count - frame - 1;
        }
        return (T) keyFrames[frame];
    }

    // PlayMode
    public enum a_3 {
        LOOP, LOOP_REVERSED;
    }
}
