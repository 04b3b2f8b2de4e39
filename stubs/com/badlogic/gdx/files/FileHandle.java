// Stand-in for libGDX FileHandle: a plain replacement with only the members this game calls.
package com.badlogic.gdx.files;

public class FileHandle {
    protected final java.io.File file;

    public FileHandle(java.io.File file) {
        this.file = file;
    }

    protected java.io.InputStream read() throws java.io.IOException {
        return new java.io.FileInputStream(file);
    }

    public byte[] readBytes() {
        try (java.io.InputStream in = read()) {
            return in.readAllBytes();
        } catch (java.io.IOException e) {
            throw new RuntimeException("Error reading file: " + file, e);
        }
    }

    public java.lang.String readString() {
        return new String(readBytes(), java.nio.charset.StandardCharsets.UTF_8);
    }

    // A stream into the file, its folders made first
    public java.io.OutputStream write(boolean append) {
        java.io.File parent = file.getParentFile();
        if (parent != null) parent.mkdirs();
        try {
            return new java.io.FileOutputStream(file, append);
        } catch (java.io.IOException e) {
            throw new RuntimeException("Error writing file: " + file, e);
        }
    }

    public String toString() {
        return file.getPath().replace('\\', '/');
    }
}
