// Stand-in for libGDX InputEvent: a plain replacement with only the members this game calls.
// An input event (touch down/up, key down) with its stage coordinates.
package com.badlogic.gdx.scenes.scene2d;

public class InputEvent {
    // InputEvent.Type: the kinds the stage fires
    public enum Type {
        touchDown, touchUp, keyDown
    }

    private Type type;
    private Stage stage;
    private Actor target, listenerActor;
    private float stageX, stageY;
    private int pointer, button, keyCode;
    private boolean handled;

    public Type getType() { return type; }
    public void setType(Type p0) { type = p0; }
    public Stage getStage() { return stage; }
    public void setStage(Stage p0) { stage = p0; }
    // the actor the event was fired at
    public Actor getTarget() { return target; }
    public void setTarget(Actor p0) { target = p0; }
    // the actor whose listener is being notified
    public Actor getListenerActor() { return listenerActor; }
    public void setListenerActor(Actor p0) { listenerActor = p0; }
    public float getStageX() { return stageX; }
    public void setStageX(float p0) { stageX = p0; }
    public float getStageY() { return stageY; }
    public void setStageY(float p0) { stageY = p0; }
    public int getPointer() { return pointer; }
    public void setPointer(int p0) { pointer = p0; }
    public int getButton() { return button; }
    public void setButton(int p0) { button = p0; }
    public int getKeyCode() { return keyCode; }
    public void setKeyCode(int p0) { keyCode = p0; }
    // A listener took the event
    public void handle() { handled = true; }
    public boolean isHandled() { return handled; }
}
