// Stand-in for a libGDX Music/Sound loaded by the AssetManager: nothing is decoded or played.
package com.badlogic.gdx.b;

public class NoOpSound implements com.badlogic.gdx.b.b_2 {
    // setVolume(float)
    public void a(float p0) { }
}
