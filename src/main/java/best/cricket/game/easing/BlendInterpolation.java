/*
 * Eases by averaging the pow2Out and smooth curves at the same alpha, so 0.5 gives (0.75 + 0.5) /
 * 2 = 0.625.
 */
package best.cricket.game.easing;

import com.badlogic.gdx.math.Interpolation;

public class BlendInterpolation extends Interpolation {

    public static final BlendInterpolation INSTANCE = new BlendInterpolation();

    @Override
    public float apply(float alpha) {
        return (Interpolation.pow2Out.apply(alpha) + Interpolation.smooth.apply(alpha)) / 2f;
    }
}
