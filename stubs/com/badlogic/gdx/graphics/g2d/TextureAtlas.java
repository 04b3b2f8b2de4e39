// Stand-in for libGDX TextureAtlas: a plain replacement with only the members this game calls.
// No pack file is read: a region asked for by name is a blank region of a default size on the
// atlas's one page, and it keeps its name. The same name answers with the same region.
package com.badlogic.gdx.graphics.g2d;

public class TextureAtlas {
    static final int REGION_SIZE = 64;

    private final com.badlogic.gdx.graphics.m page;
    private final java.util.Map<java.lang.String, com.badlogic.gdx.graphics.g2d.n.a_2> regions = new java.util.HashMap<>();

    protected TextureAtlas() {
        this((java.lang.String) null);
    }
    // findRegion(name)
    public com.badlogic.gdx.graphics.g2d.n.a_2 a(java.lang.String p0) { return findRegion(p0); }
    // findRegion(name, index)
    public com.badlogic.gdx.graphics.g2d.n.a_2 a(java.lang.String p0, int p1) { return region(p0, p0 + "#" + p1); }
    // findRegions(name)
    public com.badlogic.gdx.utils.a_2<com.badlogic.gdx.graphics.g2d.n.a_2> b(java.lang.String p0) {
        com.badlogic.gdx.utils.a_2<com.badlogic.gdx.graphics.g2d.n.a_2> found = new com.badlogic.gdx.utils.a_2<>();
        found.a(findRegion(p0));
        return found;
    }
    // dispose()
    public void c() { dispose(); }
    // findRegion (real name)
    public com.badlogic.gdx.graphics.g2d.n.a_2 findRegion(java.lang.String p0) { return region(p0, p0); }
    public TextureAtlas(java.lang.String p0) {
        page = new com.badlogic.gdx.graphics.m(p0);
    }
    public void dispose() { page.c(); }

    private com.badlogic.gdx.graphics.g2d.n.a_2 region(java.lang.String name, java.lang.String key) {
        com.badlogic.gdx.graphics.g2d.n.a_2 region = regions.get(key);
        if (region == null) {
            region = new com.badlogic.gdx.graphics.g2d.n.a_2(page, REGION_SIZE, REGION_SIZE);
            region.name = name;
            regions.put(key, region);
        }
        return region;
    }

    public static class AtlasRegion extends com.badlogic.gdx.graphics.g2d.TextureRegion {
        // the region's name in the atlas
        public java.lang.String name;

        AtlasRegion(com.badlogic.gdx.graphics.Texture texture, int width, int height) {
            super(texture, width, height);
        }
    }
}
