/*
 * Moves the ball through one match event at a time and keeps the score, with an int state that
 * decides which trajectory drives it and what draw shows. Bowler.bowl puts it in state 8, while it
 * is carried. receiveDelivery starts a SpinTrajectory in state 1, onHit a ShotTrajectory in state
 * 4, and onCatch a FollowTrajectory in state 6. updateTrajectory must be called each frame to
 * advance whichever of these matches the state. The outcome methods (onDefended, onOut, scoreRuns,
 * onCatch, scoreByes) report back to GameScreen. Balls, runs and wickets live as
 * GameScreen.encryptScore text, so every read decodes and parses.
 */
package best.cricket.game.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import best.cricket.game.field.GameScreen;
import best.cricket.game.trajectory.FollowTrajectory;
import best.cricket.game.trajectory.ShotTrajectory;
import best.cricket.game.trajectory.SpinTrajectory;

public class Ball extends SpriteActor {
    private float shadowX;
    private float shadowY;
    private float shadowWidth;
    private float shadowHeight;
    private float shadowScale;
    private float shadowOriginX;
    private float shadowOriginY;
    /**
     * Sprite scale at the previous tail draw; draw rescales the particle effect by the ratio to
     * it, so the tail follows the ball's growth or shrinkage.
     */
    private float lastScale;
    /**
     * Cleared by apply and by receiveDelivery; hasBounced reads it to decide whether a catch is
     * out and whether byes score.
     */
    public boolean bounced;
    public float targetX;
    public float targetY;
    private SpinTrajectory delivery;
    private ShotTrajectory hit;
    private FollowTrajectory catchEvent;
    private int shotRuns;
    /**
     * Comma-separated runs of each scoring event in order, such as "4,0,2"; empty until the first
     * scoreRuns or counted scoreByes.
     */
    private String runsLog = "";
    private int previousBall = 0;
    private GameScreen match;
    private float stateTime;
    private Animation<TextureRegion> animation;
    private ParticleEffect particleEffect;
    /**
     * 0 after apply, 1 set by receiveDelivery, 2 by onDefended, 4 by onHit, 5 by scoreRuns, 6 by
     * onCatch, 7 by scoreByes, 8 by Bowler.bowl; updateTrajectory and draw branch on these values.
     */
    private int state;

    // Score counters are kept as encoded strings
    private String ballsText;
    private String runsText;
    private String wicketsText;

    private TextureRegion shadowSprite;

    private Music ballSound;
    private Music hitSound;
    private Music runOneSound;
    private Music runTwoSound;
    private Music runThreeSound;
    private Music runFourSound;
    private Music runSixSound;
    private Music outSound;

    public Ball(TextureAtlas textureAtlas, TextureAtlas shadowAtlas, GameScreen match) {
        super(textureAtlas, "ball");

        this.match = match;
        stateTime = 0f;

        // Frames loop every 0.2 s of stateTime, and stateTime only advances inside draw while the
        // ball is moving.
        animation = new Animation<>(0.2f, textureAtlas.findRegions("ball"), Animation.PlayMode.LOOP);

        particleEffect = new ParticleEffect();
        // Tail effect starts at a 0.2 scale; after every reset the code scales it back to 0.2, so
        // each run of the tail starts from the same base size.
        particleEffect.load(Gdx.files.internal("particles/tail.p"), Gdx.files.internal("img"));
        particleEffect.scaleEffect(0.2f);

        state = 0;

        // All three counters start from encoded "0"; getBalls, getRuns and getWickets parse the
        // decoded text with Integer.parseInt, which throws NumberFormatException on text that is
        // not an integer.
        ballsText = runsText = wicketsText = GameScreen.encryptScore("0");
        shadowSprite = shadowAtlas.findRegion("shadow");

        ballSound = match.loadSound("ball.mp3");
        hitSound = match.loadSound("hit.mp3");
        runOneSound = match.loadSound("run_one.mp3");
        runTwoSound = match.loadSound("run_two.mp3");
        runThreeSound = match.loadSound("run_three.mp3");
        runFourSound = match.loadSound("run_four.mp3");
        runSixSound = match.loadSound("run_six.mp3");
        outSound = match.loadSound("out.mp3");
    }

    @Override
    public void setup() {
        // The start point is 1 unit above the Bowler's setup y of 52, at the same x of 1.5.
        x = 1.5f;
        y = 53f;
        width = 1f;
        height = 1f;
        shadowWidth = 1f;
        shadowHeight = 0.8f;
        shadowScale = 1f;
        // The shadow origin is its centre (half of 1 by 0.8), so shadowScale grows it about its
        // middle.
        shadowOriginX = 0.5f;
        shadowOriginY = 0.4f;
        scale = 1f;
        setOrigin(0.5f, 0.5f);
    }

    @Override
    public void apply() {
        setX(x);
        setY(y);
        setWidth(width);
        setHeight(height);
        setSpriteScale(scale);
        // The shadow returns to full size for the new ball, drawn at the ball's own x.
        setShadowScale(1f);
        // The shadow starts 0.6 below the ball.
        setShadowPosition(x, y - 0.6f);

        setVisible(true);
        // State 0 stops all trajectory updates and keeps draw from rendering anything until a
        // later state is set.
        state = 0;

        bounced = false;
    }

    /**
     * Only one trajectory runs per call, chosen by state; in states 0, 2, 5, 7 and 8 the ball does
     * not move here.
     */
    public void updateTrajectory(float delta) {
        if (state == 1)
            delivery.update(delta);
        if (state == 4)
            hit.update(delta);
        if (state == 6)
            catchEvent.update(delta);
    }

    public float getShadowX() {
        return shadowX;
    }

    public void setShadowX(float shadowX) {
        this.shadowX = shadowX;
    }

    public float getShadowY() {
        return shadowY;
    }

    public void setShadowY(float shadowY) {
        this.shadowY = shadowY;
    }

    public void setShadowPosition(float x, float y) {
        setShadowX(x);
        setShadowY(y);
    }

    /**
     * The ball's own place, where the sprite is drawn. setShadowPosition places the shadow.
     */
    public void setLogicalPosition(float x, float y) {
        setX(x);
        setY(y);
    }

    public float getDepth() {
        return getY();
    }

    /**
     * Distance is the sprite's scale: the ball grows as it comes nearer and shrinks as it flies
     * away.
     */
    public float getDistance() {
        return getSpriteScale();
    }

    public void setDistance(float distance) {
        setSpriteScale(distance);
    }

    public float getRoll() {
        return getRotation();
    }

    public void setRoll(float roll) {
        setRotation(roll);
    }

    /**
     * Turns the ball by spin degrees on each call.
     */
    public void setSpin(float spin) {
        // The change is relative, so calling it every frame with 5 turns the ball 5 more degrees
        // each frame.
        setRoll(getRoll() + spin);
    }

    /**
     * A ball that is not airborne has come down behind the scoreboard and is not drawn.
     */
    public void setAirborne(boolean airborne) {
        setVisible(airborne);
    }

    public float getShadowScale() {
        return shadowScale;
    }

    public void setShadowScale(float scale) {
        shadowScale = scale;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The effect is updated even when the ball is hidden, so a running tail keeps burning out
        // instead of freezing.
        float delta = Gdx.graphics.getDeltaTime();
        particleEffect.update(delta);

        if (isVisible()) {
            // Shadow and animated sprite are drawn only in the three moving states, and the tail
            // only after a hit or catch, never during the delivery.
            if (state == 1 || state == 4 || state == 6) {
                if (state != 1) {
                    particleEffect.setPosition(getX() + getOriginX(), getY() + getOriginY());
                    // This passes the ratio of this frame's sprite scale to the last one. onHit
                    // seeds lastScale first, so the first ratio after a hit is 1.
                    particleEffect.scaleEffect(getSpriteScale()/lastScale);
                    // For example, if the sprite scale grows from 1.0 to 1.2, the tail is
                    // multiplied by 1.2 and then 1.2 is stored for the next frame.
                    lastScale = getSpriteScale();
                    particleEffect.draw(batch);

                    // When the effect finishes it is reset and scaled back to 0.2; it is not
                    // restarted here, so the tail shows again only after onHit starts it.
                    if (particleEffect.isComplete()) {
                        particleEffect.reset();
                        particleEffect.scaleEffect(0.2f);
                    }
                }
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

                if (state == 1 || state == 4 || state == 6) {
                    // The key frame is taken before stateTime advances, so the first frame drawn
                    // is the one at stateTime 0.
                    sprite = animation.getKeyFrame(stateTime);
                    stateTime += delta;
                }
                super.draw(batch, parentAlpha);
            }

            // While the bowler carries the ball (state 8) only the sprite is drawn, with no
            // shadow, tail or animation.
            if (state == 8) {
                super.draw(batch, parentAlpha);
            }
        }
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public SpinTrajectory getDelivery() {
        return delivery;
    }

    public void receiveDelivery(SpinTrajectory delivery) {
        setBounced(false);
        // The balls counter counts deliveries: each one adds 1, so "2" becomes "3".
        ballsText = GameScreen.encryptScore("" + (getBalls() + 1));

        this.delivery = delivery;
        state = 1;

        // The delivery sound plays at a low volume of 0.04, against 0.7 for a hit and 1 for an
        // out.
        match.playSound(ballSound, 0.04f);
    }

    /**
     * The batter blocked the ball: state 2 stops trajectory updates and the match is told that 0
     * runs came.
     */
    public void onDefended() {
        state = 2;
        match.onRunsScored(0);
    }

    /**
     * Knocks out the wickets and plays the out sound. With no runs scored yet, the match restarts
     * and the wicket is not stored. Otherwise the incremented wicket count is saved and showResult
     * gets true; the catch path passes false.
     */
    public void onOut() {
        match.knockOutWickets();

        playOutSound();
        int wickets = getWickets() + 1;

        if (getRuns() == 0) {
            match.restartMatch();
        }
        else {
            wicketsText = GameScreen.encryptScore("" + wickets);
            match.showResult(true, wickets);
        }
    }

    /**
     * The tail is reset, rescaled and started, and lastScale is seeded, before state 4 is set, so
     * the first tail frame in draw uses a scale ratio of 1.
     */
    public void onHit(ShotTrajectory hit) {
        this.hit = hit;

        particleEffect.reset();
        particleEffect.scaleEffect(0.2f);
        lastScale = getSpriteScale();
        particleEffect.start();
        state = 4;

        match.playSound(hitSound, 0.7f);
    }

    /**
     * Order matters to callers: the run is logged and added through setRuns (which may record
     * previousBall), balloons show, state becomes 5, the next delivery is started, and only then
     * is the run count reported.
     */
    public void scoreRuns(int runs) {
        // matches("") is true only for the empty string, so the first entry has no leading comma:
        // scoring 4 and then 2 gives "4,2".
        if (runsLog.matches(""))
            runsLog = "" + runs;
        else {
            runsLog = runsLog + "," + runs;
        }
        setRuns(getRuns() + runs);

        match.showBalloons(runs);
        state = 5;
        match.startDelivery();
        match.onRunsScored(runs);
    }

    public void onCatch(FollowTrajectory catchEvent) {
        this.catchEvent = catchEvent;

        // When the ball has bounced, a catch only shows balloons for the shot type; otherwise it
        // counts as out.
        // State 6 is set either way, so the ball follows catchEvent.
        if (hasBounced()) {
            // The catch then shows the balloons chosen by the trajectory's shot type, and no
            // wicket or runs change here.
            match.showBalloons(catchEvent.getShotType());
        }
        else {
            playOutSound();
            int wickets = getWickets() + 1;

            // As in onOut, a catch before any runs restarts the match instead of recording a
            // wicket.
            if (getRuns() == 0) {
                match.restartMatch();
            }
            else {
                wicketsText = GameScreen.encryptScore("" + wickets);
                match.showResult(false, wickets);
            }
        }

        state = 6;
    }

    public void scoreByes(int runs) {
        // Byes count only after a bounce. Otherwise 0 runs are reported and the log is untouched.
        if (!hasBounced()) runs = 0;
        else {
            setRuns(getRuns() + runs);
            if (runsLog.matches(""))
                runsLog = "" + runs;
            else {
                runsLog = runsLog + "," + runs;
            }
        }

        // State 7 also stops trajectory updates, and the match is told the counted runs, 0 when
        // there was no bounce.
        state = 7;
        match.onRunsScored(runs);
    }

    /**
     * Vertical gap between the ball and its shadow, that is the ball's height above the ground:
     * ball y 20 over shadow y 18.5 gives 1.5. Fielder.chaseBall tests it against its reach.
     */
    public float getOffset() {
        return Math.abs(getY() - getShadowY());
    }

    public int getShotRuns() {
        return shotRuns;
    }

    /**
     * Each call decodes and parses anew; nothing is cached.
     */
    public int getWickets() {
        return Integer.parseInt(GameScreen.decryptScore(wicketsText));
    }

    public void setWickets(int wickets) {
        wicketsText = GameScreen.encryptScore("" + wickets);
    }

    public int getRuns() {
        return Integer.parseInt(GameScreen.decryptScore(runsText));
    }

    public void setRuns(int runs) {
        // previousBall is captured only on the first move from 0 runs to more, as one less than
        // the balls count. First runs on ball 3 store 2.
        if (getRuns() == 0) {
            if (runs > 0)
                previousBall = getBalls() - 1;
        }
        runsText = GameScreen.encryptScore("" + runs);
    }

    public int getPreviousBall() {
        return previousBall;
    }

    public int getBalls() {
        // Counts deliveries, raised by one in each receiveDelivery.
        return Integer.parseInt(GameScreen.decryptScore(ballsText));
    }

    public boolean hasBounced() {
        return bounced;
    }

    public void setBounced(boolean bounced) {
        this.bounced = bounced;
    }

    /**
     * These return the stored encoded text, not the numbers; use getBalls, getRuns or getWickets
     * for values.
     */
    public String getBallsText() {
        return ballsText;
    }

    public String getRunsText() {
        return runsText;
    }

    public String getWicketsText() {
        return wicketsText;
    }

    public String getRunsLog() {
        return runsLog;
    }

    private void playOutSound() {
        match.playSound(outSound, 1f);
    }

    @Override
    public void setTint(float r, float g, float b) {

    }

    @Override
    public void dispose() {

    }
}
