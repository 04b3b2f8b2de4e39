// Stand-in for libGDX NinePatchDrawable: a plain replacement with only the members this game calls.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.NinePatch;

public class NinePatchDrawable extends com.badlogic.gdx.f.a.c.j {
    protected NinePatchDrawable() {
    }
    // NinePatchDrawable(NinePatch)
    public NinePatchDrawable(NinePatch p0) {
        super(p0);
    }
}
