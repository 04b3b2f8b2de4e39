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
    public NinePatch(TextureRegion region, int left, int right, int top, int bottom) {
        this(region);
    }
    public NinePatch(Texture texture, int left, int right, int top, int bottom) {
        this(new TextureRegion(texture));
    }
    public NinePatch(Texture texture) {
        this(new TextureRegion(texture));
    }
}
