// Stand-in for libGDX Image: a plain replacement with only the members this game calls.
// An image keeps its drawable and takes the drawable's minimum size as its size; nothing is drawn.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class Image extends Widget {
    private Drawable drawable;

    public Image(TextureRegion p0) {
        this(new TextureRegionDrawable(p0));
    }
    public Image() {
    }
    public Image(Drawable p0) {
        setDrawable(p0);
        if (p0 != null)
            setSize(p0.getMinWidth(), p0.getMinHeight());
    }
    public Image(Texture p0) {
        this(new TextureRegionDrawable(new TextureRegion(p0)));
    }
    public void setDrawable(Drawable p0) { drawable = p0; }
    public Drawable getDrawable() { return drawable; }
}
