// Stand-in for libGDX TextureAtlas: a plain replacement with only the members this game calls.
// Its pack file is read as libGDX reads it: each page's image (its size from the PNG's header) and
// the regions on it, each with its name, index, place and size. A name the file does not hold
// finds null, and no region, as on a device.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TextureAtlas {
    private final List<Texture> pages = new ArrayList<>();
    private final List<TextureAtlas.AtlasRegion> regions = new ArrayList<>();

    protected TextureAtlas() {
    }
    public TextureAtlas.AtlasRegion findRegion(String name, int index) {
        for (TextureAtlas.AtlasRegion region : regions) {
            if (region.name.equals(name) && region.index == index) return region;
        }
        return null;
    }
    public Array<TextureAtlas.AtlasRegion> findRegions(String name) {
        Array<TextureAtlas.AtlasRegion> found = new Array<>();
        for (TextureAtlas.AtlasRegion region : regions) {
            if (region.name.equals(name)) found.add(region);
        }
        return found;
    }
    public TextureAtlas.AtlasRegion findRegion(String name) {
        for (TextureAtlas.AtlasRegion region : regions) {
            if (region.name.equals(name)) return region;
        }
        return null;
    }
    public TextureAtlas(String internalPackFile) {
        this(Gdx.files.internal(internalPackFile));
    }
    // TextureAtlas(packFile): a page is its image's name after a blank line, then its settings;
    // a region is its name, then its indented settings (xy, size, index … )
    public TextureAtlas(FileHandle packFile) {
        String dir = new File(packFile.toString()).getParent();
        TextureAtlas.AtlasRegion region = null;
        int[] xy = null;
        boolean pageNext = true;
        for (String line : packFile.readString().split("\r?\n")) {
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
                String[] values = line.substring(line.indexOf(':') + 1).split(",");
                String key = line.substring(0, line.indexOf(':'));
                if (key.equals("xy")) {
                    xy = new int[] {Integer.parseInt(values[0].trim()), Integer.parseInt(values[1].trim())};
                } else if (key.equals("size")) {
                    region.setRegion(xy[0], xy[1], Integer.parseInt(values[0].trim()), Integer.parseInt(values[1].trim()));
                } else if (key.equals("index")) {
                    region.index = Integer.parseInt(values[0].trim());
                }
            }
        }
    }
    public void dispose() {
        for (Texture page : pages) page.dispose();
    }

    public static class AtlasRegion extends TextureRegion {
        // the region's name in the atlas
        public String name;
        // its index, -1 when it has none
        public int index = -1;

        AtlasRegion(Texture texture, String name) {
            super(texture, 0, 0);
            this.name = name;
        }
    }
}
