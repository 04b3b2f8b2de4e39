// Stand-in for libGDX EventListener: a plain replacement with only the members this game calls.
package com.badlogic.gdx.scenes.scene2d;

public interface EventListener {
    // True if the listener took the event
    boolean handle(InputEvent event);
}
