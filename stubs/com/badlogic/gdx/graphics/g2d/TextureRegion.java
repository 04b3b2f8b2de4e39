// Stand-in for libGDX TextureRegion: a plain replacement with only the members this game calls.
package com.badlogic.gdx.graphics.g2d;

public class TextureRegion extends com.badlogic.gdx.graphics.g2d.o {
    protected TextureRegion() {
    }
    // TextureRegion(Texture)
    public TextureRegion(com.badlogic.gdx.graphics.Texture p0) {
    }
    public int getRegionWidth() { return 0; }
    public int getRegionHeight() { return 0; }
}
