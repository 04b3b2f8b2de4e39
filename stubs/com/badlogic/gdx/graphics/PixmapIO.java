// Stand-in for libGDX PixmapIO: a plain replacement with only the members this game calls.
// The PNG it writes has the pixmap's size and blank pixels (a Pixmap holds no drawing).
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;
import android.graphics.Bitmap;
import java.io.IOException;
import java.io.OutputStream;

public class PixmapIO {
    public static void writePNG(FileHandle file, Pixmap pixmap) {
        Bitmap bitmap = Bitmap.createBitmap(pixmap.width, pixmap.height, Bitmap.Config.ARGB_8888);
        try (OutputStream out = file.write(false)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new RuntimeException("Error writing PNG: " + file, e);
        } finally {
            bitmap.recycle();
        }
    }
}
