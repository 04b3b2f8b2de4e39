// Stand-in for libGDX Pixmap: a plain replacement with only the members this game calls.
// It keeps its size and a w*h*4 pixel buffer; drawing calls draw nothing and image data is not
// decoded: a Pixmap made from encoded bytes takes its size from the PNG's header.
package com.badlogic.gdx.graphics;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class Pixmap {
    final int width;
    final int height;
    private ByteBuffer pixels;

    protected Pixmap() {
        this(Texture.DEFAULT_SIZE, Texture.DEFAULT_SIZE, Pixmap.Format.RGBA8888);
    }
    public Pixmap(byte[] encodedData, int offset, int len) {
        this(size(Arrays.copyOfRange(encodedData, offset, offset + len), "image data"));
    }
    private Pixmap(int[] size) {
        this(size[0], size[1], Pixmap.Format.RGBA8888);
    }
    public Pixmap(int width, int height, Pixmap.Format format) {
        this.width = width;
        this.height = height;
    }
    // the width and height in a PNG's header (its first chunk, IHDR); what is not a PNG fails to load
    static int[] size(byte[] png, Object source) {
        ByteBuffer header = ByteBuffer.wrap(png);
        if (png.length < 24 || header.getLong(0) != 0x89504E470D0A1A0AL) {
            throw new RuntimeException("Couldn't load file, not a PNG: " + source);
        }
        return new int[] {header.getInt(16), header.getInt(20)};
    }
    public void fill() {  }
    public void drawRectangle(int x, int y, int width, int height) {  }
    public void fillRectangle(int x, int y, int width, int height) {  }
    public void drawCircle(int x, int y, int radius) {  }
    public void fillCircle(int x, int y, int radius) {  }
    public void dispose() {  }
    public ByteBuffer getPixels() {
        if (pixels == null) {
            pixels = ByteBuffer.allocate(width * height * 4);
        }
        return pixels;
    }
    public void drawPixmap(Pixmap pixmap, int x, int y) {  }
    public void setBlending(Pixmap.Blending blending) {  }
    public void setColor(Color color) {  }
    public void setColor(float r, float g, float b, float a) {  }
    public void setFilter(Pixmap.Filter filter) {  }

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
