// Stand-in for libGDX NinePatch: a plain replacement with only the members this game calls.
package com.badlogic.gdx.graphics.g2d;

public class NinePatch extends com.badlogic.gdx.graphics.g2d.g {
    // NinePatch(region, l, r, t, b)
    public NinePatch(com.badlogic.gdx.graphics.g2d.o p0, int p1, int p2, int p3, int p4) {
        super(p0);
    }
    // NinePatch(texture, l, r, t, b)
    public NinePatch(com.badlogic.gdx.graphics.Texture p0, int p1, int p2, int p3, int p4) {
        super(new com.badlogic.gdx.graphics.g2d.o(p0));
    }
    // NinePatch(texture)
    public NinePatch(com.badlogic.gdx.graphics.Texture p0) {
        super(new com.badlogic.gdx.graphics.g2d.o(p0));
    }
}
