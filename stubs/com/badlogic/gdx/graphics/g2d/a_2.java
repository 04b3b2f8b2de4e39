// Stand-in for libGDX Animation (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.graphics.g2d;

public class a_2<T> {
    private final java.lang.Object[] keyFrames;
    private final float frameDuration;
    private final com.badlogic.gdx.graphics.g2d.a_2.a_3 playMode;

    // Animation(frameDuration, Array keyFrames, PlayMode)
    public a_2(float p0, com.badlogic.gdx.utils.a_2<? extends T> p1, com.badlogic.gdx.graphics.g2d.a_2.a_3 p2) {
        frameDuration = p0;
        keyFrames = new java.lang.Object[p1.b];
        for (int i = 0; i < p1.b; i++) {
            keyFrames[i] = p1.a(i);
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
