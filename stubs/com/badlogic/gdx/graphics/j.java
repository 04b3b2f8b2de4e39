// Stand-in for libGDX OrthographicCamera (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.graphics;

public class j {
    // position (Vector3)
    public com.badlogic.gdx.math.p a;
    // combined (Matrix4)
    public com.badlogic.gdx.math.j f;
    // viewportWidth
    public float j;
    // viewportHeight
    public float k;
    // zoom
    public float m;
    // update()
    public void a() {  }
    // setToOrtho(yDown, w, h)
    public void a(boolean p0, float p1, float p2) {  }
}
