/*
 * Easing that ignores alpha and returns 1 for every input, shared through the single INSTANCE
 * field.
 */
package best.cricket.game.easing;

import com.badlogic.gdx.math.Interpolation;

public class OneInterpolation extends Interpolation {

    public static final OneInterpolation INSTANCE = new OneInterpolation();

    @Override
    public float apply(float alpha) {
        return 1f;
    }
}
