// Stand-in for libGDX TextureRegion: a plain replacement with only the members this game calls.
// A region keeps its texture, its texture coordinates and its size; there are no pixels.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion {
    Texture texture;
    float u, v, u2, v2;
    int regionWidth, regionHeight;

    protected TextureRegion() {
    }
    public TextureRegion(Texture texture) {
        this(texture, texture.getWidth(), texture.getHeight());
    }
    public Texture getTexture() { return texture; }
    public float getU() { return u; }
    public float getV() { return v; }
    public float getU2() { return u2; }
    public float getV2() { return v2; }
    public int getRegionWidth() { return regionWidth; }
    public int getRegionHeight() { return regionHeight; }
    void setRegion(int x, int y, int width, int height) {
        u = (float) x / texture.getWidth();
        v = (float) y / texture.getHeight();
        u2 = (float) (x + width) / texture.getWidth();
        v2 = (float) (y + height) / texture.getHeight();
        regionWidth = Math.abs(width);
        regionHeight = Math.abs(height);
    }
    public TextureRegion(Texture texture, int width, int height) {
        this.texture = texture;
        u = 0;
        v = 0;
        u2 = (float) width / texture.getWidth();
        v2 = (float) height / texture.getHeight();
        regionWidth = Math.abs(width);
        regionHeight = Math.abs(height);
    }
}
