// Stand-in for libGDX Actions: a plain replacement with only the members this game calls.
package com.badlogic.gdx.scenes.scene2d.actions;

public class Actions extends com.badlogic.gdx.f.a.a.a_2 {
}
