// Stand-in for libGDX Texture: a plain replacement with only the members this game calls.
package com.badlogic.gdx.graphics;

public class Texture {
    protected Texture() {
    }
    // getWidth()
    public int a() { return 0; }
    // getHeight()
    public int b() { return 0; }
    // bind(unit)
    public void a(int p0) {  }
    // dispose()
    public void c() {  }
    // Texture(Pixmap)
    public Texture(com.badlogic.gdx.graphics.Pixmap p0) {
    }
    // Texture(path)
    public Texture(java.lang.String p0) {
    }
    public int getWidth() { return 0; }
    public int getHeight() { return 0; }
    public void setFilter(com.badlogic.gdx.graphics.Texture.TextureFilter p0, com.badlogic.gdx.graphics.Texture.TextureFilter p1) {  }
    public static void setAssetManager(com.badlogic.gdx.assets.AssetManager p0) {  }
    // Texture(FileHandle)
    public Texture(com.badlogic.gdx.files.FileHandle p0) {
    }

    public enum TextureFilter {
        Nearest, Linear;
    }
}
