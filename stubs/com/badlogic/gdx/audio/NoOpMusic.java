// Stand-in for a libGDX Music/Sound loaded by the AssetManager: its file is read (a missing one
// fails), but nothing is decoded or played.
package com.badlogic.gdx.audio;

import com.badlogic.gdx.files.FileHandle;

public class NoOpMusic implements Music {
    public NoOpMusic(FileHandle file) {
        file.readBytes();
    }
    public void setVolume(float volume) { }
    public void dispose() { }
}
