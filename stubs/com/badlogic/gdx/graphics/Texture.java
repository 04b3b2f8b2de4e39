// Stand-in for libGDX Texture: a plain replacement with only the members this game calls.
// No GL and no decoding: a texture keeps the name of its file and a size (its Pixmap's, or that
// in its PNG's header), and the filters and wraps it is given.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.files.FileHandle;

public class Texture {
    static final int DEFAULT_SIZE = 64;

    private final String fileName;
    private final int width;
    private final int height;
    Texture.TextureFilter minFilter = Texture.TextureFilter.Nearest;
    Texture.TextureFilter magFilter = Texture.TextureFilter.Nearest;
    Texture.TextureWrap uWrap = Texture.TextureWrap.ClampToEdge;
    Texture.TextureWrap vWrap = Texture.TextureWrap.ClampToEdge;

    protected Texture() {
        this(null, DEFAULT_SIZE, DEFAULT_SIZE);
    }
    Texture(String fileName, int width, int height) {
        this.fileName = fileName;
        this.width = width;
        this.height = height;
    }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public void bind(int unit) {  }
    public void dispose() {  }
    public Texture(Pixmap pixmap) {
        this(null, pixmap.width, pixmap.height);
    }
    public Texture(String internalPath) {
        this(Gdx.files.internal(internalPath));
    }
    public void setFilter(Texture.TextureFilter minFilter, Texture.TextureFilter magFilter) {
        this.minFilter = minFilter;
        this.magFilter = magFilter;
    }
    public void setWrap(Texture.TextureWrap u, Texture.TextureWrap v) {
        uWrap = u;
        vWrap = v;
    }
    public static void setAssetManager(AssetManager manager) {  }
    public Texture(FileHandle file) {
        this(file.toString(), Pixmap.size(file.readBytes(), file));
    }
    private Texture(String fileName, int[] size) {
        this(fileName, size[0], size[1]);
    }

    // the file's name, as libGDX answers for a texture read from a file
    @Override
    public String toString() {
        return fileName != null ? fileName : super.toString();
    }

    public enum TextureFilter {
        Nearest, Linear;
    }

    public enum TextureWrap {
        MirroredRepeat, ClampToEdge, Repeat;
    }
}
