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

    public boolean handle(InputEvent p0) {
        Actor actor = p0.getListenerActor();
        float[] point = actor.stageToLocalCoordinates(p0.getStageX(), p0.getStageY());
        if (p0.getType() == InputEvent.Type.touchDown) {
            if (pressed)
                return false;
            pressed = true;
            pressedPointer = p0.getPointer();
            touchDownX = point[0];
            touchDownY = point[1];
            if (p0.getStage() != null)
                p0.getStage().addTouchFocus(this, actor, p0.getTarget(), p0.getPointer(), p0.getButton());
            return true;
        }
        if (p0.getType() == InputEvent.Type.touchUp) {
            if (!pressed || p0.getPointer() != pressedPointer)
                return false;
            pressed = false;
            pressedPointer = -1;
            if (isOver(actor, point[0], point[1]))
                clicked(p0, point[0], point[1]);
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

    public void clicked(InputEvent p0, float p1, float p2) {  }
}
