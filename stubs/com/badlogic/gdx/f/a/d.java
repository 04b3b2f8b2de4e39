// Stand-in for libGDX EventListener (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.f.a;

public interface d {
    // handle(event): true if the listener took the event
    boolean handle(com.badlogic.gdx.scenes.scene2d.InputEvent p0);
}
