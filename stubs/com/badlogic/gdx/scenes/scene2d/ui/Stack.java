// Stand-in for libGDX Stack: a plain replacement with only the members this game calls.
// A stack holds its children one over the other; no layout is computed.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class Stack extends WidgetGroup {
    public Stack() {
    }
    public void add(Actor actor) { addActor(actor); }
}
