// Stand-in for libGDX OrthographicCamera (obfuscated name): a plain replacement with only the members this game calls.
// Position, viewport and zoom are kept; there are no matrices to compute.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public class j {
    // position (Vector3)
    public Vector3 a = new Vector3();
    // combined (Matrix4)
    public Matrix4 f = new Matrix4();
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
        a.x = m * p1 / 2.0f;
        a.y = m * p2 / 2.0f;
        a.z = 0;
        a();
    }
}
