package best.cricket.game.easing;

import com.badlogic.gdx.math.f_2;

public class PingPongInterpolation extends f_2 {

    public static final PingPongInterpolation INSTANCE = new PingPongInterpolation();

    @Override
    public float a(float alpha) {
        // Runs the curve forward then back, so alpha 0.25 and 0.75 both pass 0.5.
        if (alpha <= 0.5f) {
            return f_2.b.a(alpha * 2f);
        } else {
            return f_2.b.a(2f - alpha * 2f);
        }
    }
}
