/*
 * Runs the bowler's run-up and releases the ball as a delivery. bowl takes a ball type in state 0,
 * moves to state 2 and puts the ball into its carried state 8. Each updateRunUp call then walks
 * the bowler down 5 units per second, with the ball held at 60% of the bowler's height. At y 49 it
 * switches to the standing sprite and hands a SpinTrajectory for the stored type to
 * Ball.receiveDelivery. apply resets to state 0, restoring the ready sprite after a release.
 */
package best.cricket.game.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import best.cricket.game.trajectory.SpinTrajectory;

public class Bowler extends SpriteActor {
    private float shadowOriginY;
    private float shadowScale;
    private int state;
    private int ballType;
    private Ball ball;
    private TextureRegion readySprite;
    private TextureRegion standingSprite;
    private TextureRegion shadowSprite;
    private float shadowX;
    private float shadowY;
    private float shadowWidth;
    private float shadowHeight;
    private float shadowOriginX;

    public Bowler(TextureAtlas textureAtlas, Ball ball) {
        super(textureAtlas.findRegion("baller_ready"));
        this.ball = ball;
        readySprite = sprite;
        standingSprite = textureAtlas.findRegion("baller_standing");
        shadowSprite = textureAtlas.findRegion("shadow");
        state = 0;
        ball.setX(x - 0.3f);
        ball.setY(y + height * 0.6f);
    }

    @Override
    public void setup() {
        x = 1.5f;
        y = 52f;
        height = 5f;
        // The width keeps the ready sprite's getRegionWidth()/getRegionHeight() ratio at height 5.
        // A ratio of 0.5 gives a
        // width of 2.5.
        width = height * sprite.getRegionWidth() / sprite.getRegionHeight();
        scale = 1f;
        shadowWidth = width;
        shadowHeight = 1f;
        shadowScale = 1f;
        setOrigin(width/2f, 0f);
        scale = 1f;
    }

    @Override
    public void apply() {
        // Only a bowler that released the ball (state 3) shows the standing sprite, so only then
        // is the ready one put back.
        if (state == 3)
            sprite = readySprite;

        setX(x);
        setY(y);
        setWidth(width);
        setHeight(height);

        setSpriteScale(scale);
        shadowX = getX();
        shadowY = getY() - 0.5f;
        state = 0;
    }

    /** Moves the bowler down the run-up, carrying the ball, and releases it at the crease. */
    public void updateRunUp(float delta) {
        if (state == 2) {
            // From the setup y of 52, reaching 49 at 5 units per second takes 0.6 s of run-up.
            setY(getY() - delta * 5f);
            ball.setY(getY() + height * 0.6f);
            if (getY() <= 49f) {
                sprite = standingSprite;
                SpinTrajectory trajectory =
                        SpinTrajectory.obtain(ball, ballType);

                ball.receiveDelivery(trajectory);
                state = 3;
            }
        }

        shadowX = getX();
        shadowY = getY() - 0.5f;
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

    public void bowl(int ballType) {
        // Calls during a run-up or after a release are ignored until apply resets the state.
        if (state == 0) {
            this.ballType = ballType;
            state = 2;
            ball.setX(x - 0.3f);
            ball.setState(8);
        }
    }

    @Override
    public void setTint(float r, float g, float b) {

    }

    @Override
    public void dispose() {

    }
}
