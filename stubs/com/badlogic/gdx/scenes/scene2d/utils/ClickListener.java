// Stand-in for libGDX ClickListener: a plain replacement with only the members this game calls.
package com.badlogic.gdx.scenes.scene2d.utils;

public class ClickListener extends com.badlogic.gdx.f.a.c.e_2 {
    // clicked (real name)
    public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent p0, float p1, float p2) {  }
    // clicked (obf name, REAL InputEvent type; ContinueDialog overrides)
    public void a(com.badlogic.gdx.scenes.scene2d.InputEvent p0, float p1, float p2) {  }
}
