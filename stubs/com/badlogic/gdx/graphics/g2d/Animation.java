// Stand-in for libGDX Animation: a plain replacement with only the members this game calls.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.Array;

public class Animation<T> {
    private final Object[] keyFrames;
    private final float frameDuration;
    private final Animation.PlayMode playMode;

    public Animation(float frameDuration, Array<? extends T> keyFrames, Animation.PlayMode playMode) {
        this.frameDuration = frameDuration;
        this.keyFrames = new Object[keyFrames.size];
        for (int i = 0; i < keyFrames.size; i++) {
            this.keyFrames[i] = keyFrames.get(i);
        }
        this.playMode = playMode;
    }
    @SuppressWarnings("unchecked")
    public T getKeyFrame(float stateTime) {
        int count = keyFrames.length;
        int frame = (int) (stateTime / frameDuration) % count;
        if (playMode == Animation.PlayMode.LOOP_REVERSED) {
            frame = count - frame - 1;
        }
        return (T) keyFrames[frame];
    }

    // PlayMode
    public enum PlayMode {
        /**
         * libGDX also has NORMAL, REVERSED, LOOP_PINGPONG and LOOP_RANDOM; this stub offers only
         * these two.
         */
        LOOP, LOOP_REVERSED;
    }
}
