package best.cricket.game.effect.ball;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.o;

/**
 * A ball thrown up into the crowd. It waits out its delay, then runs along its path once, taking
 * DURATION seconds, and is then finished. Time is taken from the frame delta on each draw.
 */
public class Ball {
    private static final float DURATION = 1f;
    private static final float SIZE = 1f;

    private final o sprite;
    private final com.badlogic.gdx.math.o point = new com.badlogic.gdx.math.o();
    private com.badlogic.gdx.math.b_2<com.badlogic.gdx.math.o> path;
    private float delay;
    private float progress;

    public Ball(o sprite) {
        this.sprite = sprite;
    }

    /**
     * Starts the ball over at the beginning of the given path.
     */
    public void setPath(com.badlogic.gdx.math.b_2<com.badlogic.gdx.math.o> path) {
        this.path = path;
        progress = 0;
    }

    public void setDelay(float delay) {
        this.delay = delay;
    }

    /**
     * Nothing is drawn while the delay lasts. After that the ball is drawn centred on its point of
     * the path and moves on.
     */
    public void draw(com.badlogic.gdx.graphics.g2d.b_2 batch, float parentAlpha) {
        float delta = Gdx.graphics.f();
        if (delay > 0) {
            delay -= delta;
            return;
        }
        if (isFinished())
            return;

        path.a(point, progress);
        batch.a(sprite, point.d - SIZE / 2f, point.e - SIZE / 2f, SIZE, SIZE);
        progress += delta / DURATION;
    }

    public boolean isFinished() {
        return progress >= 1f;
    }
}
