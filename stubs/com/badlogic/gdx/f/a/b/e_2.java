// Stand-in for libGDX Image (obfuscated name): a plain replacement with only the members this game calls.
// An image keeps its drawable and takes the drawable's minimum size as its size; nothing is drawn.
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class e_2 extends com.badlogic.gdx.f.a.b.s {
    private com.badlogic.gdx.f.a.c.g drawable;

    // Image(TextureRegion)
    public e_2(TextureRegion p0) {
        this(new com.badlogic.gdx.f.a.c.n(p0));
    }
    // Image()
    public e_2() {
    }
    // Image(Drawable)
    public e_2(com.badlogic.gdx.f.a.c.g p0) {
        a(p0);
        if (p0 != null)
            e(p0.e(), p0.f());
    }
    // Image(Texture)
    public e_2(Texture p0) {
        this(new com.badlogic.gdx.f.a.c.n(new TextureRegion(p0)));
    }
    // setDrawable(Drawable)
    public void a(com.badlogic.gdx.f.a.c.g p0) { drawable = p0; }
    // getDrawable()
    public com.badlogic.gdx.f.a.c.g getDrawable() { return drawable; }
}
