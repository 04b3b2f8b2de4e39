// Stand-in for libGDX Vector3: a plain replacement with only the members this game calls.
package com.badlogic.gdx.math;

public class Vector3 {
    public float x;
    public float y;
    public float z;
    public Vector3 set(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
        return this;
    }
}
