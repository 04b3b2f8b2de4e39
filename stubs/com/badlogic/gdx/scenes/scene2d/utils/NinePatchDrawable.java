// Stand-in for libGDX NinePatchDrawable: a plain replacement with only the members this game calls.
// The drawable keeps its nine-patch.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.NinePatch;

public class NinePatchDrawable extends BaseDrawable {
    private NinePatch patch;

    protected NinePatchDrawable() {
    }
    public NinePatchDrawable(NinePatch patch) {
        this.patch = patch;
    }
    public NinePatch getPatch() { return patch; }
}
