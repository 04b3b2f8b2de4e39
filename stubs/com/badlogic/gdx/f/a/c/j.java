// Stand-in for libGDX NinePatchDrawable (obfuscated name): a plain replacement with only the members this game calls.
// The drawable keeps its nine-patch.
package com.badlogic.gdx.f.a.c;

import com.badlogic.gdx.graphics.g2d.NinePatch;

public class j extends com.badlogic.gdx.f.a.c.c {
    private NinePatch patch;

    protected j() {
    }
    // NinePatchDrawable(NinePatch)
    public j(NinePatch p0) {
        patch = p0;
    }
    // getPatch()
    public NinePatch getPatch() { return patch; }
}
