// Stand-in for libGDX Texture (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.graphics;

public class m extends com.badlogic.gdx.graphics.Texture {
    protected m() {
    }
    // Texture(internalPath)
    public m(java.lang.String p0) {
    }
    // setFilter(min, mag)
    public void a(com.badlogic.gdx.graphics.m.a_2 p0, com.badlogic.gdx.graphics.m.a_2 p1) {  }
    // setWrap(u, v)
    public void a(com.badlogic.gdx.graphics.m.b_2 p0, com.badlogic.gdx.graphics.m.b_2 p1) {  }
    // Texture(FileHandle)
    public m(com.badlogic.gdx.files.FileHandle p0) {
    }

    public enum a_2 {
        Nearest, Linear;
    }

    public enum b_2 {
        MirroredRepeat, ClampToEdge, Repeat;
    }
}
