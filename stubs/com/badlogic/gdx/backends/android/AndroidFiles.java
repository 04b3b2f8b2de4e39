// Stand-in for libGDX AndroidFiles (Gdx.files): internal files are the app's assets, read through the
// Android AssetManager when read; external files lie under the app's external files dir.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.Files;

class AndroidFiles implements Files {
    private final android.content.Context context;

    AndroidFiles(android.content.Context context) {
        this.context = context;
    }

    public FileHandle internal(String path) {
        final android.content.res.AssetManager assets = context.getAssets();
        return new FileHandle(new java.io.File(path)) {
            protected java.io.InputStream read() throws java.io.IOException {
                return assets.open(file.getPath());
            }
        };
    }

    public FileHandle external(String path) {
        return new FileHandle(new java.io.File(context.getExternalFilesDir(null), path));
    }
}
