package best.cricket.game.easing;

import com.badlogic.gdx.math.f_2;

public class ZeroInterpolation extends f_2 {

    public static final ZeroInterpolation INSTANCE = new ZeroInterpolation();

    /**
     * Returns 0 for every alpha, including values outside 0 to 1.
     */
    @Override
    public float a(float alpha) {
        return 0f;
    }
}
