// Stand-in for libGDX Pixmap: a plain replacement with only the members this game calls.
// It keeps its size and a w*h*4 pixel buffer; drawing calls draw nothing and image data is not
// decoded: a Pixmap made from encoded bytes takes its size from the PNG's header.
package com.badlogic.gdx.graphics;

public class Pixmap {
    final int width;
    final int height;
    private java.nio.ByteBuffer pixels;

    protected Pixmap() {
        this(com.badlogic.gdx.graphics.Texture.DEFAULT_SIZE, com.badlogic.gdx.graphics.Texture.DEFAULT_SIZE, com.badlogic.gdx.graphics.Pixmap.Format.RGBA8888);
    }
    // Pixmap(encodedData, offset, len)
    public Pixmap(byte[] p0, int p1, int p2) {
        this(size(java.util.Arrays.copyOfRange(p0, p1, p1 + p2), "image data"));
    }
    private Pixmap(int[] size) {
        this(size[0], size[1], com.badlogic.gdx.graphics.Pixmap.Format.RGBA8888);
    }
    // Pixmap(w,h,format)
    public Pixmap(int p0, int p1, com.badlogic.gdx.graphics.Pixmap.Format p2) {
        width = p0;
        height = p1;
    }
    // the width and height in a PNG's header (its first chunk, IHDR); what is not a PNG fails to load
    static int[] size(byte[] png, java.lang.Object source) {
        java.nio.ByteBuffer header = java.nio.ByteBuffer.wrap(png);
        if (png.length < 24 || header.getLong(0) != 0x89504E470D0A1A0AL) {
            throw new RuntimeException("Couldn't load file, not a PNG: " + source);
        }
        return new int[] {header.getInt(16), header.getInt(20)};
    }
    // fill()
    public void a() {  }
    // drawRectangle
    public void a(int p0, int p1, int p2, int p3) {  }
    // fillRectangle
    public void b(int p0, int p1, int p2, int p3) {  }
    // drawCircle
    public void a(int p0, int p1, int p2) {  }
    // fillCircle
    public void b(int p0, int p1, int p2) {  }
    // dispose()
    public void c() {  }
    // getPixels()
    public java.nio.ByteBuffer h() {
        if (pixels == null) {
            pixels = java.nio.ByteBuffer.allocate(width * height * 4);
        }
        return pixels;
    }
    public void drawPixmap(com.badlogic.gdx.graphics.Pixmap p0, int p1, int p2) {  }
    public void setBlending(com.badlogic.gdx.graphics.Pixmap.Blending p0) {  }
    public void setColor(com.badlogic.gdx.graphics.Color p0) {  }
    public void setColor(float p0, float p1, float p2, float p3) {  }
    public void setFilter(com.badlogic.gdx.graphics.Pixmap.Filter p0) {  }

    public enum Blending {
        None, SourceOver;
    }

    public enum Filter {
        NearestNeighbour, BiLinear;
    }

    public enum Format {
        RGBA8888;
    }
}
