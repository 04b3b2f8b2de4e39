// Stand-in for libGDX Stage (obfuscated name): a plain replacement with only the members this game calls.
// The stage holds a root group; act and draw go down the tree. A touch down is hit-tested against
// the visible, touchable actors (stage coordinates have y up, so the screen y is flipped against the
// screen height) and fired at the actor found; the listeners that took it get the touch up, which
// is where a click is recognised. A key down goes to the keyboard-focus actor (a shown dialog).
// Each answers false when no listener took the event, so an InputMultiplexer passes it on.
package com.badlogic.gdx.f.a;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

public class h implements com.badlogic.gdx.k {
    private final com.badlogic.gdx.scenes.scene2d.Group root = new com.badlogic.gdx.scenes.scene2d.Group();
    private final SpriteBatch batch = new SpriteBatch();
    private final java.util.List<TouchFocus> touchFocuses = new java.util.ArrayList<>();
    private com.badlogic.gdx.scenes.scene2d.Actor keyboardFocus;

    protected h() {
        root.setStage(this);
    }
    // Stage(Viewport)
    public h(ExtendViewport p0) {
        this();
    }
    // draw()
    public void a() {
        if (!root.isVisible())
            return;
        batch.begin();
        root.draw(batch, 1);
        batch.end();
    }
    // act(delta)
    public void a(float p0) { root.act(p0); }
    // addActor(Actor)
    public void b(com.badlogic.gdx.scenes.scene2d.Actor p0) { root.b(p0); }
    // dispose()
    public void c() {
        e();
        batch.dispose();
    }
    // clear()
    public void e() {
        root.x();
        touchFocuses.clear();
        keyboardFocus = null;
    }
    // getRoot()
    public com.badlogic.gdx.scenes.scene2d.Group getRoot() { return root; }
    // getKeyboardFocus()
    public com.badlogic.gdx.scenes.scene2d.Actor getKeyboardFocus() { return keyboardFocus; }
    // setKeyboardFocus(actor)
    public void setKeyboardFocus(com.badlogic.gdx.scenes.scene2d.Actor p0) { keyboardFocus = p0; }
    // calculateScissors(area, scissor): stage and screen coincide here, so the area is the scissor
    public void a(Rectangle p0, Rectangle p1) { p1.set(p0.x, p0.y, p0.width, p0.height); }
    // calculateScissors (real name)
    public void calculateScissors(Rectangle p0, Rectangle p1) {
        p1.set(p0.x, p0.y, p0.width, p0.height);
    }

    // addTouchFocus: a listener that took a touch down gets the touch up of that pointer
    public void addTouchFocus(d p0, com.badlogic.gdx.scenes.scene2d.Actor p1, com.badlogic.gdx.scenes.scene2d.Actor p2, int p3, int p4) {
        touchFocuses.add(new TouchFocus(p0, p1, p2, p3, p4));
    }

    // keyDown(keycode)
    public boolean a(int p0) {
        com.badlogic.gdx.scenes.scene2d.Actor target = keyboardFocus != null && keyboardFocus.getStage() == this ? keyboardFocus : root;
        f_2 event = new f_2();
        event.setStage(this);
        event.setType(com.badlogic.gdx.scenes.scene2d.InputEvent.Type.keyDown);
        event.setKeyCode(p0);
        return target.fire(event);
    }
    // keyUp(keycode): no listener here takes it
    public boolean b(int p0) { return false; }
    // keyTyped(char): no listener here takes it
    public boolean a(char p0) { return false; }
    // touchDown(x,y,pointer,button)
    public boolean a(int p0, int p1, int p2, int p3) {
        float stageX = p0;
        float stageY = com.badlogic.gdx.Gdx.graphics.c() - p1;
        com.badlogic.gdx.scenes.scene2d.Actor target = root.hit(stageX, stageY, true);
        if (target == null)
            return false;
        f_2 event = new f_2();
        event.setStage(this);
        event.setType(com.badlogic.gdx.scenes.scene2d.InputEvent.Type.touchDown);
        event.setStageX(stageX);
        event.setStageY(stageY);
        event.setPointer(p2);
        event.setButton(p3);
        return target.fire(event);
    }
    // touchUp(x,y,pointer,button)
    public boolean b(int p0, int p1, int p2, int p3) {
        boolean handled = false;
        for (TouchFocus focus : new java.util.ArrayList<>(touchFocuses)) {
            if (focus.pointer != p2 || focus.button != p3)
                continue;
            touchFocuses.remove(focus);
            f_2 event = new f_2();
            event.setStage(this);
            event.setType(com.badlogic.gdx.scenes.scene2d.InputEvent.Type.touchUp);
            event.setStageX(p0);
            event.setStageY(com.badlogic.gdx.Gdx.graphics.c() - p1);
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
    // touchDragged(x,y,pointer): no listener here takes it
    public boolean a(int p0, int p1, int p2) { return false; }
    // mouseMoved(x,y): no listener here takes it
    public boolean b(int p0, int p1) { return false; }
    // scrolled(amount): no listener here takes it
    public boolean c(int p0) { return false; }

    private static class TouchFocus {
        final d listener;
        final com.badlogic.gdx.scenes.scene2d.Actor listenerActor, target;
        final int pointer, button;

        TouchFocus(d listener, com.badlogic.gdx.scenes.scene2d.Actor listenerActor, com.badlogic.gdx.scenes.scene2d.Actor target, int pointer, int button) {
            this.listener = listener;
            this.listenerActor = listenerActor;
            this.target = target;
            this.pointer = pointer;
            this.button = button;
        }
    }
}
