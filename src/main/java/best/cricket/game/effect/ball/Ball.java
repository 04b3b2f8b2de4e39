package best.cricket.game.effect.ball;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Vector2;

/**
 * A ball thrown up into the crowd. It waits out its delay, then runs along its path once, taking
 * DURATION seconds, and is then finished. Time is taken from the frame delta on each draw.
 */
public class Ball {
    private static final float DURATION = 1f;
    private static final float SIZE = 1f;

    private final TextureRegion sprite;
    private final Vector2 point = new Vector2();
    private Bezier<Vector2> path;
    private float delay;
    private float progress;

    public Ball(TextureRegion sprite) {
        this.sprite = sprite;
    }

    /**
     * Starts the ball over at the beginning of the given path.
     */
    public void setPath(Bezier<Vector2> path) {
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
    public void draw(Batch batch, float parentAlpha) {
        float delta = Gdx.graphics.getDeltaTime();
        if (delay > 0) {
            delay -= delta;
            return;
        }
        if (isFinished())
            return;

        path.valueAt(point, progress);
        batch.draw(sprite, point.x - SIZE / 2f, point.y - SIZE / 2f, SIZE, SIZE);
        progress += delta / DURATION;
    }

    public boolean isFinished() {
        return progress >= 1f;
    }
}
