// Stand-in for libGDX InputEvent (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.f.a;

public class f_2 extends com.badlogic.gdx.scenes.scene2d.InputEvent {
}
