// Stand-in for libGDX Cell (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.f.a.b;

public class c_2<T> extends com.badlogic.gdx.scenes.scene2d.ui.Cell<T> {
}
