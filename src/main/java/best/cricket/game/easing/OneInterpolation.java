package best.cricket.game.easing;

import com.badlogic.gdx.math.f_2;

public class OneInterpolation extends f_2 {

    public static final OneInterpolation INSTANCE = new OneInterpolation();

    /**
     * Returns 1 for every alpha, including values outside 0 to 1.
     */
    @Override
    public float a(float alpha) {
        return 1f;
    }
}
