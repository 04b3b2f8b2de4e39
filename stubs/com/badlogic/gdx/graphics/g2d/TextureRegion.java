// Stand-in for libGDX TextureRegion: a plain replacement with only the members this game calls.
package com.badlogic.gdx.graphics.g2d;

public class TextureRegion extends com.badlogic.gdx.graphics.g2d.o {
    protected TextureRegion() {
    }
    // TextureRegion(Texture)
    public TextureRegion(com.badlogic.gdx.graphics.Texture p0) {
        super(p0);
    }
    TextureRegion(com.badlogic.gdx.graphics.Texture p0, int p1, int p2) {
        super(p0, p1, p2);
    }
    public int getRegionWidth() { return r(); }
    public int getRegionHeight() { return s(); }
}
