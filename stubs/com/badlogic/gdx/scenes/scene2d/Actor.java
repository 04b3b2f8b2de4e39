// Stand-in for libGDX Actor: a plain replacement with only the members this game calls.
// An actor keeps its place in the tree, its bounds, origin, scale, rotation, colour, visibility and
// touchability; act runs its actions over time and fire hands an event to its listeners and then to
// those of each ancestor. Nothing is rendered: draw only runs the drawing code of the game's actors.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;

public class Actor {
    private com.badlogic.gdx.f.a.h stage;
    private Group parent;
    private final java.util.List<com.badlogic.gdx.f.a.d> listeners = new java.util.ArrayList<>();
    private final java.util.List<com.badlogic.gdx.f.a.a_2> actions = new java.util.ArrayList<>();
    private float x, y, width, height, originX, originY, scaleX = 1, scaleY = 1, rotation;
    private final Color color = new Color(1, 1, 1, 1);
    private boolean visible = true;
    private Touchable touchable = Touchable.enabled;

    // getX()
    public float E() { return x; }
    // getY()
    public float F() { return y; }
    // getWidth()
    public float G() { return width; }
    // getHeight()
    public float H() { return height; }
    // getOriginX()
    public float N() { return originX; }
    // getOriginY()
    public float O() { return originY; }
    // getScaleX()
    public float P() { return scaleX; }
    // getScaleY()
    public float Q() { return scaleY; }
    // getRotation()
    public float R() { return rotation; }
    // getX (real name)
    public float getX() { return x; }
    // getY (real name)
    public float getY() { return y; }
    // getWidth (real name)
    public float getWidth() { return width; }
    // getOriginX (real name)
    public float getOriginX() { return originX; }
    // getOriginY (real name)
    public float getOriginY() { return originY; }
    // getRotation (real name)
    public float getRotation() { return rotation; }
    // setX(x)
    public void e(float p0) { x = p0; }
    // setX (real name)
    public void setX(float p0) { e(p0); }
    // setY(y)
    public void f(float p0) { y = p0; }
    // setY (real name)
    public void setY(float p0) { f(p0); }
    // setPosition(x,y)
    public void c(float p0, float p1) {
        e(p0);
        f(p1);
    }
    // setSize(w,h)
    public void e(float p0, float p1) {
        g(p0);
        h(p1);
    }
    // setOrigin(x,y)
    public void f(float p0, float p1) {
        i(p0);
        j(p1);
    }
    // setOrigin (real name)
    public void setOrigin(float p0, float p1) { f(p0, p1); }
    // setOriginX
    public void i(float p0) { originX = p0; }
    // setOriginX (real name)
    public void setOriginX(float p0) { i(p0); }
    // setOriginY
    public void j(float p0) { originY = p0; }
    // setOriginY (real name)
    public void setOriginY(float p0) { j(p0); }
    // setScale(sx,sy)
    public void g(float p0, float p1) {
        k(p0);
        l(p1);
    }
    // setScale(s)
    public void m(float p0) { g(p0, p0); }
    // setScaleX
    public void k(float p0) { scaleX = p0; }
    // setScaleX (real name)
    public void setScaleX(float p0) { k(p0); }
    // setScaleY
    public void l(float p0) { scaleY = p0; }
    // setRotation(deg)
    public void n(float p0) { rotation = p0; }
    // setRotation (real name)
    public void setRotation(float p0) { n(p0); }
    // setWidth(w)
    public void g(float p0) {
        width = p0;
        sizeChanged();
    }
    // setWidth (real name)
    public void setWidth(float p0) { g(p0); }
    // setHeight(h)
    public void h(float p0) {
        height = p0;
        sizeChanged();
    }
    // setHeight (real name)
    public void setHeight(float p0) { h(p0); }
    // sizeChanged(): a hook for widgets that lay themselves out again at their next draw
    protected void sizeChanged() {  }
    // getColor(): the actor's tint; the alpha actions change its alpha
    public Color getColor() { return color; }
    // setVisible (real name)
    public void setVisible(boolean p0) { visible = p0; }
    // setVisible (obf; hides the spin and hit buttons)
    public void b(boolean p0) { setVisible(p0); }
    // isVisible (real name)
    public boolean isVisible() { return visible; }
    // draw(Batch, parentAlpha) (overridden by many); an actor of its own draws nothing
    public void a(Batch p0, float p1) {  }
    // draw (REAL name): what the tree and the game call; it runs the drawing under either name
    public void draw(Batch p0, float p1) { a(p0, p1); }
    // act(delta) (overridden): runs the actions; a finished action is removed
    public void a(float p0) {
        for (com.badlogic.gdx.f.a.a_2 action : new java.util.ArrayList<>(actions)) {
            if (actions.contains(action) && action.act(p0)) {
                actions.remove(action);
                action.setActor(null);
            }
        }
    }
    // act (real name)
    public void act(float p0) { a(p0); }
    // addAction(Action)
    public void b(com.badlogic.gdx.f.a.a_2 p0) {
        p0.setActor(this);
        actions.add(p0);
    }
    // removeAction(Action) (only WheelContestDialog:446; b is addAction at every other site)
    public void a(com.badlogic.gdx.f.a.a_2 p0) {
        if (actions.remove(p0))
            p0.setActor(null);
    }
    // addListener(EventListener)
    public boolean a(com.badlogic.gdx.f.a.d p0) {
        if (listeners.contains(p0))
            return false;
        listeners.add(p0);
        return true;
    }
    // removeListener(EventListener)
    public boolean b(com.badlogic.gdx.f.a.d p0) { return listeners.remove(p0); }
    // setTouchable(Touchable obf)
    public void a(com.badlogic.gdx.f.a.i p0) { touchable = Touchable.valueOf(p0.name()); }
    // setTouchable(Touchable real)
    public void a(com.badlogic.gdx.scenes.scene2d.Touchable p0) { touchable = p0; }
    // setTouchable (real name)
    public void setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable p0) { touchable = p0; }
    // getTouchable()
    public Touchable getTouchable() { return touchable; }
    // getStage() (real)
    public com.badlogic.gdx.f.a.h getStage() { return stage; }
    // getStage() (obf)
    public com.badlogic.gdx.f.a.h y() { return stage; }
    // setStage: set by the group the actor is added to
    public void setStage(com.badlogic.gdx.f.a.h p0) { stage = p0; }
    // getParent()
    public Group getParent() { return parent; }
    void setParent(Group p0) { parent = p0; }
    // remove(): takes the actor out of its parent
    public boolean remove() {
        if (parent == null)
            return false;
        return parent.removeActor(this);
    }
    // ?() no-arg; BounceGroup overrides b() and calls super.b() (layout()-like)
    public void b() {  }

    // fire(event): the listeners of this actor, then those of each ancestor; true if one handled it
    public boolean fire(InputEvent p0) {
        if (p0.getStage() == null)
            p0.setStage(getStage());
        p0.setTarget(this);
        for (Actor actor = this; actor != null; actor = actor.parent) {
            p0.setListenerActor(actor);
            for (com.badlogic.gdx.f.a.d listener : new java.util.ArrayList<>(actor.listeners)) {
                if (listener.handle(p0))
                    p0.handle();
            }
        }
        return p0.isHandled();
    }

    // hit(x, y, touchable): this actor if the point (in its own coordinates) is inside it
    public Actor hit(float p0, float p1, boolean p2) {
        if (p2 && touchable != Touchable.enabled)
            return null;
        return p0 >= 0 && p0 < width && p1 >= 0 && p1 < height ? this : null;
    }

    // parentToLocalCoordinates (no rotation)
    public float[] parentToLocalCoordinates(float p0, float p1) {
        if (scaleX == 1 && scaleY == 1)
            return new float[] {p0 - x, p1 - y};
        return new float[] {(p0 - x - originX) / scaleX + originX, (p1 - y - originY) / scaleY + originY};
    }

    // stageToLocalCoordinates (no rotation)
    public float[] stageToLocalCoordinates(float p0, float p1) {
        float[] point = parent == null ? new float[] {p0, p1} : parent.stageToLocalCoordinates(p0, p1);
        return parentToLocalCoordinates(point[0], point[1]);
    }

    // isDescendantOf(actor)
    public boolean isDescendantOf(Actor p0) {
        for (Actor actor = this; actor != null; actor = actor.parent) {
            if (actor == p0)
                return true;
        }
        return false;
    }
}
