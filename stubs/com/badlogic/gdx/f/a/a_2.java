// Stand-in for libGDX Action (obfuscated name): a plain replacement with only the members this game calls.
// An action is run by its actor's act until act answers true.
package com.badlogic.gdx.f.a;

public abstract class a_2 {
    protected com.badlogic.gdx.scenes.scene2d.Actor actor;

    // act(delta): true when the action is done
    public abstract boolean act(float p0);

    // setActor(actor)
    public void setActor(com.badlogic.gdx.scenes.scene2d.Actor p0) { actor = p0; }

    // restart(): runs again from the start (repeat)
    public void restart() {  }
}
