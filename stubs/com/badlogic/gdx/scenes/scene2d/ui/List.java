// Stand-in for libGDX List: a plain replacement with only the members this game calls.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class List {

    public static class ListStyle {
        public ListStyle() {
        }
        public BitmapFont font;
        public Color fontColorSelected;
        public Color fontColorUnselected;
        public Drawable selection;
        public Drawable background;
    }
}
