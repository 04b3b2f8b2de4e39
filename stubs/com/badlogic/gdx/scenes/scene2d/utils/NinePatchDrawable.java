// Stand-in for libGDX NinePatchDrawable: a plain replacement with only the members this game calls.
package com.badlogic.gdx.scenes.scene2d.utils;

public class NinePatchDrawable extends com.badlogic.gdx.f.a.c.j {
    protected NinePatchDrawable() {
    }
    // NinePatchDrawable(NinePatch)
    public NinePatchDrawable(com.badlogic.gdx.graphics.g2d.g p0) {
        super(p0);
    }
}
