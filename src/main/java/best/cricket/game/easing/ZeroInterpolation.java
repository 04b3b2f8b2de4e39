/*
 * Easing that ignores alpha and returns 0 for every input, shared through the single INSTANCE
 * field.
 */
package best.cricket.game.easing;

import com.badlogic.gdx.math.Interpolation;

public class ZeroInterpolation extends Interpolation {

    public static final ZeroInterpolation INSTANCE = new ZeroInterpolation();

    @Override
    public float apply(float alpha) {
        return 0f;
    }
}
