// Stand-in for libGDX OrthographicCamera: a plain replacement with only the members this game calls.
// Position, viewport and zoom are kept; there are no matrices to compute.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public class OrthographicCamera {
    public Vector3 position = new Vector3();
    public Matrix4 combined = new Matrix4();
    public float viewportWidth;
    public float viewportHeight;
    public float zoom = 1;
    public void update() {  }
    public void setToOrtho(boolean yDown, float viewportWidth, float viewportHeight) {
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        position.x = zoom * viewportWidth / 2.0f;
        position.y = zoom * viewportHeight / 2.0f;
        position.z = 0;
        update();
    }
}
