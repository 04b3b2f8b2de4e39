// Stand-in for libGDX TextureAtlas: a plain replacement with only the members this game calls.
// Its pack file is read as libGDX reads it: each page's image (its size from the PNG's header) and
// the regions on it, each with its name, index, place and size. A name the file does not hold
// finds null, and no region, as on a device.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;

public class TextureAtlas {
    private final java.util.List<Texture> pages = new java.util.ArrayList<>();
    private final java.util.List<TextureAtlas.AtlasRegion> regions = new java.util.ArrayList<>();

    protected TextureAtlas() {
    }
    public TextureAtlas.AtlasRegion findRegion(java.lang.String p0, int p1) {
        for (TextureAtlas.AtlasRegion region : regions) {
            if (region.name.equals(p0) && region.index == p1) return region;
        }
        return null;
    }
    public Array<TextureAtlas.AtlasRegion> findRegions(java.lang.String p0) {
        Array<TextureAtlas.AtlasRegion> found = new Array<>();
        for (TextureAtlas.AtlasRegion region : regions) {
            if (region.name.equals(p0)) found.add(region);
        }
        return found;
    }
    public TextureAtlas.AtlasRegion findRegion(java.lang.String p0) {
        for (TextureAtlas.AtlasRegion region : regions) {
            if (region.name.equals(p0)) return region;
        }
        return null;
    }
    public TextureAtlas(java.lang.String p0) {
        this(Gdx.files.internal(p0));
    }
    // TextureAtlas(packFile): a page is its image's name after a blank line, then its settings;
    // a region is its name, then its indented settings (xy, size, index … )
    public TextureAtlas(FileHandle p0) {
        java.lang.String dir = new java.io.File(p0.toString()).getParent();
        TextureAtlas.AtlasRegion region = null;
        int[] xy = null;
        boolean pageNext = true;
        for (java.lang.String line : p0.readString().split("\r?\n")) {
            line = line.trim();
            if (line.isEmpty()) {
                pageNext = true;
            } else if (pageNext) {
                pages.add(new Texture(Gdx.files.internal(dir == null ? line : dir + "/" + line)));
                region = null;
                pageNext = false;
            } else if (!line.contains(":")) {
                region = new TextureAtlas.AtlasRegion(pages.get(pages.size() - 1), line);
                regions.add(region);
            } else if (region != null) {
                java.lang.String[] values = line.substring(line.indexOf(':') + 1).split(",");
                java.lang.String key = line.substring(0, line.indexOf(':'));
                if (key.equals("xy")) {
                    xy = new int[] {java.lang.Integer.parseInt(values[0].trim()), java.lang.Integer.parseInt(values[1].trim())};
                } else if (key.equals("size")) {
                    region.setRegion(xy[0], xy[1], java.lang.Integer.parseInt(values[0].trim()), java.lang.Integer.parseInt(values[1].trim()));
                } else if (key.equals("index")) {
                    region.index = java.lang.Integer.parseInt(values[0].trim());
                }
            }
        }
    }
    public void dispose() {
        for (Texture page : pages) page.dispose();
    }

    public static class AtlasRegion extends TextureRegion {
        // the region's name in the atlas
        public java.lang.String name;
        // its index, -1 when it has none
        public int index = -1;

        AtlasRegion(Texture texture, java.lang.String name) {
            super(texture, 0, 0);
            this.name = name;
        }
    }
}
