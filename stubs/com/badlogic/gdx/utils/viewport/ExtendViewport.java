// Stand-in for libGDX ExtendViewport: a plain replacement with only the members this game calls.
package com.badlogic.gdx.utils.viewport;

public class ExtendViewport {
    protected ExtendViewport() {
    }
    public ExtendViewport(float minWorldWidth, float minWorldHeight) {
    }
    public void setScreenBounds(int screenX, int screenY, int screenWidth, int screenHeight) {  }
}
