// Stand-in for libGDX Sprite (obfuscated name): a plain replacement with only the members this game calls.
// A sprite keeps its region, position and size; drawing draws nothing.
package com.badlogic.gdx.graphics.g2d;

public class l extends com.badlogic.gdx.graphics.g2d.o {
    private float x, y, width, height;

    protected l() {
    }
    // Sprite(TextureRegion)
    public l(com.badlogic.gdx.graphics.g2d.o p0) {
        texture = p0.texture;
        u = p0.u;
        v = p0.v;
        u2 = p0.u2;
        v2 = p0.v2;
        regionWidth = p0.regionWidth;
        regionHeight = p0.regionHeight;
        a(p0.regionWidth, p0.regionHeight);
    }
    // draw(Batch)
    public void a(com.badlogic.gdx.graphics.g2d.b_2 p0) {
        p0.a(this, x, y, width, height);
    }
    // setSize(w,h)
    public void a(float p0, float p1) {
        width = p0;
        height = p1;
    }
    // setPosition(x,y)
    public void b(float p0, float p1) {
        x = p0;
        y = p1;
    }
}
