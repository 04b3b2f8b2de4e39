// Stand-in for libGDX ExtendViewport: a plain replacement with only the members this game calls.
package com.badlogic.gdx.utils.viewport;

public class ExtendViewport {
    protected ExtendViewport() {
    }
    public ExtendViewport(float p0, float p1) {
    }
    public void setScreenBounds(int p0, int p1, int p2, int p3) {  }
}
