/*
 * Places a fielder and, during a shot, chases the ball until a catch is possible or it stops
 * gaining. moveTo sets the position, picks the sprite by side of the field and scales by depth.
 * computeDelta and interpolate(alpha) blend from the actor's current place to the stored x and y.
 * startChase stores the shot and the starting distance and enters state 1. After that, each
 * chaseBall call steps toward the ball and ends in state 2, reachable, or 3, given up. catchBall
 * turns the stored shot into a FollowTrajectory and gives it to Ball.onCatch.
 */
package best.cricket.game.actor;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import best.cricket.game.core.ScreenLayout;
import best.cricket.game.field.FielderManager;
import best.cricket.game.field.GameScreen;
import best.cricket.game.trajectory.FollowTrajectory;
import best.cricket.game.trajectory.ShotTrajectory;

public class Fielder extends SpriteActor {
    private float shadowY;
    private float shadowWidth;
    private float shadowHeight;
    private float shadowOriginX;
    private float shadowOriginY;
    private float shadowScale;
    private final Vector2 moveDelta = new Vector2();
    private final Vector2 moveStart = new Vector2();
    private Ball ball;
    private GameScreen match;
    private TextureRegion offFielderSprite;
    private TextureRegion onFielderSprite;
    private TextureRegion shadowSprite;
    private int state;
    private Music caughtSound;
    private float distance;
    private float minDistance;
    private ShotTrajectory hit;
    private float shadowX;

    public Fielder(Ball ball, TextureAtlas textureAtlas, GameScreen match) {
        super(textureAtlas.findRegion("baller_standing"));
        this.ball = ball;
        this.match = match;

        offFielderSprite = textureAtlas.findRegion("off_fielder");
        onFielderSprite = textureAtlas.findRegion("on_fielder");
        shadowSprite = textureAtlas.findRegion("shadow");
        state = 0;
        caughtSound = match.loadSound("caught.mp3");
    }

    @Override
    public void setup() {
        x = 4f;
        y = 50f;
        width = 4f;
        height = 6f;
        shadowWidth = 5f;
        shadowHeight = 2f;
        shadowScale = 1f;
        setOrigin(2f, 0f);
        shadowOriginX = shadowWidth/2f;
        shadowOriginY = 1f;
        scale = 1f;
    }

    public void setPosition(Vector2 position) {
        moveTo(position.x, position.y);
    }

    /** Places the fielder, picking the sprite by side and scaling by depth. */
    public void moveTo(float x, float y) {
        this.x = x;
        this.y = y;

        if (this.x < 0f)
            sprite = onFielderSprite;
        else
            sprite = offFielderSprite;

        // Depth scale: y 40 gives 1, y 20 gives 1.5 and y 0 gives 2, so fielders lower on the
        // field are drawn larger. Above y 80 the scale turns negative.
        scale = (40f - y)/40f + 1f;
        shadowScale = scale;
        // apply also resets the chase state to 0.
        apply();
    }

    @Override
    public void apply() {
        setX(x);
        setY(y);
        setWidth(width);
        setHeight(height);
        setSpriteScale(scale);

        shadowX = getX() - 0.5f;
        shadowY = getY() - 1f;
        state = 0;
    }

    /**
     * Blends linearly from moveStart: alpha 0 stays at the start, 1 reaches the stored x and y,
     * and 0.5 is halfway, with scale and sprite following the blended position.
     */
    public void interpolate(float alpha) {
        setX(moveStart.x + alpha * moveDelta.x);
        setY(moveStart.y + alpha * moveDelta.y);

        setSpriteScale((40f - getY())/40f + 1f);

        shadowX = getX() - 0.5f;
        shadowY = getY() - 1f;
        shadowScale = getSpriteScale();

        if (getX() < 0f) {
            sprite = onFielderSprite;
        }
        else {
            sprite = offFielderSprite;
        }

    }

    /**
     * The delta runs from the actor's current place to the stored x and y fields, and the start is
     * that current place.
     */
    public void computeDelta() {
        moveDelta.set(x - getX(), y - getY());
        moveStart.set(getX(), getY());
    }

    /** Steps toward the hit ball and decides whether it can be caught. */
    public void chaseBall(float delta) {
        // Chasing runs only in state 1, while the ball flies after a hit (state 4) below y 58;
        // otherwise only scale and shadow refresh.
        if (state == 1 && ball.getState() == 4 && ball.getY() < 58f) {

            Vector2 ballPosition = ScreenLayout.getOriginPosition(ball);
            Vector2 center = ScreenLayout.getCenter(this);
            // Unit vector toward the ball; a ball exactly at the centre gives zero length and NaN
            // components.
            Vector2 ray = new Vector2(ballPosition.x - center.x, ballPosition.y - center.y);
            float magnitude = ray.len();
            ray.x /= magnitude;
            ray.y /= magnitude;

            if (ray.x >= 0f)
                sprite = onFielderSprite;
            else
                sprite = offFielderSprite;

            // Each call moves a fixed FielderManager.spacing, not scaled by delta, so the chase
            // speed depends on the frame rate.
            center.x += ray.x * FielderManager.spacing;
            center.y += ray.y * FielderManager.spacing;

            distance = ballPosition.dst(center);
            // The step is kept only if it brings the fielder no farther than the best distance so
            // far, which starts at the startChase distance; a step that loses ground ends the
            // chase in state 3.
            if (minDistance >= distance) {
                ScreenLayout.setCenter(this, center);
                // Within 1 unit, the ball's height above its shadow must be under height * 1.1 *
                // width: 6 * 1.1 * 4 = 26.4 at the setup size. Then the ball's y decides state 2,
                // catchable, or state 3.
                if (distance <= 1f && ball.getOffset() < height * 1.1f * getWidth()) {

                    if (ball.getY() < getY() + height * 1.1f * getWidth()) {
                        state = 2;
                    }
                    else
                        state = 3;
                }
                minDistance = distance;
            }
            else
                state = 3;
        }

        setSpriteScale((40f - getY())/40f + 1f);

        shadowX = getX() - 0.5f;
        shadowY = getY() - 1f;

        if (state != 4)
            shadowScale = getSpriteScale();
    }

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

        super.draw(batch, parentAlpha);
    }

    public void startChase(ShotTrajectory hit) {
        // Measured from the ball's origin point to the fielder's centre, the same points chaseBall
        // uses.
        distance = ScreenLayout.getOriginPosition(ball).dst(ScreenLayout.getCenter(this));
        minDistance = distance;
        this.hit = hit;
        state = 1;
    }

    public void catchBall() {
        FollowTrajectory catchEvent = FollowTrajectory.obtain(ball, hit);
        ball.onCatch(catchEvent);
        match.playSound(caughtSound, 0.4f);
    }

    public int getState() {
        return state;
    }

    public float getDistance() {
        return distance;
    }

    @Override
    public void setTint(float r, float g, float b) {

    }

    @Override
    public void dispose() {

    }
}
