// Stand-in for libGDX Vector3: a plain replacement with only the members this game calls.
package com.badlogic.gdx.math;

public class Vector3 {
    public float x;
    public float y;
    public float z;
    public Vector3 set(float p0, float p1, float p2) {
        x = p0;
        y = p1;
        z = p2;
        return this;
    }
}
