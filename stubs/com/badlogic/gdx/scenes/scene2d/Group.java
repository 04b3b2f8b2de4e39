// Stand-in for libGDX Group: a plain replacement with only the members this game calls.
// A group holds its children in order; it acts and draws them, and hit-tests them front to back.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.Batch;

public class Group extends Actor {
    private final java.util.List<Actor> children = new java.util.ArrayList<>();
    private boolean transform = true;

    public void addActor(Actor p0) {
        if (p0.getParent() != null)
            p0.getParent().removeActor(p0);
        children.add(p0);
        p0.setParent(this);
        p0.setStage(getStage());
    }
    public boolean removeActor(Actor p0) {
        if (!children.remove(p0))
            return false;
        p0.setParent(null);
        p0.setStage(null);
        return true;
    }
    public void setTransform(boolean p0) { transform = p0; }
    // clearChildren()/clear()
    public void clearChildren() {
        for (Actor child : new java.util.ArrayList<>(children))
            removeActor(child);
    }
    public java.util.List<Actor> getChildren() { return java.util.Collections.unmodifiableList(children); }

    @Override
    public void setStage(Stage p0) {
        super.setStage(p0);
        for (Actor child : children)
            child.setStage(p0);
    }

    // act(delta): the group's actions, then its children
    @Override
    public void act(float p0) {
        super.act(p0);
        for (Actor child : new java.util.ArrayList<>(children))
            child.act(p0);
    }

    // draw(Batch, parentAlpha): the visible children, in order
    @Override
    public void draw(Batch p0, float p1) {
        float alpha = p1 * getColor().a;
        for (Actor child : new java.util.ArrayList<>(children)) {
            if (child.isVisible())
                child.draw(p0, alpha);
        }
    }

    // hit: the front-most visible child under the point, else the group itself
    @Override
    public Actor hit(float p0, float p1, boolean p2) {
        if (p2 && getTouchable() == Touchable.disabled)
            return null;
        for (int i = children.size() - 1; i >= 0; i--) {
            Actor child = children.get(i);
            if (!child.isVisible())
                continue;
            float[] point = child.parentToLocalCoordinates(p0, p1);
            Actor hit = child.hit(point[0], point[1], p2);
            if (hit != null)
                return hit;
        }
        return super.hit(p0, p1, p2);
    }
}
