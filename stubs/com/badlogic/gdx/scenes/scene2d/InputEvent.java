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
    public void setType(Type type) { this.type = type; }
    public Stage getStage() { return stage; }
    public void setStage(Stage stage) { this.stage = stage; }
    // the actor the event was fired at
    public Actor getTarget() { return target; }
    public void setTarget(Actor targetActor) { target = targetActor; }
    // the actor whose listener is being notified
    public Actor getListenerActor() { return listenerActor; }
    public void setListenerActor(Actor listenerActor) { this.listenerActor = listenerActor; }
    public float getStageX() { return stageX; }
    public void setStageX(float stageX) { this.stageX = stageX; }
    public float getStageY() { return stageY; }
    public void setStageY(float stageY) { this.stageY = stageY; }
    public int getPointer() { return pointer; }
    public void setPointer(int pointer) { this.pointer = pointer; }
    public int getButton() { return button; }
    public void setButton(int button) { this.button = button; }
    public int getKeyCode() { return keyCode; }
    public void setKeyCode(int keyCode) { this.keyCode = keyCode; }
    // A listener took the event
    public void handle() { handled = true; }
    public boolean isHandled() { return handled; }
}
