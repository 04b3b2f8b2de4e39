// Stand-in for libGDX NinePatch (obfuscated name): a plain replacement with only the members this game calls.
// Nothing is drawn; the patch keeps the region it is cut from, so its art (an atlas region's
// name) can be told.
package com.badlogic.gdx.graphics.g2d;

public class g {
    // the region the patch is cut from
    public final com.badlogic.gdx.graphics.g2d.o region;

    protected g(com.badlogic.gdx.graphics.g2d.o region) {
        this.region = region;
    }
    // NinePatch(region, left, right, top, bottom)
    public g(com.badlogic.gdx.graphics.g2d.o p0, int p1, int p2, int p3, int p4) {
        this(p0);
    }
}
