// Stand-in for libGDX NinePatchDrawable (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.f.a.c;

public class j extends com.badlogic.gdx.f.a.c.c {
    protected j() {
    }
    // NinePatchDrawable(NinePatch)
    public j(com.badlogic.gdx.graphics.g2d.g p0) {
    }
}
