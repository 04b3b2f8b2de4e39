// Stand-in for libGDX AndroidFiles (Gdx.files): internal files are the app's assets, read through the
// Android AssetManager when read; external files lie under the app's external files dir.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.files.FileHandle;
import android.content.Context;
import android.content.res.AssetManager;
import com.badlogic.gdx.Files;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

class AndroidFiles implements Files {
    private final Context context;

    AndroidFiles(Context context) {
        this.context = context;
    }

    public FileHandle internal(String path) {
        final AssetManager assets = context.getAssets();
        return new FileHandle(new File(path)) {
            protected InputStream read() throws IOException {
                return assets.open(file.getPath());
            }
        };
    }

    public FileHandle external(String path) {
        return new FileHandle(new File(context.getExternalFilesDir(null), path));
    }
}
