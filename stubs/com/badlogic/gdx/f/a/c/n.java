// Stand-in for libGDX TextureRegionDrawable (obfuscated name): a plain replacement with only the members this game calls.
// The drawable keeps its region (an atlas region keeps its name, which tells which art is shown)
// and takes the region's size as its minimum size.
package com.badlogic.gdx.f.a.c;

public class n extends com.badlogic.gdx.f.a.c.c {
    private com.badlogic.gdx.graphics.g2d.o region;

    protected n() {
    }
    // TextureRegionDrawable(TextureRegion)
    public n(com.badlogic.gdx.graphics.g2d.o p0) {
        region = p0;
        if (p0 != null) {
            e(p0.r());
            f(p0.s());
        }
    }
    // getRegion()
    public com.badlogic.gdx.graphics.g2d.o h() { return region; }
}
