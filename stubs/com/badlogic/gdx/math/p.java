// Stand-in for libGDX Vector3 (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.math;

public class p {
    // x
    public float a;
    // y
    public float b;
    // z
    public float c;
    // set(x,y,z)
    public com.badlogic.gdx.math.p a(float p0, float p1, float p2) {
        a = p0;
        b = p1;
        c = p2;
        return this;
    }
}
