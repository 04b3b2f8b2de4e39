// Stand-in for libGDX FileHandle: a plain replacement with only the members this game calls.
package com.badlogic.gdx.files;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class FileHandle {
    protected final File file;

    public FileHandle(File file) {
        this.file = file;
    }

    protected InputStream read() throws IOException {
        return new FileInputStream(file);
    }

    public byte[] readBytes() {
        try (InputStream in = read()) {
            return in.readAllBytes();
        } catch (IOException e) {
            // A plain RuntimeException, where libGDX throws GdxRuntimeException.
            throw new RuntimeException("Error reading file: " + file, e);
        }
    }

    public String readString() {
        return new String(readBytes(), StandardCharsets.UTF_8);
    }

    // A stream into the file, its folders made first
    public OutputStream write(boolean append) {
        File parent = file.getParentFile();
        if (parent != null) parent.mkdirs();
        try {
            // Internal and classpath handles are not refused here, as libGDX refuses them.
            return new FileOutputStream(file, append);
        } catch (IOException e) {
            throw new RuntimeException("Error writing file: " + file, e);
        }
    }

    public String toString() {
        return file.getPath().replace('\\', '/');
    }
}
