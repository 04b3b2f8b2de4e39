// Stand-in for libGDX TextureAtlas: a plain replacement with only the members this game calls.
package com.badlogic.gdx.graphics.g2d;

public class TextureAtlas {
    protected TextureAtlas() {
    }
    // findRegion(name)
    public com.badlogic.gdx.graphics.g2d.n.a_2 a(java.lang.String p0) { return null; }
    // findRegion(name, index)
    public com.badlogic.gdx.graphics.g2d.n.a_2 a(java.lang.String p0, int p1) { return null; }
    // findRegions(name)
    public com.badlogic.gdx.utils.a_2<com.badlogic.gdx.graphics.g2d.n.a_2> b(java.lang.String p0) { return null; }
    // dispose()
    public void c() {  }
    // findRegion (real name)
    public com.badlogic.gdx.graphics.g2d.n.a_2 findRegion(java.lang.String p0) { return null; }
    public TextureAtlas(java.lang.String p0) {
    }
    public void dispose() {  }

    public static class AtlasRegion extends com.badlogic.gdx.graphics.g2d.TextureRegion {
    }
}
