// Stand-in for libGDX ClickListener: a plain replacement with only the members this game calls.
// A touch down on the listener's actor presses it (and, on a stage, makes the listener the touch
// focus of that pointer); the touch up of the same pointer over the actor, or within the tap square
// of the touch down, is a click and runs clicked with the actor's local coordinates.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class ClickListener implements EventListener {
    private static final float TAP_SQUARE_SIZE = 14;
    private boolean pressed;
    private int pressedPointer = -1;
    private float touchDownX, touchDownY;

    public boolean handle(InputEvent event) {
        Actor actor = event.getListenerActor();
        float[] point = actor.stageToLocalCoordinates(event.getStageX(), event.getStageY());
        if (event.getType() == InputEvent.Type.touchDown) {
            if (pressed)
                return false;
            pressed = true;
            pressedPointer = event.getPointer();
            touchDownX = point[0];
            touchDownY = point[1];
            if (event.getStage() != null)
                event.getStage().addTouchFocus(this, actor, event.getTarget(), event.getPointer(), event.getButton());
            return true;
        }
        if (event.getType() == InputEvent.Type.touchUp) {
            if (!pressed || event.getPointer() != pressedPointer)
                return false;
            pressed = false;
            pressedPointer = -1;
            if (isOver(actor, point[0], point[1]))
                clicked(event, point[0], point[1]);
            return true;
        }
        return false;
    }

    private boolean isOver(Actor actor, float x, float y) {
        Actor hit = actor.hit(x, y, true);
        if (hit == null || !hit.isDescendantOf(actor))
            return Math.abs(x - touchDownX) < TAP_SQUARE_SIZE && Math.abs(y - touchDownY) < TAP_SQUARE_SIZE;
        return true;
    }

    public void clicked(InputEvent event, float x, float y) {  }
}
