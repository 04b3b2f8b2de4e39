// Stand-in for libGDX Table: a plain replacement with only the members this game calls.
package com.badlogic.gdx.scenes.scene2d.ui;

public class Table extends com.badlogic.gdx.f.a.b.n {
}
