// Stand-in for libGDX Action: a plain replacement with only the members this game calls.
// An action is run by its actor's act until act answers true.
package com.badlogic.gdx.scenes.scene2d;

public abstract class Action {
    protected Actor actor;

    // True when the action is done
    public abstract boolean act(float delta);

    public void setActor(Actor actor) { this.actor = actor; }

    // Runs again from the start (repeat)
    public void restart() {  }
}
