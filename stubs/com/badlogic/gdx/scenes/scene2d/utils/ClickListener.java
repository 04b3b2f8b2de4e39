// Stand-in for libGDX ClickListener: a plain replacement with only the members this game calls.
// A click reaches clicked under all three names: a(f_2, x, y) hands on to clicked(InputEvent, x, y),
// which hands on to a(InputEvent, x, y); a subclass overrides the one it uses.
package com.badlogic.gdx.scenes.scene2d.utils;

public class ClickListener extends com.badlogic.gdx.f.a.c.e_2 {
    @Override
    public void a(com.badlogic.gdx.f.a.f_2 p0, float p1, float p2) { clicked(p0, p1, p2); }
    // clicked (real name)
    public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent p0, float p1, float p2) { a(p0, p1, p2); }
    // clicked (obf name, REAL InputEvent type; ContinueDialog overrides)
    public void a(com.badlogic.gdx.scenes.scene2d.InputEvent p0, float p1, float p2) {  }
}
