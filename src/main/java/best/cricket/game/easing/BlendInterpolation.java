package best.cricket.game.easing;

import com.badlogic.gdx.math.f_2;

public class BlendInterpolation extends f_2 {

    public static final BlendInterpolation INSTANCE = new BlendInterpolation();

    @Override
    public float a(float alpha) {
        // Equal-weight average of the two curves, so results of 0.2 and 0.6 give 0.4.
        return (f_2.h_2.a(alpha) + f_2.b.a(alpha)) / 2f;
    }
}
