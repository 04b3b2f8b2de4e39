package best.cricket.game.actor;

import best.cricket.game.core.RandomSource;
import best.cricket.game.effect.ball.Ball;
import best.cricket.game.effect.ball.BallFactory;
import best.cricket.game.effect.projectile.Projectile;
import best.cricket.game.effect.projectile.ProjectileFactory;
import best.cricket.game.field.GameScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Ellipse;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

/**
 * Controls and displays all balls and projectiles on the field
 */
public class BallArena extends SpriteActor {

    /**
     * References to the shapes used to test points
     * against the playing area
     */
    private static Rectangle rectangle;
    /**
     * Static so isInside can be called without an instance. Each new arena replaces both, and the
     * latest one is used.
     */
    private static Ellipse ellipse;

    // Tracking balls
    private final List<Ball>finishedBalls = new ArrayList<Ball>();
    private final List<Ball> balls = new ArrayList<Ball>();

    // Tracking projectiles
    private final List<Projectile>finishedProjectiles = new ArrayList<Projectile>();
    private final List<Projectile> projectiles = new ArrayList<Projectile>();

    private GameScreen screen;
    private RandomSource random;
    private BallFactory ballFactory;


    /**
     * Set by the spawn methods, and cleared once a list empties so later frames skip the loops.
     */
    private boolean ballsActive;
    private boolean projectilesActive;

    public BallArena(TextureRegion sprite) {
        super (sprite);
        screen = screen;
        random = RandomSource.getInstance();
        ballFactory = BallFactory.getInstance();

        ballsActive = false;
        projectilesActive = false;

        // Must run after setup, which super() already ran, because the ellipse position uses
        // height.
        initShapes();

        logPoint(0,  10f);
        logPoint(0, 67f);
        logPoint(75, 45f);
        logPoint(70, 45f);
        logPoint(-75, 45f);
        logPoint(-70, 45f);
    }

    @Override
    public void setup() {
        x = -75;
        y = 0;
        width = 150;
        // Keeps the sprite's getRegionHeight()/getRegionWidth() ratio at a width of 150; a ratio of
        // 0.5 gives a height of 75.
        height = width * sprite.getRegionHeight() / sprite.getRegionWidth();
    }

    @Override
    public void apply() {
        setX(x);
        setY(y);
        setWidth(width);
        setHeight(height);
    }

    /**
     * Update the projectiles that fly around
     * the arena
     * @param delta Time since last update
     */
    public void updateProjectiles(float delta) {
        if (projectilesActive) {
            for (Projectile projectile : projectiles) {
                projectile.update(delta);
            }
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Update balls
        if (ballsActive) {

            // Finished balls are collected and removed after the loop, because removing inside a
            // for-each would throw ConcurrentModificationException.
            for (Ball ball : balls) {
                ball.draw(batch, parentAlpha);
                if (ball.isFinished()) {
                    finishedBalls.add(ball);
                }
            }

            if (finishedBalls.size() > 0) {
                for (Ball ball : finishedBalls) {
                    balls.remove(ball);
                    // Handed back to the factory, which may return the same instance from a later
                    // obtain; keep no reference to it.
                    ballFactory.free(ball);
                }
            }
            // Without clearing, the next frame would remove and free the same balls again.
            finishedBalls.clear();

            if (balls.size() == 0) {
                ballsActive = false;
            }
        }

        // Projectiles
        if (projectilesActive) {

            for (Projectile projectile : projectiles) {
                projectile.draw(batch, parentAlpha);
                if (projectile.isFinished()) {
                    projectile.reset();
                    finishedProjectiles.add(projectile);
                }
            }

            // Removed after the loop for the same reason as the balls.
            projectiles.removeAll(finishedProjectiles);
            finishedProjectiles.clear();

            if (projectiles.size() == 0) {
                projectilesActive = false;
            }
        } // end if active projectiles

        super.draw(batch, parentAlpha);
    }

    /**
     * Cause balls to appear on screen and fly along curved paths
     * @param count Number to add
     */
    public void spawnBalls(final int count) {

        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {

                // Control y (82–85) is above both ends, and its x is their midpoint, so each path
                // arches upward. For example, start (-10, 52) and end (10, 75) give control (0,
                // 84). When count is zero the flag is still set, and the next frame clears it
                // because the list is empty.
                for (int n = 0; n < count; n++) {

                    // Start position
                    Vector2 start = new Vector2();
                    start.x = random.range(-20f, 20f);
                    start.y = random.range(50f, 55f);

                    // End position and control point (mid point x, y)
                    Vector2 end = new Vector2();
                    end.x = random.range(-20f, 20f);
                    end.y = random.range(70f, 80f);
                    Vector2 control = new Vector2();
                    control.x = (start.x + end.x) / 2;
                    control.y = random.range(82f, 85f);

                    Ball ball = ballFactory.obtain();
                    ball.setPath(
                        new Bezier<Vector2>(new Vector2[] {start, control, end})
                    );
                    balls.add(ball);

                    // Add an offset
                    ball.setDelay(n * 0.25F);
                }

                // Take action to render balls
                ballsActive = true;
            }
        });

    }

    /**
     * Generate the given amount of projectiles
     * @param runs Runs of the shot, which pick each projectile's image
     * @param count Amount of projectiles to generate
     * @param atlas Source atlas for images of projectiles
     */
    public void spawnProjectiles(final int runs, final int count, final TextureAtlas atlas) {

        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {

                ProjectileFactory factory = ProjectileFactory.getInstance(atlas);

                for (int n = 0; n < count; n++) {
                    Vector2 start = new Vector2();
                    Vector2 end = new Vector2();
                    // Start and end share one x, so every path is vertical, running from y 55–60
                    // up to y 90–100.
                    start.x = end.x = random.range(-40f, 40f);
                    start.y = random.range(55f, 60f);
                    end.y = random.range(90f, 100f);
                    Projectile projectile = factory.obtain();

                    // All projectiles follow as single linear path
                    // so only need start and end
                    float scale = random.range (0.9f, 2.5f);
                    projectile.setPath(runs, new Bezier<Vector2>(new Vector2[]{start, end}));
                    projectile.setScale(scale);
                    projectiles.add(projectile);
                }

                projectilesActive = true;
            }
        });
    }

    /**
     * Create the rectangle and ellipse used to test points
     * against the playing area
     */
    private void initShapes () {
        float[] shape = new float[] {
            -75, 0,
           75, 0,
           75, 43.2f,
           -75, 43.2f
        };

        rectangle = new Rectangle(-75, 0, 150, 41.6f);

        ellipse = new Ellipse();
        ellipse.setSize(167.5f, 89.33f);
        // Depends on height, which is 0 if setup has not run yet.
        ellipse.setPosition(0, height - ellipse.height / 2);
    }

    /**
     * Test whether a point is within the rectangle, not above its
     * lower bound, or within the ellipse; return false if not
     */
    public static boolean isInside(float x, float y) {
        // Uses the shapes from the most recently constructed arena.
        if (rectangle.contains(x, y) || y <= rectangle.getY()) {
            return true;
        }

        if (ellipse.contains(x, y)) {
            return true;
        }

        return false;
    }

    @Override
    public void setTint(float red, float green, float blue) {
        // Not used
    }

    @Override
    public void dispose() {
    }

    public void logPoint(float x, float y) {
        Gdx.app.error("Test Point", "        x:" + x + " y:" + y );

        boolean inRectangle = rectangle.contains(x, y);
        boolean inEllipse = ellipse.contains(x, y);

        Gdx.app.error("Inside", "Rectangle:" + inRectangle + "   Inside Ellipse:" + inEllipse);
    }
}
