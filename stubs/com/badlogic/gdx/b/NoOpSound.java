// Stand-in for a libGDX Music/Sound loaded by the AssetManager: its file is read (a missing one
// fails), but nothing is decoded or played.
package com.badlogic.gdx.b;

public class NoOpSound implements com.badlogic.gdx.b.b_2 {
    public NoOpSound(com.badlogic.gdx.files.FileHandle file) {
        file.readBytes();
    }
    // setVolume(float)
    public void a(float p0) { }
    public void dispose() { }
}
