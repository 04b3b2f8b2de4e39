// Stand-in for libGDX Texture (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.graphics;

public class m extends com.badlogic.gdx.graphics.Texture {
    protected m() {
    }
    // Texture(internalPath)
    public m(java.lang.String p0) {
        super(p0);
    }
    // setFilter(min, mag)
    public void a(com.badlogic.gdx.graphics.m.a_2 p0, com.badlogic.gdx.graphics.m.a_2 p1) {
        setFilter(com.badlogic.gdx.graphics.Texture.TextureFilter.valueOf(p0.name()),
                com.badlogic.gdx.graphics.Texture.TextureFilter.valueOf(p1.name()));
    }
    // setWrap(u, v)
    public void a(com.badlogic.gdx.graphics.m.b_2 p0, com.badlogic.gdx.graphics.m.b_2 p1) {
        uWrap = p0;
        vWrap = p1;
    }
    // Texture(Pixmap)
    public m(com.badlogic.gdx.graphics.Pixmap p0) {
        super(p0);
    }
    // Texture(FileHandle)
    public m(com.badlogic.gdx.files.FileHandle p0) {
        super(p0);
    }

    public enum a_2 {
        Nearest, Linear;
    }

    public enum b_2 {
        MirroredRepeat, ClampToEdge, Repeat;
    }
}
