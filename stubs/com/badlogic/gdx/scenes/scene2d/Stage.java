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
import java.util.ArrayList;
import java.util.List;

public class Stage implements InputProcessor {
    private final Group root = new Group();
    private final SpriteBatch batch = new SpriteBatch();
    private final List<TouchFocus> touchFocuses = new ArrayList<>();
    private Actor keyboardFocus;

    protected Stage() {
        root.setStage(this);
    }
    public Stage(ExtendViewport viewport) {
        this();
    }
    public void draw() {
        if (!root.isVisible())
            return;
        batch.begin();
        root.draw(batch, 1);
        batch.end();
    }
    public void act(float delta) { root.act(delta); }
    public void addActor(Actor actor) { root.addActor(actor); }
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
    public void setKeyboardFocus(Actor actor) { keyboardFocus = actor; }
    // Stage and screen coincide here, so the area is the scissor
    public void calculateScissors(Rectangle localRect, Rectangle scissorRect) { scissorRect.set(localRect.x, localRect.y, localRect.width, localRect.height); }

    // A listener that took a touch down gets the touch up of that pointer
    public void addTouchFocus(EventListener listener, Actor listenerActor, Actor target, int pointer, int button) {
        touchFocuses.add(new TouchFocus(listener, listenerActor, target, pointer, button));
    }

    public boolean keyDown(int keyCode) {
        Actor target = keyboardFocus != null && keyboardFocus.getStage() == this ? keyboardFocus : root;
        InputEvent event = new InputEvent();
        event.setStage(this);
        event.setType(InputEvent.Type.keyDown);
        event.setKeyCode(keyCode);
        return target.fire(event);
    }
    // No listener here takes it
    public boolean keyUp(int keyCode) { return false; }
    // No listener here takes it
    public boolean keyTyped(char character) { return false; }
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        float stageX = screenX;
        float stageY = Gdx.graphics.getHeight() - screenY;
        Actor target = root.hit(stageX, stageY, true);
        if (target == null)
            return false;
        InputEvent event = new InputEvent();
        event.setStage(this);
        event.setType(InputEvent.Type.touchDown);
        event.setStageX(stageX);
        event.setStageY(stageY);
        event.setPointer(pointer);
        event.setButton(button);
        return target.fire(event);
    }
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        boolean handled = false;
        for (TouchFocus focus : new ArrayList<>(touchFocuses)) {
            if (focus.pointer != pointer || focus.button != button)
                continue;
            touchFocuses.remove(focus);
            InputEvent event = new InputEvent();
            event.setStage(this);
            event.setType(InputEvent.Type.touchUp);
            event.setStageX(screenX);
            event.setStageY(Gdx.graphics.getHeight() - screenY);
            event.setPointer(pointer);
            event.setButton(button);
            event.setTarget(focus.target);
            event.setListenerActor(focus.listenerActor);
            if (focus.listener.handle(event))
                event.handle();
            handled |= event.isHandled();
        }
        return handled;
    }
    // No listener here takes it
    public boolean touchDragged(int screenX, int screenY, int pointer) { return false; }
    // No listener here takes it
    public boolean mouseMoved(int screenX, int screenY) { return false; }
    // No listener here takes it
    public boolean scrolled(int amount) { return false; }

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
