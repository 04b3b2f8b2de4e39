// Stand-in for libGDX List (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class i {

    public static class a_2 {
        public a_2() {
        }
        // font
        public BitmapFont a;
        // fontColorSelected
        public Color b;
        // fontColorUnselected
        public Color c;
        // selection
        public com.badlogic.gdx.f.a.c.g d;
        // background (1.9.7/1.9.8 field order: font,fontColorSelected,fontColorUnselected,selection,down,background)
        public com.badlogic.gdx.f.a.c.g f;
    }
}
