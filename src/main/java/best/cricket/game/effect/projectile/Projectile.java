package best.cricket.game.effect.projectile;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A balloon rising along a path, taking DURATION seconds from the path's start to its end. The
 * balloon's image is picked by the runs it celebrates.
 */
public class Projectile extends Actor {
    private static final float DURATION = 3f;
    private static final float WIDTH = 2f;

    private final TextureAtlas atlas;
    private final Vector2 point = new Vector2();
    private Bezier<Vector2> path;
    private TextureRegion sprite;
    private float progress;

    public Projectile(TextureAtlas atlas) {
        this.atlas = atlas;
    }

    /**
     * Takes the "balloon_" region for the runs and places the balloon, centred, at the start of
     * the path.
     */
    public void setPath(int runs, Bezier<Vector2> path) {
        sprite = atlas.findRegion("balloon_" + runs);
        // Keeps the region's getRegionHeight()/getRegionWidth() ratio at the fixed width.
        setSize(WIDTH, WIDTH * sprite.getRegionHeight() / sprite.getRegionWidth());
        setOrigin(getWidth() / 2f, getHeight() / 2f);
        this.path = path;
        progress = 0;
        moveToPath();
    }

    public void update(float delta) {
        if (isFinished())
            return;
        progress += delta / DURATION;
        if (progress > 1f)
            progress = 1f;
        moveToPath();
    }

    private void moveToPath() {
        path.valueAt(point, progress);
        setPosition(point.x - getWidth() / 2f, point.y - getHeight() / 2f);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(sprite, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
    }

    public boolean isFinished() {
        return progress >= 1f;
    }

    public void reset() {
        path = null;
        sprite = null;
        progress = 0;
    }
}
