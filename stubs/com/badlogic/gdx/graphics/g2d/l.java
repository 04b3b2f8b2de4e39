// Stand-in for libGDX Sprite (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.graphics.g2d;

public class l extends com.badlogic.gdx.graphics.g2d.o {
    protected l() {
    }
    // Sprite(TextureRegion)
    public l(com.badlogic.gdx.graphics.g2d.o p0) {
    }
    // draw(Batch)
    public void a(com.badlogic.gdx.graphics.g2d.b_2 p0) {  }
    // setSize(w,h)
    public void a(float p0, float p1) {  }
    // setPosition(x,y)
    public void b(float p0, float p1) {  }
}
