/*
 * Lets a tween engine animate scene2d actors by reading and writing their position, scale or
 * rotation through integer tween types. The engine calls getValues to read start values and
 * setValues on each step to apply interpolated ones, so both switches must use the same numbers
 * and slot order: 0 x, 1 y, 2 x and y, 3 scaleX, 4 scaleY, 5 both scales, 6 rotation.
 */
package best.cricket.game.core;

import com.badlogic.gdx.scenes.scene2d.Actor;
import aurelienribon.tweenengine.TweenAccessor;

public class ActorAccessor implements TweenAccessor<Actor> {
    @Override
    public int getValues(Actor target, int tweenType, float[] returnValues) {
        // Returns how many slots were filled, so type 2 writes x to slot 0 and y to slot 1 and
        // returns 2; an unknown type writes nothing and returns 0.
        switch (tweenType) {
            case 0:
                returnValues[0] = target.getX();
                return 1;
            case 1:
                returnValues[0] = target.getY();
                return 1;
            case 2:
                returnValues[0] = target.getX();
                returnValues[1] = target.getY();
                return 2;
            case 3:
                returnValues[0] = target.getScaleX();
                return 1;
            case 4:
                returnValues[0] = target.getScaleY();
                return 1;
            case 5:
                returnValues[0] = target.getScaleX();
                returnValues[1] = target.getScaleY();
                return 2;
            case 6:
                returnValues[0] = target.getRotation();
                return 1;
            default:
                break;
        }
        return 0;
    }

    @Override
    public void setValues(Actor target, int tweenType, float[] newValues) {
        // Reads the same slots getValues wrote for each type; an unknown type leaves the actor
        // unchanged.
        switch (tweenType) {
            case 0:
                target.setX(newValues[0]);
                break;
            case 1:
                target.setY(newValues[0]);
                break;
            case 2:
                target.setPosition(newValues[0], newValues[1]);
                break;
            case 3:
                target.setScaleX(newValues[0]);
                break;
            case 4:
                target.setScaleY(newValues[0]);
                break;
            case 5:
                target.setScale(newValues[0], newValues[1]);
                break;
            case 6:
                target.setRotation(newValues[0]);
                break;
            default:
                break;
        }
    }
}
