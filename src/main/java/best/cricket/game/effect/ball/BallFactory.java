package best.cricket.game.effect.ball;

import best.cricket.game.core.Assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.ArrayList;
import java.util.List;

/**
 * Pool of thrown balls. A freed ball is handed out again by a later obtain.
 */
public class BallFactory {
    private static BallFactory instance;

    private final List<Ball> freeBalls = new ArrayList<Ball>();

    public static BallFactory getInstance() {
        if (instance == null)
            instance = new BallFactory();
        return instance;
    }

    /**
     * New balls use the "ball" region of the ball atlas, which must be loaded by then.
     */
    public Ball obtain() {
        if (freeBalls.isEmpty())
            return new Ball(Assets.getInstance().assetManager.get("atlas/ball.atlas", TextureAtlas.class).findRegion("ball"));
        return freeBalls.remove(freeBalls.size() - 1);
    }

    public void free(Ball ball) {
        freeBalls.add(ball);
    }
}
