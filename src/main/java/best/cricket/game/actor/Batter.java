/*
 * Draws the batter as a shadow, body, head and a bat sprite that rotates about a pivot at its top,
 * and turns a tap into a swing that can hit the ball. apply rests the bat at 45 degrees in state
 * 0, raiseBat lifts it to -120 in state 1, and startSwing moves to state 2 once per apply. Each
 * updateSwing call turns the bat at swingSpeed degrees per second. While the ball is in its
 * delivery state, it also tests the blade against the ball at every whole degree passed. A hit
 * builds a ShotTrajectory, hands it to Ball.onHit and FielderManager.prepareFielders, and marks
 * state 3. cycleSprite rotates the body and head among the animal sprites of the batman atlas.
 */
package best.cricket.game.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import best.cricket.game.core.Assets;
import best.cricket.game.core.LinearFunction;
import best.cricket.game.core.ProgressRing;
import best.cricket.game.field.FielderManager;
import best.cricket.game.field.GameScreen;
import best.cricket.game.trajectory.ShotTrajectory;

/**
 * Handles batter rig: head, body, bat, and swing logic.
 * Manages swing state, collision detection, and spotlight feedback.
 */
public class Batter extends SpriteActor {
    private TextureRegion headSprite;
    private TextureRegion bodySprite;
    private Vector2 origin;

    /**
     * Distance from the pivot to the inner end of the blade; the blade runs from here out to
     * swingRadius.
     */
    private float bladeRadius;
    private float swingRadius;
    private float swingSpeed;
    private float swingAngle;

    private float shadowX;
    private float shadowY;
    private float shadowWidth;
    private float shadowHeight;
    private float shadowOriginX;
    private float shadowOriginY;
    private float shadowScale;

    /**
     * Counts swings since the last apply; startSwing acts only while it is 0, so one swing is
     * allowed per ball.
     */
    private int swingCount;
    private int spriteIndex;

    private float headX;
    private float headY;
    private float headWidth;
    private float headHeight;

    private float bodyX;
    private float bodyY;
    private float bodyWidth;
    private float bodyHeight;

    private GameScreen match;
    private Music swingSound;
    /**
     * Ball point from the previous updateSwing call, copied at its end every call.
     */
    private Vector2 prevBallPosition;
    private Vector2 normal;
    private Vector2 reflection;
    private Vector2 ballPosition;
    private TextureAtlas atlas;
    private Ball ball;
    private FielderManager fielderManager;
    private int state;
    private TextureRegion shadowSprite;
    private TextureRegion waveSprite;

    /**
     * Cycle order for cycleSprite; the index wraps after the last name back to the first.
     */
    private Array<String> spriteNames;

    private float waveThreshold;
    /**
     * Ring drawn around the pivot whose progress follows the bat's rotation during a swing.
     */
    private ProgressRing spotlight;

    /**
     * Constructs the batter and initializes head/body sprites.
     * @param textureAtlas source atlas
     * @param ball ball actor used for collision detection
     * @param fielderManager fielder manager to update after a hit
     * @param match game screen reference
     */
    public Batter(TextureAtlas textureAtlas, Ball ball,
                  FielderManager fielderManager, GameScreen match) {
        super(textureAtlas.findRegion("bat"));
        this.match = match;
        // Hits are enabled at construction; startSwing disables them for the rest of the swing.
        match.setHitDisabled(false);
        swingSound = match.loadSound("ball.mp3");

        prevBallPosition = new Vector2();
        normal = new Vector2();
        reflection = new Vector2();
        ballPosition = new Vector2();

        atlas = textureAtlas;
        this.ball = ball;
        this.fielderManager = fielderManager;
        state = 0;
        shadowSprite = atlas.findRegion("shadow");

        spriteNames = new Array<String>();
        spriteNames.add("bm_monkey");
        spriteNames.add("bm_bunny");
        spriteNames.add("bm_tiger");
        spriteNames.add("bm_elephant");
        spriteNames.add("bm_lion");

        cycleSprite();

        waveSprite = atlas.findRegion("wave");

        // origin is only assigned in setup, so setup must already have run before this line.
        waveThreshold = origin.y + height * 0.7f;
        // The ring fills a square of side 2 * getSize() centred on the pivot.
        spotlight = new ProgressRing(
                waveSprite,
                origin.x - getSize(),
                origin.y - getSize(),
                getSize() * 2.f,
                getSize() * 2.f,
                false
        );
    }

    /** Sets initial bat geometry, pivot, and swing parameters. */
    @Override
    public void setup() {
        x = -5.2f;
        y = 16f;
        width = 1.5f;
        height = 8f;

        setOriginX(0.75f);
        setOriginY(8f);
        // The pivot is the top centre of the bat: (-5.2 + 0.75, 16 + 8) = (-4.45, 24).
        origin = new Vector2(x + getOriginX(), y + getOriginY());

        // The tip lies at the full bat height of 8 from the pivot, so the blade spans from 3.25 to
        // 8 along the bat.
        swingRadius = height;
        bladeRadius = 3.25f;
        // In degrees per second: with a 1/60 s frame, the bat turns 50 degrees and the sweep tests
        // about 50 angles in that frame.
        swingSpeed = 3000f;
    }

    /** Advances the sprite cycle index and loads the next batter body. */
    public void cycleSprite() {
        // Wraps before loading, so with 5 names the sixth call loads index 0 again.
        if (spriteIndex >= spriteNames.size)
            spriteIndex = 0;

        loadSprites(spriteNames.get(spriteIndex));
        spriteIndex++;
    }

    private void loadSprites(String name) {
        TextureAtlas atlas = Assets.getInstance().batmanAtlas;

        headSprite = atlas.findRegion(name + "_head");
        bodySprite = atlas.findRegion(name + "_body");

        // matches with a literal name is a whole-string equality test; names that match no branch
        // use the final else values.
        if (name.matches("bm_bunny")) {
            headX = -8.1f;
            headY = 24.7f;
            headWidth = 6f;
            // The height follows from the width by the sprite's getRegionHeight()/getRegionWidth()
            // ratio, so proportions
            // survive a width change.
            headHeight = headWidth * headSprite.getRegionHeight() / headSprite.getRegionWidth();

            bodyX = -10f;
            bodyY = 18f;
            bodyWidth = 7f;
            bodyHeight = bodyWidth * bodySprite.getRegionHeight() / bodySprite.getRegionWidth();
        }
        else if (name.matches("bm_elephant")) {
            headX = -8.2f;
            headY = 23.8f;
            headWidth = 6.7f;
            headHeight = headWidth * headSprite.getRegionHeight() / headSprite.getRegionWidth();

            bodyX = -9.7f;
            bodyY = 19f;
            bodyWidth = 7f;
            bodyHeight = bodyWidth * bodySprite.getRegionHeight() / bodySprite.getRegionWidth();
        }
        else if (name.matches("bm_bear")) {
            headX = -7.7f;
            headY = 25.6f;
            headWidth = 5f;
            headHeight = headWidth * headSprite.getRegionHeight() / headSprite.getRegionWidth();

            bodyX = -9.7f;
            bodyY = 19.3f;
            bodyWidth = 7f;
            bodyHeight = bodyWidth * bodySprite.getRegionHeight() / bodySprite.getRegionWidth();
        }
        else if (name.matches("bm_tiger")) {
            headX = -7.7f;
            headY = 24.9f;
            headWidth = 5.3f;
            headHeight = headWidth * headSprite.getRegionHeight() / headSprite.getRegionWidth();

            bodyX = -9.2f;
            bodyY = 19f;
            bodyWidth = 6.5f;
            bodyHeight = bodyWidth * bodySprite.getRegionHeight() / bodySprite.getRegionWidth();
        }
        else if (name.matches("bm_lion")) {
            headX = -7.5f;
            headY = 25.1f;
            headWidth = 4.6f;
            headHeight = headWidth * headSprite.getRegionHeight() / headSprite.getRegionWidth();

            bodyX = -9.2f;
            bodyY = 19.3f;
            bodyWidth = 6.5f;
            bodyHeight = bodyWidth * bodySprite.getRegionHeight() / bodySprite.getRegionWidth();
        }
        else {
            headX = -7f;
            headY = 25.2f;
            headWidth = 5f;
            headHeight = headWidth * headSprite.getRegionHeight() / headSprite.getRegionWidth();

            bodyX = -10.5f;
            bodyY = 18.5f;
            bodyWidth = 8f;
            bodyHeight = bodyWidth * bodySprite.getRegionHeight() / bodySprite.getRegionWidth();
        }

        // The shadow follows the body: same width, 1.5 right and 1 below it. The bunny body at
        // (-10, 18) gives a 7 by 2 shadow at (-8.5, 17), scaled about its top centre.
        shadowWidth = bodyWidth;
        shadowHeight = 2f;
        shadowScale = 1f;
        shadowX = bodyX + 1.5f;
        shadowY = bodyY - 1f;
        shadowOriginX = shadowWidth/2f;
        shadowOriginY = shadowHeight;
    }

    /** Applies base settings and prepares for swinging. */
    @Override
    public void apply() {
        setX(x);
        setY(y);
        setWidth(width);
        setHeight(height);

        // Resting angle; in state 0 startSwing does nothing until raiseBat has set state 1.
        setRotation(45f);
        swingCount = 0;

        if (match != null)
            match.setHitDisabled(false);

        state = 0;
    }

    /**
     * Performs swing physics and collision checks when hitting the ball.
     * @param delta time step in seconds
     */
    public void updateSwing(float delta) {
        // The bat turns only while swinging (2) or after a hit in the same swing (3); other states
        // only update prevBallPosition.
        if (state == 2 || state == 3) {
            // Target rotation for this frame: rotation 100 with delta 0.016 gives 148.
            float angle = getRotation() + delta * swingSpeed;
            float checkAngle = getRotation();
            // point1 is the blade's inner end and point2 its tip, recomputed for each tested
            // angle.
            Vector2 point1 = new Vector2();
            Vector2 point2 = new Vector2();
            // Contact is tested only while the ball is in its delivery state 1; after onHit the
            // ball is in state 4, so the bat keeps turning without further tests.
            if (ball.getState() == 1) {
                // Sweeping in 1-degree steps between the old and new rotation keeps a fast swing
                // from jumping past the ball between frames.
                while (checkAngle < angle) {
                    // Angles of zero or less are never tested, so the raised bat from -120 to 0
                    // cannot hit.
                    if (checkAngle > 0f) {
                        float radius;
                        if (checkAngle > 90f) {
                            radius = bladeRadius;
                        }
                        else {
                            radius = swingRadius;
                        }

                        radius = swingRadius;
                        setScaleX(radius / swingRadius);
                        // At 0 degrees the bat hangs straight down from the pivot and at 90 it
                        // points to +x: at 90, point1 = (-4.45 + 3.25, 24) = (-1.2, 24) and point2
                        // = (3.55, 24).
                        float cos = MathUtils.cosDeg(checkAngle);
                        float sin = MathUtils.sinDeg(checkAngle);

                        point1.x = origin.x + bladeRadius * sin;
                        point1.y = origin.y - bladeRadius * cos;

                        point2.x = origin.x + radius * sin;
                        point2.y = origin.y - radius * cos;

                        // The ball is tested at its horizontal origin and at its bottom y.
                        ballPosition.set(ball.getX() + ball.getOriginX(), ball.getY());

                        // Axis-aligned bounding box of the blade segment, built by ordering the
                        // two end points on each axis.
                        float minX, maxX, minY, maxY;
                        if (point1.x < point2.x) {
                            minX = point1.x;
                            maxX = point2.x;
                        }
                        else {
                            maxX = point1.x;
                            minX = point2.x;
                        }

                        if (point1.y < point2.y) {
                            minY = point1.y;
                            maxY = point2.y;
                        }
                        else {
                            maxY = point1.y;
                            minY = point2.y;
                        }

                        // A hit needs the ball inside the blade's bounding box and the delivery's
                        // reachedWickets still false.
                        if (ballPosition.y >= minY && ballPosition.y <= maxY &&
                                !ball.getDelivery().reachedWickets) {

                            if (ballPosition.x >= minX && ballPosition.x <= maxX) {
                                LinearFunction bat = new LinearFunction(point1, point2);
                                bat.xAt(ballPosition.y);

                                // Distance from the blade's inner end to the ball. Divided by the
                                // blade length (8 - 3.25 = 4.75) it gives the contact point along
                                // the blade: an offset of 2.375 gives 0.5.
                                float offset = ballPosition.dst(point1);
                                computeDirection(normal, prevBallPosition, normal);
                                computeDirection(reflection, point1, point2);

                                reflection.cpy().mulAdd(normal, 1f);
                                // Direction along the blade from inner end to tip, passed to the
                                // shot.
                                Vector2 ray = new Vector2(point2.x - point1.x, point2.y - point1.y);

                                Gdx.app.error("Distance", offset + " Total Distance:" +
                                        (radius - bladeRadius));
                                // The shot gets the ball, its shot runs, the contact angle, the
                                // fraction along the blade and the blade direction.
                                ShotTrajectory hit = ShotTrajectory.obtain(ball,
                                        ball.getShotRuns(),
                                        checkAngle,
                                        offset / (radius - bladeRadius),
                                        ray
                                );

                                ball.onHit(hit);
                                ball.setState(4);

                                // Fielders are set up with the same trajectory the ball will
                                // follow.
                                fielderManager.prepareFielders(hit);
                                state = 3;

                                // Sets checkAngle to the target, so the increment below ends the
                                // sweep after the first hit.
                                checkAngle = angle;
                            }
                        }
                    }
                    checkAngle += 1f;
                }
            }

            swingAngle = angle;
            // The rotation is committed only after the sweep, so the sweep starts from last
            // frame's angle.
            setRotation(angle);
            // At 225 degrees or more, a missed swing is raised again into state 1, but swingCount
            // keeps startSwing blocked until apply. A swing with a hit goes to state 0 and the bat
            // stays where it stopped.
            if (angle >= 225f) {
                if (state != 3) {
                    raiseBat();
                }
                else
                    state = 0;
            }
        }

        prevBallPosition.set(ballPosition);
    }

    /**
     * Draws shadow, head, body, and bat applying spotlight effect.
     * @param batch      batch
     * @param parentAlpha alpha
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {

        batch.draw(shadowSprite,
                shadowX,
                shadowY,
                shadowOriginX,
                shadowOriginY,
                shadowWidth,
                shadowHeight,
                shadowScale,
                shadowScale,
                0f);

        // Past 180 degrees while swinging, ring and bat are drawn before the body so the body
        // covers the bat; otherwise the body goes first and the bat over it. The head is always
        // drawn last.
        if (getRotation() > 180f && state == 2) {
            // factor = (rotation - 240) / 360, capped at 1 only from above: rotation 210 gives -30
            // / 360, about -0.083.
            float factor = (getRotation() - 240f)/360f;
            factor = factor > 1f ? 1f : factor;

            spotlight.setProgress(factor);
            spotlight.draw(batch);

            super.draw(batch, parentAlpha);

            batch.draw(bodySprite, bodyX, bodyY, bodyWidth, bodyHeight);
        }
        else {
            batch.draw(bodySprite, bodyX, bodyY, bodyWidth, bodyHeight);

            if (state == 2) {
                float factor = (getRotation() - 240f)/360f;
                factor = factor > 1f ? 1f : factor;

                spotlight.setProgress(factor);
                spotlight.draw(batch);
            }

            super.draw(batch, parentAlpha);
        }

        batch.draw(headSprite, headX, headY, headWidth, headHeight);
    }

    /** Sets bat rotation to the raised position. */
    public void raiseBat() {
        // -120 degrees is the raised pose; state 1 is the only state from which startSwing starts.
        setRotation(-120f);
        state = 1;
    }

    /** Starts swing input processing. */
    public void startSwing() {
        // Fires once: plays the swing sound, blocks further hits through the match, and enters
        // state 2 for updateSwing.
        if (state == 1 && swingCount == 0) {
            match.playSound(swingSound, 0.4f);
            match.setHitDisabled(true);
            swingCount++;
            state = 2;
        }
    }

    /**
     * Writes the unit vector from p1 to p2 into result. Equal points give a zero length, and the
     * divisions then yield NaN components.
     */
    private void computeDirection(Vector2 result, Vector2 p1, Vector2 p2) {
        result.set(p2.x - p1.x, p2.y - p1.y);
        float magnitude = result.len();
        result.x /= magnitude;
        result.y /= magnitude;
    }

    @Override
    public void setTint(float r, float g, float b) {

    }

    @Override
    public void dispose() {

    }
}
