// Stand-in for libGDX OrthographicCamera (obfuscated name): a plain replacement with only the members this game calls.
// Position, viewport and zoom are kept; there are no matrices to compute.
package com.badlogic.gdx.graphics;

public class j {
    // position (Vector3)
    public com.badlogic.gdx.math.p a = new com.badlogic.gdx.math.p();
    // combined (Matrix4)
    public com.badlogic.gdx.math.j f = new com.badlogic.gdx.math.j();
    // viewportWidth
    public float j;
    // viewportHeight
    public float k;
    // zoom
    public float m = 1;
    // update()
    public void a() {  }
    // setToOrtho(yDown, w, h)
    public void a(boolean p0, float p1, float p2) {
        j = p1;
        k = p2;
        a.a = m * p1 / 2.0f;
        a.b = m * p2 / 2.0f;
        a.c = 0;
        a();
    }
}
