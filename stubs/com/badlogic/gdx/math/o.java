// Stand-in for libGDX Vector2 (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.math;

public class o extends com.badlogic.gdx.math.Vector2 {
    public o() {
    }
    public o(float p0, float p1) {
        super(p0, p1);
    }
}
