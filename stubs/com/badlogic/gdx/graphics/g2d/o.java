// Stand-in for libGDX TextureRegion (obfuscated name): a plain replacement with only the members this game calls.
// A region keeps its texture, its texture coordinates and its size; there are no pixels.
package com.badlogic.gdx.graphics.g2d;

public class o {
    com.badlogic.gdx.graphics.Texture texture;
    float u, v, u2, v2;
    int regionWidth, regionHeight;

    protected o() {
    }
    // TextureRegion(Texture)
    public o(com.badlogic.gdx.graphics.Texture p0) {
        this(p0, p0.getWidth(), p0.getHeight());
    }
    // getTexture(); a Texture made outside the `m` name (from a Pixmap) has no `m` to answer with
    public com.badlogic.gdx.graphics.m k() {
        return texture instanceof com.badlogic.gdx.graphics.m ? (com.badlogic.gdx.graphics.m) texture : null;
    }
    // getU()
    public float l() { return u; }
    // getV()
    public float m() { return v; }
    // getU2()
    public float n() { return u2; }
    // getV2()
    public float o() { return v2; }
    // getRegionWidth()
    public int r() { return regionWidth; }
    // getRegionHeight()
    public int s() { return regionHeight; }
    // setRegion(x, y, width, height)
    void setRegion(int x, int y, int width, int height) {
        u = (float) x / texture.getWidth();
        v = (float) y / texture.getHeight();
        u2 = (float) (x + width) / texture.getWidth();
        v2 = (float) (y + height) / texture.getHeight();
        regionWidth = Math.abs(width);
        regionHeight = Math.abs(height);
    }
    // TextureRegion(Texture, w, h)
    public o(com.badlogic.gdx.graphics.Texture p0, int p1, int p2) {
        texture = p0;
        u = 0;
        v = 0;
        u2 = (float) p1 / p0.getWidth();
        v2 = (float) p2 / p0.getHeight();
        regionWidth = Math.abs(p1);
        regionHeight = Math.abs(p2);
    }
}
