// Stand-in for libGDX Actor: a plain replacement with only the members this game calls.
// An actor keeps its place in the tree, its bounds, origin, scale, rotation, colour, visibility and
// touchability; act runs its actions over time and fire hands an event to its listeners and then to
// those of each ancestor. Nothing is rendered: draw only runs the drawing code of the game's actors.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import java.util.ArrayList;
import java.util.List;

public class Actor {
    private Stage stage;
    private Group parent;
    private final List<EventListener> listeners = new ArrayList<>();
    private final List<Action> actions = new ArrayList<>();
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
    public void setX(float x) { this.x = x; }
    public void setY(float y) { this.y = y; }
    public void setPosition(float x, float y) {
        setX(x);
        setY(y);
    }
    public void setSize(float width, float height) {
        setWidth(width);
        setHeight(height);
    }
    public void setOrigin(float originX, float originY) {
        setOriginX(originX);
        setOriginY(originY);
    }
    public void setOriginX(float originX) { this.originX = originX; }
    public void setOriginY(float originY) { this.originY = originY; }
    public void setScale(float scaleX, float scaleY) {
        setScaleX(scaleX);
        setScaleY(scaleY);
    }
    public void setScale(float scaleXY) { setScale(scaleXY, scaleXY); }
    public void setScaleX(float scaleX) { this.scaleX = scaleX; }
    public void setScaleY(float scaleY) { this.scaleY = scaleY; }
    public void setRotation(float degrees) { rotation = degrees; }
    public void setWidth(float width) {
        this.width = width;
        sizeChanged();
    }
    public void setHeight(float height) {
        this.height = height;
        sizeChanged();
    }
    // A hook for widgets that lay themselves out again at their next draw
    protected void sizeChanged() {  }
    // The actor's tint; the alpha actions change its alpha
    public Color getColor() { return color; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public boolean isVisible() { return visible; }
    // An actor of its own draws nothing
    public void draw(Batch batch, float parentAlpha) {  }
    // Runs the actions; a finished action is removed
    public void act(float delta) {
        for (Action action : new ArrayList<>(actions)) {
            if (actions.contains(action) && action.act(delta)) {
                actions.remove(action);
                action.setActor(null);
            }
        }
    }
    public void addAction(Action action) {
        action.setActor(this);
        actions.add(action);
    }
    public void removeAction(Action action) {
        if (actions.remove(action))
            action.setActor(null);
    }
    public boolean addListener(EventListener listener) {
        if (listeners.contains(listener))
            return false;
        listeners.add(listener);
        return true;
    }
    public boolean removeListener(EventListener listener) { return listeners.remove(listener); }
    public void setTouchable(Touchable touchable) { this.touchable = touchable; }
    public Touchable getTouchable() { return touchable; }
    public Stage getStage() { return stage; }
    // Set by the group the actor is added to
    public void setStage(Stage stage) { this.stage = stage; }
    public Group getParent() { return parent; }
    void setParent(Group parent) { this.parent = parent; }
    // Takes the actor out of its parent
    public boolean remove() {
        if (parent == null)
            return false;
        return parent.removeActor(this);
    }
    // In libGDX the widgets' own; here validate runs it on any actor
    public void layout() {  }

    // The listeners of this actor, then those of each ancestor; true if one handled it
    public boolean fire(InputEvent event) {
        if (event.getStage() == null)
            event.setStage(getStage());
        event.setTarget(this);
        for (Actor actor = this; actor != null; actor = actor.parent) {
            event.setListenerActor(actor);
            for (EventListener listener : new ArrayList<>(actor.listeners)) {
                if (listener.handle(event))
                    event.handle();
            }
        }
        return event.isHandled();
    }

    // This actor if the point (in its own coordinates) is inside it
    public Actor hit(float x, float y, boolean touchable) {
        if (touchable && this.touchable != Touchable.enabled)
            return null;
        return x >= 0 && x < width && y >= 0 && y < height ? this : null;
    }

    public float[] parentToLocalCoordinates(float parentX, float parentY) {
        if (scaleX == 1 && scaleY == 1)
            return new float[] {parentX - x, parentY - y};
        return new float[] {(parentX - x - originX) / scaleX + originX, (parentY - y - originY) / scaleY + originY};
    }

    public float[] stageToLocalCoordinates(float stageX, float stageY) {
        float[] point = parent == null ? new float[] {stageX, stageY} : parent.stageToLocalCoordinates(stageX, stageY);
        return parentToLocalCoordinates(point[0], point[1]);
    }

    public boolean isDescendantOf(Actor ancestor) {
        for (Actor actor = this; actor != null; actor = actor.parent) {
            if (actor == ancestor)
                return true;
        }
        return false;
    }
}
