// Stand-in for libGDX AssetManager (obfuscated name): a plain replacement with only the members this game calls.
// load makes the asset at once from its name (no file is read); get hands back the loaded one.
package com.badlogic.gdx.a;

public class e_2 extends com.badlogic.gdx.assets.AssetManager {
    private final java.util.Map<String, Object> assets = new java.util.HashMap<>();

    // get(fileName, type)
    public <T> T a(java.lang.String p0, java.lang.Class<T> p1) {
        Object asset = assets.get(p0);
        if (!p1.isInstance(asset)) throw new IllegalArgumentException("Asset not loaded: " + p0);
        return p1.cast(asset);
    }
    // load(fileName, type)
    public <T> void b(java.lang.String p0, java.lang.Class<T> p1) {
        if (p1.isInstance(assets.get(p0))) return;
        Object asset;
        if (p1 == com.badlogic.gdx.graphics.m.class) asset = new com.badlogic.gdx.graphics.m(p0);
        else if (p1 == com.badlogic.gdx.graphics.Texture.class) asset = new com.badlogic.gdx.graphics.Texture(p0);
        else if (p1 == com.badlogic.gdx.graphics.g2d.n.class) asset = new com.badlogic.gdx.graphics.g2d.n(p0);
        else if (p1 == com.badlogic.gdx.graphics.g2d.TextureAtlas.class) asset = new com.badlogic.gdx.graphics.g2d.TextureAtlas(p0);
        else if (p1 == com.badlogic.gdx.b.b_2.class) asset = new com.badlogic.gdx.b.NoOpSound();
        else throw new IllegalArgumentException("No loader for type: " + p1.getSimpleName());
        assets.put(p0, asset);
    }
    // clear(): unloads everything
    public void c() { assets.clear(); }
}
