// Stand-in for libGDX Stage: a plain replacement with only the members this game calls.
// The stage holds a root group; act and draw go down the tree. A touch down is hit-tested against
// the visible, touchable actors (stage coordinates have y up, so the screen y is flipped against the
// screen height) and fired at the actor found; the listeners that took it get the touch up, which
// is where a click is recognised. A key down goes to the keyboard-focus actor (a shown dialog).
// Each answers false when no listener took the event, so an InputMultiplexer passes it on.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

public class Stage implements InputProcessor {
    private final Group root = new Group();
    private final SpriteBatch batch = new SpriteBatch();
    private final java.util.List<TouchFocus> touchFocuses = new java.util.ArrayList<>();
    private Actor keyboardFocus;

    protected Stage() {
        root.setStage(this);
    }
    public Stage(ExtendViewport p0) {
        this();
    }
    public void draw() {
        if (!root.isVisible())
            return;
        batch.begin();
        root.draw(batch, 1);
        batch.end();
    }
    public void act(float p0) { root.act(p0); }
    public void addActor(Actor p0) { root.addActor(p0); }
    public void dispose() {
        clear();
        batch.dispose();
    }
    public void clear() {
        root.clearChildren();
        touchFocuses.clear();
        keyboardFocus = null;
    }
    public Group getRoot() { return root; }
    public Actor getKeyboardFocus() { return keyboardFocus; }
    public void setKeyboardFocus(Actor p0) { keyboardFocus = p0; }
    // Stage and screen coincide here, so the area is the scissor
    public void calculateScissors(Rectangle p0, Rectangle p1) { p1.set(p0.x, p0.y, p0.width, p0.height); }

    // A listener that took a touch down gets the touch up of that pointer
    public void addTouchFocus(EventListener p0, Actor p1, Actor p2, int p3, int p4) {
        touchFocuses.add(new TouchFocus(p0, p1, p2, p3, p4));
    }

    public boolean keyDown(int p0) {
        Actor target = keyboardFocus != null && keyboardFocus.getStage() == this ? keyboardFocus : root;
        InputEvent event = new InputEvent();
        event.setStage(this);
        event.setType(InputEvent.Type.keyDown);
        event.setKeyCode(p0);
        return target.fire(event);
    }
    // No listener here takes it
    public boolean keyUp(int p0) { return false; }
    // No listener here takes it
    public boolean keyTyped(char p0) { return false; }
    public boolean touchDown(int p0, int p1, int p2, int p3) {
        float stageX = p0;
        float stageY = Gdx.graphics.getHeight() - p1;
        Actor target = root.hit(stageX, stageY, true);
        if (target == null)
            return false;
        InputEvent event = new InputEvent();
        event.setStage(this);
        event.setType(InputEvent.Type.touchDown);
        event.setStageX(stageX);
        event.setStageY(stageY);
        event.setPointer(p2);
        event.setButton(p3);
        return target.fire(event);
    }
    public boolean touchUp(int p0, int p1, int p2, int p3) {
        boolean handled = false;
        for (TouchFocus focus : new java.util.ArrayList<>(touchFocuses)) {
            if (focus.pointer != p2 || focus.button != p3)
                continue;
            touchFocuses.remove(focus);
            InputEvent event = new InputEvent();
            event.setStage(this);
            event.setType(InputEvent.Type.touchUp);
            event.setStageX(p0);
            event.setStageY(Gdx.graphics.getHeight() - p1);
            event.setPointer(p2);
            event.setButton(p3);
            event.setTarget(focus.target);
            event.setListenerActor(focus.listenerActor);
            if (focus.listener.handle(event))
                event.handle();
            handled |= event.isHandled();
        }
        return handled;
    }
    // No listener here takes it
    public boolean touchDragged(int p0, int p1, int p2) { return false; }
    // No listener here takes it
    public boolean mouseMoved(int p0, int p1) { return false; }
    // No listener here takes it
    public boolean scrolled(int p0) { return false; }

    private static class TouchFocus {
        final EventListener listener;
        final Actor listenerActor, target;
        final int pointer, button;

        TouchFocus(EventListener listener, Actor listenerActor, Actor target, int pointer, int button) {
            this.listener = listener;
            this.listenerActor = listenerActor;
            this.target = target;
            this.pointer = pointer;
            this.button = button;
        }
    }
}
