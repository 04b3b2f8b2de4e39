// Stand-in for libGDX TextureRegionDrawable: a plain replacement with only the members this game calls.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TextureRegionDrawable extends com.badlogic.gdx.f.a.c.n {
    protected TextureRegionDrawable() {
    }
    // TextureRegionDrawable(TextureRegion)
    public TextureRegionDrawable(TextureRegion p0) {
        super(p0);
    }
}
