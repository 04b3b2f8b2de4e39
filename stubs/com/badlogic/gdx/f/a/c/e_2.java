// Stand-in for libGDX ClickListener (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.f.a.c;

public class e_2 implements com.badlogic.gdx.f.a.d {
    // clicked(InputEvent,x,y) (overridden)
    public void a(com.badlogic.gdx.f.a.f_2 p0, float p1, float p2) {  }
}
