package best.cricket.game.core;

import java.util.Random;

/**
 * Shared source of uniform random floats. The two bounds may be given in either order; the result
 * lies between them.
 */
public class RandomSource {

    private static RandomSource instance;

    private final Random random = new Random();

    public static RandomSource getInstance() {
        if (instance == null) {
            instance = new RandomSource();
        }
        return instance;
    }

    public float randomBetween(float from, float to) {
        return from + random.nextFloat() * (to - from);
    }

    public float range(float from, float to) {
        return randomBetween(from, to);
    }

    public float nextFloat(float from, float to) {
        return randomBetween(from, to);
    }
}
