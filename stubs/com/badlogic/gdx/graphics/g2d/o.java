// Stand-in for libGDX TextureRegion (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.graphics.g2d;

public class o {
    protected o() {
    }
    // TextureRegion(Texture)
    public o(com.badlogic.gdx.graphics.Texture p0) {
    }
    // getTexture()
    public com.badlogic.gdx.graphics.m k() { return null; }
    // getU()
    public float l() { return 0; }
    // getV()
    public float m() { return 0; }
    // getU2()
    public float n() { return 0; }
    // getV2()
    public float o() { return 0; }
    // getRegionWidth()
    public int r() { return 0; }
    // getRegionHeight()
    public int s() { return 0; }
    // TextureRegion(Texture, w, h)
    public o(com.badlogic.gdx.graphics.Texture p0, int p1, int p2) {
    }
}
