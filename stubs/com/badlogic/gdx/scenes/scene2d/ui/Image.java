// Stand-in for libGDX Image: a plain replacement with only the members this game calls.
// An image keeps its drawable and takes the drawable's minimum size as its size; nothing is drawn.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class Image extends Widget {
    private Drawable drawable;

    public Image(TextureRegion region) {
        this(new TextureRegionDrawable(region));
    }
    public Image() {
    }
    public Image(Drawable drawable) {
        setDrawable(drawable);
        if (drawable != null)
            setSize(drawable.getMinWidth(), drawable.getMinHeight());
    }
    public Image(Texture texture) {
        this(new TextureRegionDrawable(new TextureRegion(texture)));
    }
    public void setDrawable(Drawable drawable) { this.drawable = drawable; }
    public Drawable getDrawable() { return drawable; }
}
