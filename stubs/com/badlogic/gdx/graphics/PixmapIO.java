// Stand-in for libGDX PixmapIO: a plain replacement with only the members this game calls.
// The PNG it writes has the pixmap's size and blank pixels (a Pixmap holds no drawing).
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;

public class PixmapIO {
    public static void writePNG(FileHandle p0, Pixmap p1) {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(p1.width, p1.height, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.OutputStream out = p0.write(false)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new java.lang.RuntimeException("Error writing PNG: " + p0, e);
        } finally {
            bitmap.recycle();
        }
    }
}
