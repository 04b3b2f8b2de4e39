// Stand-in for libGDX Image: a plain replacement with only the members this game calls.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Image extends com.badlogic.gdx.f.a.b.e_2 {
    protected Image() {
    }
    // Image(TextureRegion)
    public Image(TextureRegion p0) {
        super(p0);
    }
    // setDrawable (real)
    public void setDrawable(com.badlogic.gdx.f.a.c.g p0) { a(p0); }
    // Image(Drawable)
    public Image(com.badlogic.gdx.f.a.c.g p0) {
        super(p0);
    }
}
