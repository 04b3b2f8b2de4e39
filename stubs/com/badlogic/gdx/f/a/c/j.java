// Stand-in for libGDX NinePatchDrawable (obfuscated name): a plain replacement with only the members this game calls.
// The drawable keeps its nine-patch.
package com.badlogic.gdx.f.a.c;

public class j extends com.badlogic.gdx.f.a.c.c {
    private com.badlogic.gdx.graphics.g2d.g patch;

    protected j() {
    }
    // NinePatchDrawable(NinePatch)
    public j(com.badlogic.gdx.graphics.g2d.g p0) {
        patch = p0;
    }
    // getPatch()
    public com.badlogic.gdx.graphics.g2d.g getPatch() { return patch; }
}
