// Stand-in for libGDX AndroidFiles (Gdx.files): internal files are the app's assets, read through the
// Android AssetManager when read; external files lie under the app's external files dir.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.files.FileHandle;

class AndroidFiles implements com.badlogic.gdx.Files {
    private final android.content.Context context;

    AndroidFiles(android.content.Context context) {
        this.context = context;
    }

    // internal(path)
    public FileHandle b(String path) {
        final android.content.res.AssetManager assets = context.getAssets();
        return new FileHandle(new java.io.File(path)) {
            protected java.io.InputStream read() throws java.io.IOException {
                return assets.open(file.getPath());
            }
        };
    }

    // external(path)
    public FileHandle c(String path) {
        return new FileHandle(new java.io.File(context.getExternalFilesDir(null), path));
    }
}
