// Stand-in for libGDX viewport (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.utils.c;

public class a_2 {
    protected a_2() {
    }
    // Viewport(worldW, worldH)
    public a_2(float p0, float p1) {
    }
    // setScreenBounds(x,y,w,h)
    public void a(int p0, int p1, int p2, int p3) {  }
}
