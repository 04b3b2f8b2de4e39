// Stand-in for libGDX TextureRegionDrawable (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.f.a.c;

public class n extends com.badlogic.gdx.f.a.c.c {
    protected n() {
    }
    // TextureRegionDrawable(TextureRegion)
    public n(com.badlogic.gdx.graphics.g2d.o p0) {
    }
    // getRegion()
    public com.badlogic.gdx.graphics.g2d.o h() { return null; }
}
