// Stand-in for libGDX NinePatch: a plain replacement with only the members this game calls.
// Nothing is drawn; the patch keeps the region it is cut from, so its art (an atlas region's
// name) can be told.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class NinePatch {
    // the region the patch is cut from
    public final TextureRegion region;

    protected NinePatch(TextureRegion region) {
        this.region = region;
    }
    public NinePatch(TextureRegion p0, int p1, int p2, int p3, int p4) {
        this(p0);
    }
    public NinePatch(Texture p0, int p1, int p2, int p3, int p4) {
        this(new TextureRegion(p0));
    }
    public NinePatch(Texture p0) {
        this(new TextureRegion(p0));
    }
}
