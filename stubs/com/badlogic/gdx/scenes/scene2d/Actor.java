// Stand-in for libGDX Actor: a plain replacement with only the members this game calls.
// An actor keeps its place in the tree, its bounds, origin, scale, rotation, colour, visibility and
// touchability; act runs its actions over time and fire hands an event to its listeners and then to
// those of each ancestor. Nothing is rendered: draw only runs the drawing code of the game's actors.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;

public class Actor {
    private Stage stage;
    private Group parent;
    private final java.util.List<EventListener> listeners = new java.util.ArrayList<>();
    private final java.util.List<Action> actions = new java.util.ArrayList<>();
    private float x, y, width, height, originX, originY, scaleX = 1, scaleY = 1, rotation;
    private final Color color = new Color(1, 1, 1, 1);
    private boolean visible = true;
    private Touchable touchable = Touchable.enabled;

    public float getX() { return x; }
    public float getY() { return y; }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public float getOriginX() { return originX; }
    public float getOriginY() { return originY; }
    public float getScaleX() { return scaleX; }
    public float getScaleY() { return scaleY; }
    public float getRotation() { return rotation; }
    public void setX(float p0) { x = p0; }
    public void setY(float p0) { y = p0; }
    public void setPosition(float p0, float p1) {
        setX(p0);
        setY(p1);
    }
    public void setSize(float p0, float p1) {
        setWidth(p0);
        setHeight(p1);
    }
    public void setOrigin(float p0, float p1) {
        setOriginX(p0);
        setOriginY(p1);
    }
    public void setOriginX(float p0) { originX = p0; }
    public void setOriginY(float p0) { originY = p0; }
    public void setScale(float p0, float p1) {
        setScaleX(p0);
        setScaleY(p1);
    }
    public void setScale(float p0) { setScale(p0, p0); }
    public void setScaleX(float p0) { scaleX = p0; }
    public void setScaleY(float p0) { scaleY = p0; }
    public void setRotation(float p0) { rotation = p0; }
    public void setWidth(float p0) {
        width = p0;
        sizeChanged();
    }
    public void setHeight(float p0) {
        height = p0;
        sizeChanged();
    }
    // A hook for widgets that lay themselves out again at their next draw
    protected void sizeChanged() {  }
    // The actor's tint; the alpha actions change its alpha
    public Color getColor() { return color; }
    public void setVisible(boolean p0) { visible = p0; }
    public boolean isVisible() { return visible; }
    // An actor of its own draws nothing
    public void draw(Batch p0, float p1) {  }
    // Runs the actions; a finished action is removed
    public void act(float p0) {
        for (Action action : new java.util.ArrayList<>(actions)) {
            if (actions.contains(action) && action.act(p0)) {
                actions.remove(action);
                action.setActor(null);
            }
        }
    }
    public void addAction(Action p0) {
        p0.setActor(this);
        actions.add(p0);
    }
    public void removeAction(Action p0) {
        if (actions.remove(p0))
            p0.setActor(null);
    }
    public boolean addListener(EventListener p0) {
        if (listeners.contains(p0))
            return false;
        listeners.add(p0);
        return true;
    }
    public boolean removeListener(EventListener p0) { return listeners.remove(p0); }
    public void setTouchable(Touchable p0) { touchable = p0; }
    public Touchable getTouchable() { return touchable; }
    public Stage getStage() { return stage; }
    // Set by the group the actor is added to
    public void setStage(Stage p0) { stage = p0; }
    public Group getParent() { return parent; }
    void setParent(Group p0) { parent = p0; }
    // Takes the actor out of its parent
    public boolean remove() {
        if (parent == null)
            return false;
        return parent.removeActor(this);
    }
    // In libGDX the widgets' own; here validate runs it on any actor
    public void layout() {  }

    // The listeners of this actor, then those of each ancestor; true if one handled it
    public boolean fire(InputEvent p0) {
        if (p0.getStage() == null)
            p0.setStage(getStage());
        p0.setTarget(this);
        for (Actor actor = this; actor != null; actor = actor.parent) {
            p0.setListenerActor(actor);
            for (EventListener listener : new java.util.ArrayList<>(actor.listeners)) {
                if (listener.handle(p0))
                    p0.handle();
            }
        }
        return p0.isHandled();
    }

    // This actor if the point (in its own coordinates) is inside it
    public Actor hit(float p0, float p1, boolean p2) {
        if (p2 && touchable != Touchable.enabled)
            return null;
        return p0 >= 0 && p0 < width && p1 >= 0 && p1 < height ? this : null;
    }

    public float[] parentToLocalCoordinates(float p0, float p1) {
        if (scaleX == 1 && scaleY == 1)
            return new float[] {p0 - x, p1 - y};
        return new float[] {(p0 - x - originX) / scaleX + originX, (p1 - y - originY) / scaleY + originY};
    }

    public float[] stageToLocalCoordinates(float p0, float p1) {
        float[] point = parent == null ? new float[] {p0, p1} : parent.stageToLocalCoordinates(p0, p1);
        return parentToLocalCoordinates(point[0], point[1]);
    }

    public boolean isDescendantOf(Actor p0) {
        for (Actor actor = this; actor != null; actor = actor.parent) {
            if (actor == p0)
                return true;
        }
        return false;
    }
}
