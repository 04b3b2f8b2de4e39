// Stand-in for libGDX InputEvent: a plain replacement with only the members this game calls.
package com.badlogic.gdx.scenes.scene2d;

public class InputEvent {
}
