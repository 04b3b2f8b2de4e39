// Stand-in for libGDX Texture: a plain replacement with only the members this game calls.
// No GL and no decoding: a texture keeps the name of its file and a size (its Pixmap's, or that
// in its PNG's header), and the filters and wraps it is given.
package com.badlogic.gdx.graphics;

public class Texture {
    static final int DEFAULT_SIZE = 64;

    private final java.lang.String fileName;
    private final int width;
    private final int height;
    com.badlogic.gdx.graphics.Texture.TextureFilter minFilter = com.badlogic.gdx.graphics.Texture.TextureFilter.Nearest;
    com.badlogic.gdx.graphics.Texture.TextureFilter magFilter = com.badlogic.gdx.graphics.Texture.TextureFilter.Nearest;
    com.badlogic.gdx.graphics.m.b_2 uWrap = com.badlogic.gdx.graphics.m.b_2.ClampToEdge;
    com.badlogic.gdx.graphics.m.b_2 vWrap = com.badlogic.gdx.graphics.m.b_2.ClampToEdge;

    protected Texture() {
        this(null, DEFAULT_SIZE, DEFAULT_SIZE);
    }
    Texture(java.lang.String fileName, int width, int height) {
        this.fileName = fileName;
        this.width = width;
        this.height = height;
    }
    // getWidth()
    public int a() { return width; }
    // getHeight()
    public int b() { return height; }
    // bind(unit)
    public void a(int p0) {  }
    // dispose()
    public void c() {  }
    // Texture(Pixmap)
    public Texture(com.badlogic.gdx.graphics.Pixmap p0) {
        this(null, p0.width, p0.height);
    }
    // Texture(internalPath)
    public Texture(java.lang.String p0) {
        this(com.badlogic.gdx.Gdx.files.b(p0));
    }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public void setFilter(com.badlogic.gdx.graphics.Texture.TextureFilter p0, com.badlogic.gdx.graphics.Texture.TextureFilter p1) {
        minFilter = p0;
        magFilter = p1;
    }
    public static void setAssetManager(com.badlogic.gdx.assets.AssetManager p0) {  }
    // Texture(FileHandle)
    public Texture(com.badlogic.gdx.files.FileHandle p0) {
        this(p0.toString(), com.badlogic.gdx.graphics.Pixmap.size(p0.readBytes(), p0));
    }
    private Texture(java.lang.String fileName, int[] size) {
        this(fileName, size[0], size[1]);
    }

    // the file's name, as libGDX answers for a texture read from a file
    @Override
    public java.lang.String toString() {
        return fileName != null ? fileName : super.toString();
    }

    public enum TextureFilter {
        Nearest, Linear;
    }
}
