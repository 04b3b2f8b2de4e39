// Stand-in for libGDX Group: a plain replacement with only the members this game calls.
// A group holds its children in order; it acts and draws them, and hit-tests them front to back.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.Batch;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Group extends Actor {
    private final List<Actor> children = new ArrayList<>();
    private boolean transform = true;

    public void addActor(Actor actor) {
        if (actor.getParent() != null)
            actor.getParent().removeActor(actor);
        children.add(actor);
        actor.setParent(this);
        actor.setStage(getStage());
    }
    public boolean removeActor(Actor actor) {
        if (!children.remove(actor))
            return false;
        actor.setParent(null);
        actor.setStage(null);
        return true;
    }
    public void setTransform(boolean transform) { this.transform = transform; }
    public void clearChildren() {
        for (Actor child : new ArrayList<>(children))
            removeActor(child);
    }
    public List<Actor> getChildren() { return Collections.unmodifiableList(children); }

    @Override
    public void setStage(Stage stage) {
        super.setStage(stage);
        for (Actor child : children)
            child.setStage(stage);
    }

    // The group's actions, then its children
    @Override
    public void act(float delta) {
        super.act(delta);
        for (Actor child : new ArrayList<>(children))
            child.act(delta);
    }

    // The visible children, in order
    @Override
    public void draw(Batch batch, float parentAlpha) {
        float alpha = parentAlpha * getColor().a;
        for (Actor child : new ArrayList<>(children)) {
            if (child.isVisible())
                child.draw(batch, alpha);
        }
    }

    // hit: the front-most visible child under the point, else the group itself
    @Override
    public Actor hit(float x, float y, boolean touchable) {
        if (touchable && getTouchable() == Touchable.disabled)
            return null;
        for (int i = children.size() - 1; i >= 0; i--) {
            Actor child = children.get(i);
            if (!child.isVisible())
                continue;
            float[] point = child.parentToLocalCoordinates(x, y);
            Actor hit = child.hit(point[0], point[1], touchable);
            if (hit != null)
                return hit;
        }
        return super.hit(x, y, touchable);
    }
}
