// Stand-in for libGDX Image (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.f.a.b;

public class e_2 extends com.badlogic.gdx.f.a.b.s {
    // Image(TextureRegion)
    public e_2(com.badlogic.gdx.graphics.g2d.o p0) {
    }
    // Image()
    public e_2() {
    }
    // Image(Drawable)
    public e_2(com.badlogic.gdx.f.a.c.g p0) {
    }
    // Image(Texture)
    public e_2(com.badlogic.gdx.graphics.Texture p0) {
    }
    // setDrawable(Drawable)
    public void a(com.badlogic.gdx.f.a.c.g p0) {  }
}
