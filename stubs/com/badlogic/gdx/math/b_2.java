// Stand-in for libGDX Bezier (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.math;

public class b_2<T> extends com.badlogic.gdx.math.Bezier<T> {
    protected b_2() {
    }
    public b_2(T... p0) {
        super(p0);
    }
}
