// Stand-in for libGDX TextureRegionDrawable: a plain replacement with only the members this game calls.
// The drawable keeps its region (an atlas region keeps its name, which tells which art is shown)
// and takes the region's size as its minimum size.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TextureRegionDrawable extends BaseDrawable {
    private TextureRegion region;

    protected TextureRegionDrawable() {
    }
    public TextureRegionDrawable(TextureRegion region) {
        this.region = region;
        if (region != null) {
            setMinWidth(region.getRegionWidth());
            setMinHeight(region.getRegionHeight());
        }
    }
    public TextureRegion getRegion() { return region; }
}
