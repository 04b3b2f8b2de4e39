// Stand-in for libGDX AssetManager: a plain replacement with only the members this game calls.
package com.badlogic.gdx.assets;

public class AssetManager {
    // update()
    public boolean a() { return false; }
    // getProgress() (real name)
    public float getProgress() { return 0; }
}
