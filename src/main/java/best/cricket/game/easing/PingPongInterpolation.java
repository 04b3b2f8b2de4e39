/*
 * Rises from 0 to 1 over the first half of alpha and falls back over the second by applying smooth
 * to a doubled, mirrored alpha; 0.75 gives smooth(0.5) = 0.5.
 */
package best.cricket.game.easing;

import com.badlogic.gdx.math.Interpolation;

public class PingPongInterpolation extends Interpolation {

    public static final PingPongInterpolation INSTANCE = new PingPongInterpolation();

    @Override
    public float apply(float alpha) {
        if (alpha <= 0.5f) {
            return Interpolation.smooth.apply(alpha * 2f);
        } else {
            return Interpolation.smooth.apply(2f - alpha * 2f);
        }
    }
}
