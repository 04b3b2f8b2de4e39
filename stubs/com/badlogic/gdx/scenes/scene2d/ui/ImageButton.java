// Stand-in for libGDX ImageButton: a plain replacement with only the members this game calls.
package com.badlogic.gdx.scenes.scene2d.ui;

public class ImageButton extends com.badlogic.gdx.f.a.b.f_2 {
    // ImageButton(up, down, checked)
    public ImageButton(com.badlogic.gdx.f.a.c.g p0, com.badlogic.gdx.f.a.c.g p1, com.badlogic.gdx.f.a.c.g p2) {
        super(p0, p1, p2);
    }
}
