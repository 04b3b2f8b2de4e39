// Stand-in for libGDX TextureRegionDrawable (obfuscated name): a plain replacement with only the members this game calls.
// The drawable keeps its region (an atlas region keeps its name, which tells which art is shown)
// and takes the region's size as its minimum size.
package com.badlogic.gdx.f.a.c;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class n extends com.badlogic.gdx.f.a.c.c {
    private TextureRegion region;

    protected n() {
    }
    // TextureRegionDrawable(TextureRegion)
    public n(TextureRegion p0) {
        region = p0;
        if (p0 != null) {
            e(p0.getRegionWidth());
            f(p0.getRegionHeight());
        }
    }
    // getRegion()
    public TextureRegion h() { return region; }
}
