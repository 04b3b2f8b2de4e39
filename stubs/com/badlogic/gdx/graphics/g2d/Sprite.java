// Stand-in for libGDX Sprite: a plain replacement with only the members this game calls.
// A sprite keeps its region, position and size; drawing draws nothing.
package com.badlogic.gdx.graphics.g2d;

public class Sprite extends TextureRegion {
    private float x, y, width, height;

    protected Sprite() {
    }
    public Sprite(TextureRegion p0) {
        texture = p0.texture;
        u = p0.u;
        v = p0.v;
        u2 = p0.u2;
        v2 = p0.v2;
        regionWidth = p0.regionWidth;
        regionHeight = p0.regionHeight;
        setSize(p0.regionWidth, p0.regionHeight);
    }
    public void draw(Batch p0) {
        p0.draw(this, x, y, width, height);
    }
    public void setSize(float p0, float p1) {
        width = p0;
        height = p1;
    }
    public void setPosition(float p0, float p1) {
        x = p0;
        y = p1;
    }
}
