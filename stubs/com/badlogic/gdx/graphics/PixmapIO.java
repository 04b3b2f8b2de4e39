// Stand-in for libGDX PixmapIO: a plain replacement with only the members this game calls.
package com.badlogic.gdx.graphics;

public class PixmapIO {
    // writePNG(FileHandle, Pixmap)
    public static void a(com.badlogic.gdx.files.FileHandle p0, com.badlogic.gdx.graphics.Pixmap p1) {  }
}
