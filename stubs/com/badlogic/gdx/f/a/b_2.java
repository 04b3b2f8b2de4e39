// Stand-in for libGDX Actor (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.f.a;

public class b_2 extends com.badlogic.gdx.scenes.scene2d.Actor {
}
