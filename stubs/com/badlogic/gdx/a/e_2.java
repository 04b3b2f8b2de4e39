// Stand-in for libGDX AssetManager (obfuscated name): a plain replacement with only the members this game calls.
// load queues an asset; update loads all that is queued from the app's files (a missing file fails);
// get hands back a loaded one.
package com.badlogic.gdx.a;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class e_2 extends com.badlogic.gdx.assets.AssetManager {
    private final java.util.Map<String, Object> assets = new java.util.HashMap<>();
    private final java.util.Map<String, java.lang.Class<?>> queue = new java.util.LinkedHashMap<>();

    // get(fileName, type)
    public <T> T a(java.lang.String p0, java.lang.Class<T> p1) {
        Object asset = assets.get(p0);
        if (!p1.isInstance(asset)) throw new IllegalArgumentException("Asset not loaded: " + p0);
        return p1.cast(asset);
    }
    // load(fileName, type)
    public <T> void b(java.lang.String p0, java.lang.Class<T> p1) {
        if (!p1.isInstance(assets.get(p0))) queue.put(p0, p1);
    }
    // update(): loads everything queued; true once nothing is left to load
    public boolean a() {
        for (java.util.Map.Entry<String, java.lang.Class<?>> entry : queue.entrySet()) {
            assets.put(entry.getKey(), load(com.badlogic.gdx.Gdx.files.b(entry.getKey()), entry.getValue()));
        }
        queue.clear();
        return true;
    }
    // getProgress()
    public float getProgress() {
        return queue.isEmpty() ? 1 : (float) assets.size() / (assets.size() + queue.size());
    }
    // clear(): unloads everything
    public void c() {
        assets.clear();
        queue.clear();
    }

    private static Object load(com.badlogic.gdx.files.FileHandle file, java.lang.Class<?> type) {
        if (type == Texture.class) return new Texture(file);
        if (type == Texture.class) return new Texture(file);
        if (type == TextureAtlas.class) return new TextureAtlas(file);
        if (type == TextureAtlas.class) return new TextureAtlas(file);
        if (type == com.badlogic.gdx.b.b_2.class) return new com.badlogic.gdx.b.NoOpSound(file);
        throw new IllegalArgumentException("No loader for type: " + type.getSimpleName());
    }
}
