// Stand-in for libGDX AssetManager: a plain replacement with only the members this game calls.
// The obfuscated name, com.badlogic.gdx.a.e_2, queues and loads the assets.
package com.badlogic.gdx.assets;

public abstract class AssetManager {
    // update(): true once everything queued is loaded
    public abstract boolean a();
    // getProgress() (real name)
    public abstract float getProgress();
}
