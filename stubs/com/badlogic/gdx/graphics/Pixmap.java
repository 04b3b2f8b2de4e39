// Stand-in for libGDX Pixmap: a plain replacement with only the members this game calls.
// It keeps its size and a w*h*4 pixel buffer; drawing calls draw nothing and image data is not
// decoded: a Pixmap made from encoded bytes takes its size from the PNG's header.
package com.badlogic.gdx.graphics;

public class Pixmap {
    final int width;
    final int height;
    private java.nio.ByteBuffer pixels;

    protected Pixmap() {
        this(Texture.DEFAULT_SIZE, Texture.DEFAULT_SIZE, Pixmap.Format.RGBA8888);
    }
    public Pixmap(byte[] p0, int p1, int p2) {
        this(size(java.util.Arrays.copyOfRange(p0, p1, p1 + p2), "image data"));
    }
    private Pixmap(int[] size) {
        this(size[0], size[1], Pixmap.Format.RGBA8888);
    }
    public Pixmap(int p0, int p1, Pixmap.Format p2) {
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
    public void fill() {  }
    public void drawRectangle(int p0, int p1, int p2, int p3) {  }
    public void fillRectangle(int p0, int p1, int p2, int p3) {  }
    public void drawCircle(int p0, int p1, int p2) {  }
    public void fillCircle(int p0, int p1, int p2) {  }
    public void dispose() {  }
    public java.nio.ByteBuffer getPixels() {
        if (pixels == null) {
            pixels = java.nio.ByteBuffer.allocate(width * height * 4);
        }
        return pixels;
    }
    public void drawPixmap(Pixmap p0, int p1, int p2) {  }
    public void setBlending(Pixmap.Blending p0) {  }
    public void setColor(Color p0) {  }
    public void setColor(float p0, float p1, float p2, float p3) {  }
    public void setFilter(Pixmap.Filter p0) {  }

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
