// Stand-in for libGDX AssetManager: a plain replacement with only the members this game calls.
// Assets load at once when asked for, so nothing is ever left to load.
package com.badlogic.gdx.assets;

public class AssetManager {
    // update(): true once everything queued is loaded
    public boolean a() { return true; }
    // getProgress() (real name)
    public float getProgress() { return 1; }
}
