// Stand-in for libGDX AssetManager: a plain replacement with only the members this game calls.
// load queues an asset; update loads all that is queued from the app's files (a missing file fails);
// get hands back a loaded one.
package com.badlogic.gdx.assets;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.NoOpMusic;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class AssetManager {
    private final java.util.Map<String, Object> assets = new java.util.HashMap<>();
    private final java.util.Map<String, java.lang.Class<?>> queue = new java.util.LinkedHashMap<>();

    public <T> T get(java.lang.String p0, java.lang.Class<T> p1) {
        Object asset = assets.get(p0);
        if (!p1.isInstance(asset)) throw new IllegalArgumentException("Asset not loaded: " + p0);
        return p1.cast(asset);
    }
    public <T> void load(java.lang.String p0, java.lang.Class<T> p1) {
        if (!p1.isInstance(assets.get(p0))) queue.put(p0, p1);
    }
    // Loads everything queued; true once nothing is left to load
    public boolean update() {
        for (java.util.Map.Entry<String, java.lang.Class<?>> entry : queue.entrySet()) {
            assets.put(entry.getKey(), load(Gdx.files.internal(entry.getKey()), entry.getValue()));
        }
        queue.clear();
        return true;
    }
    public float getProgress() {
        return queue.isEmpty() ? 1 : (float) assets.size() / (assets.size() + queue.size());
    }
    // Unloads everything
    public void clear() {
        assets.clear();
        queue.clear();
    }

    private static Object load(FileHandle file, java.lang.Class<?> type) {
        if (type == Texture.class) return new Texture(file);
        if (type == TextureAtlas.class) return new TextureAtlas(file);
        if (type == Music.class) return new NoOpMusic(file);
        throw new IllegalArgumentException("No loader for type: " + type.getSimpleName());
    }
}
