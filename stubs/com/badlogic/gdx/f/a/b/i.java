// Stand-in for libGDX List (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.f.a.b;

public class i {

    public static class a_2 {
        public a_2() {
        }
        // font
        public com.badlogic.gdx.graphics.g2d.c_2 a;
        // fontColorSelected
        public com.badlogic.gdx.graphics.b_2 b;
        // fontColorUnselected
        public com.badlogic.gdx.graphics.b_2 c;
        // selection
        public com.badlogic.gdx.f.a.c.g d;
        // background (1.9.7/1.9.8 field order: font,fontColorSelected,fontColorUnselected,selection,down,background)
        public com.badlogic.gdx.f.a.c.g f;
    }
}
