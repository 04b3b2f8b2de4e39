// Stand-in for libGDX Sprite: a plain replacement with only the members this game calls.
// A sprite keeps its region, position and size; drawing draws nothing.
package com.badlogic.gdx.graphics.g2d;

public class Sprite extends TextureRegion {
    private float x, y, width, height;

    protected Sprite() {
    }
    public Sprite(TextureRegion region) {
        texture = region.texture;
        u = region.u;
        v = region.v;
        u2 = region.u2;
        v2 = region.v2;
        regionWidth = region.regionWidth;
        regionHeight = region.regionHeight;
        setSize(region.regionWidth, region.regionHeight);
    }
    public void draw(Batch batch) {
        batch.draw(this, x, y, width, height);
    }
    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }
    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
