// Stand-in for libGDX Animation (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.graphics.g2d;

public class a_2<T> {
    protected a_2() {
    }
    // Animation(frameDuration, Array keyFrames, PlayMode)
    public a_2(float p0, com.badlogic.gdx.utils.a_2<? extends T> p1, com.badlogic.gdx.graphics.g2d.a_2.a_3 p2) {
    }
    // getKeyFrame(stateTime)
    public T a(float p0) { return null; }

    public enum a_3 {
        NORMAL, REVERSED, LOOP, LOOP_REVERSED, LOOP_PINGPONG, LOOP_RANDOM;
    }
}
