// Stand-in for libGDX Stack: a plain replacement with only the members this game calls.
package com.badlogic.gdx.scenes.scene2d.ui;

public class Stack extends com.badlogic.gdx.f.a.b.m {
}
