// Stand-in for libGDX Texture: a plain replacement with only the members this game calls.
// No GL and no decoding: a texture keeps the name of its file and a size (its Pixmap's, or that
// in its PNG's header), and the filters and wraps it is given.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.files.FileHandle;

public class Texture {
    static final int DEFAULT_SIZE = 64;

    private final java.lang.String fileName;
    private final int width;
    private final int height;
    Texture.TextureFilter minFilter = Texture.TextureFilter.Nearest;
    Texture.TextureFilter magFilter = Texture.TextureFilter.Nearest;
    Texture.TextureWrap uWrap = Texture.TextureWrap.ClampToEdge;
    Texture.TextureWrap vWrap = Texture.TextureWrap.ClampToEdge;

    protected Texture() {
        this(null, DEFAULT_SIZE, DEFAULT_SIZE);
    }
    Texture(java.lang.String fileName, int width, int height) {
        this.fileName = fileName;
        this.width = width;
        this.height = height;
    }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public void bind(int p0) {  }
    public void dispose() {  }
    public Texture(Pixmap p0) {
        this(null, p0.width, p0.height);
    }
    public Texture(java.lang.String p0) {
        this(Gdx.files.internal(p0));
    }
    public void setFilter(Texture.TextureFilter p0, Texture.TextureFilter p1) {
        minFilter = p0;
        magFilter = p1;
    }
    public void setWrap(Texture.TextureWrap p0, Texture.TextureWrap p1) {
        uWrap = p0;
        vWrap = p1;
    }
    public static void setAssetManager(AssetManager p0) {  }
    public Texture(FileHandle p0) {
        this(p0.toString(), Pixmap.size(p0.readBytes(), p0));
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

    public enum TextureWrap {
        MirroredRepeat, ClampToEdge, Repeat;
    }
}
