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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class AssetManager {
    private final Map<String, Object> assets = new HashMap<>();
    private final Map<String, Class<?>> queue = new LinkedHashMap<>();

    public <T> T get(String fileName, Class<T> type) {
        Object asset = assets.get(fileName);
        if (!type.isInstance(asset)) throw new IllegalArgumentException("Asset not loaded: " + fileName);
        return type.cast(asset);
    }
    public <T> void load(String fileName, Class<T> type) {
        if (!type.isInstance(assets.get(fileName))) queue.put(fileName, type);
    }
    // Loads everything queued; true once nothing is left to load
    public boolean update() {
        for (Map.Entry<String, Class<?>> entry : queue.entrySet()) {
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

    private static Object load(FileHandle file, Class<?> type) {
        if (type == Texture.class) return new Texture(file);
        if (type == TextureAtlas.class) return new TextureAtlas(file);
        if (type == Music.class) return new NoOpMusic(file);
        throw new IllegalArgumentException("No loader for type: " + type.getSimpleName());
    }
}
