package best.cricket.game.core;

import com.badlogic.gdx.f.a.b_2;
import aurelienribon.tweenengine.TweenAccessor;

public class ActorAccessor implements TweenAccessor<b_2> {
    @Override
    public int getValues(b_2 target, int tweenType, float[] returnValues) {
        switch (tweenType) {
            case 0:
                returnValues[0] = target.E();
                return 1;
            case 1:
                returnValues[0] = target.F();
                return 1;
            case 2:
                returnValues[0] = target.E();
                returnValues[1] = target.F();
                return 2;
            case 3:
                returnValues[0] = target.P();
                return 1;
            case 4:
                returnValues[0] = target.Q();
                return 1;
            case 5:
                returnValues[0] = target.P();
                returnValues[1] = target.Q();
                return 2;
            case 6:
                returnValues[0] = target.R();
                return 1;
            default:
                break;
        }
        return 0;
    }

    @Override
    public void setValues(b_2 target, int tweenType, float[] newValues) {
        switch (tweenType) {
            case 0:
                target.e(newValues[0]);
                break;
            case 1:
                target.f(newValues[0]);
                break;
            case 2:
                target.c(newValues[0], newValues[1]);
                break;
            case 3:
                target.k(newValues[0]);
                break;
            case 4:
                target.l(newValues[0]);
                break;
            case 5:
                target.g(newValues[0], newValues[1]);
                break;
            case 6:
                target.n(newValues[0]);
                break;
            default:
                break;
        }
    }
}
