// Stand-in for libGDX TextureAtlas (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.graphics.g2d;

public class n extends com.badlogic.gdx.graphics.g2d.TextureAtlas {
    protected n() {
    }
    // TextureAtlas(internalPackFile)
    public n(java.lang.String p0) {
        super(p0);
    }
    // TextureAtlas(FileHandle)
    public n(com.badlogic.gdx.files.FileHandle p0) {
        super(p0);
    }

    public static class a_2 extends com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion {
        a_2(com.badlogic.gdx.graphics.Texture texture, java.lang.String name) {
            super(texture, name);
        }
    }
}
