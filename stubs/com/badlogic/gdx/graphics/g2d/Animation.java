// Stand-in for libGDX Animation: a plain replacement with only the members this game calls.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.Array;

public class Animation<T> {
    private final java.lang.Object[] keyFrames;
    private final float frameDuration;
    private final Animation.PlayMode playMode;

    public Animation(float p0, Array<? extends T> p1, Animation.PlayMode p2) {
        frameDuration = p0;
        keyFrames = new java.lang.Object[p1.size];
        for (int i = 0; i < p1.size; i++) {
            keyFrames[i] = p1.get(i);
        }
        playMode = p2;
    }
    // getKeyFrame(stateTime)
    @SuppressWarnings("unchecked")
    public T getKeyFrame(float p0) {
        int count = keyFrames.length;
        int frame = (int) (p0 / frameDuration) % count;
        if (playMode == Animation.PlayMode.LOOP_REVERSED) {
            frame = count - frame - 1;
        }
        return (T) keyFrames[frame];
    }

    // PlayMode
    public enum PlayMode {
        LOOP, LOOP_REVERSED;
    }
}
