/*
 * Draws the field through its own camera and SpriteBatch, moving the camera through the states
 * held in phase. startAction eases the camera back to its home position while fielders interpolate
 * (phase 1). On the last frame endPlay resets every actor and either starts the next delivery or,
 * for a pending action other than 0 or 2, changes formation and runs a three-step sideways slide
 * (phase 3) before the delivery. startReturn runs a bounce-eased pan with zoom (phase 2). Apart
 * from these phases, update pans the camera after the ball in ball states 4 and 6. render draws
 * back to front with the fielders split into two groups around the ball.
 */
package best.cricket.game.field;

import best.cricket.game.actor.Ball;
import best.cricket.game.actor.SpriteActor;
import best.cricket.game.core.ScreenLayout;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;

public class FieldView {
    public SpriteActor bowler, scoreboard, ground, crowd, background, pitch, batter, wickets, wicketsView;
    private Ball ball;
    private FielderManager fielders;
    private SpriteBatch batch;
    private ScreenLayout screenLayout;
    public OrthographicCamera camera;
    /**
     * panStartX/panStartY are the ball distances before panning starts, and limitRight/limitBottom
     * bound the panned camera. lastBallX/lastBallY hold the ball position from the previous frame.
     */
    private float lastBallX, lastBallY, panStartX, panStartY, limitRight, limitBottom;

    private Vector2 anchorPosition, targetPosition;
    private int phase;
    /**
     * elapsed is shared by every phase and reset whenever a phase or step starts. phaseLength is
     * set only here and in startReturn, so phase 1 uses whichever value was set last.
     */
    private float elapsed, phaseLength;
    private int pendingAction;

    private GameScreen match;

    public FieldView(GameScreen match, FielderManager fielderManager) {
        this.match = match;
        fielders = fielderManager;
        screenLayout = ScreenLayout.getInstance();

        // Initialize camera using design-resolution
        camera = new OrthographicCamera();
        camera.setToOrtho(false, screenLayout.getUnitWidth(), screenLayout.getUnitHeight());
        // x 0 centres the view on the field's centre line. y at half the viewport height puts
        // world y 0 on the bottom edge.
        camera.position.set(0, camera.viewportHeight / 2, 0);
        camera.update();

        // Create SpriteBatch instance
        batch = new SpriteBatch();
        // For example, a unit width of 480 gives 96, so the ball must pass |x| 96 or y 50 before
        // the camera follows it.
        panStartX = screenLayout.getUnitWidth() * 0.2f;
        panStartY = 50.0f;
        // Half the extra width of the large size over the viewport. For example, 1000 and 480 give
        // 500 - 240 = 260; camera |x| stays below that.
        limitRight = screenLayout.getLargeSize() / 2 - screenLayout.getUnitWidth() / 2;
        // For example, a small size of 600 and a unit height of 320 give 600 - 160 = 440 as the
        // highest camera y allowed while panning.
        limitBottom = screenLayout.getSmallSize() - screenLayout.getUnitHeight() / 2;

        bindActors();
        phase = 0;
        elapsed = 0;
        phaseLength = 3.0f;
        pendingAction = 0;
    }

    private void bindActors() {
        background = match.getBackground();
        // Draw order in render follows the fields.
        crowd = match.getCrowd();
        scoreboard = match.getScoreboard();
        ground = match.getGroundRenderer();
        pitch = match.getPitchRenderer();
        batter = match.getBatter();
        ball = match.getBallActor();
        wicketsView = match.getWicketsView();
        wickets = match.getWickets();
        bowler = match.getBowler();
    }

    public void resizeCamera(int width, int height) {
        // For example, 1920x1080 gives a world view 80 high and 80 * 1920 / 1080 ≈ 142.2 wide.
        camera.viewportHeight = 80.0f;
        camera.viewportWidth = 80f * width / height; // Set camera width based on previous height
        camera.update();
    }

    public void update(float delta) {
        // targetPosition holds the start position minus the home offset. At full progress x =
        // anchor.x - anchor.x = 0 and y = anchor.y - (anchor.y - unitHeight/2) = unitHeight/2, so
        // the pan ends at home. The fraction stays below 1 here; the frame that passes phaseLength
        // calls endPlay, which snaps the camera to its exact home.
        if (phase == 1 && elapsed < phaseLength) {
            float fraction = elapsed / phaseLength;
            float curr = Interpolation.exp10.apply(fraction);
            camera.position.x = anchorPosition.x - (targetPosition.x * curr);
            camera.position.y = anchorPosition.y - (targetPosition.y * curr);

            fielders.interpolateFielders(fraction);

            camera.update();
            elapsed += delta;
            if (elapsed >= phaseLength) {
                endPlay();
            }
        }
        // Three eased steps run one after another, each restarting elapsed and taking the current
        // x as its base. Steps one and three rely on the camera.update() at the end of this
        // method.
        if (phase == 3) {
            if (!phaseOneDone) {
                float curr = Interpolation.exp10.apply(elapsed / phaseOneDuration);
                camera.position.x = baseX + (slideOffset * curr);
                elapsed += delta;
                if (elapsed >= phaseOneDuration) {
                    phaseOneDone = true;
                    elapsed = 0;
                    baseX = camera.position.x;
                }
            } else if (!phaseTwoDone) {
                float curr = Interpolation.exp10.apply(elapsed / phaseTwoDuration);
                camera.position.x = baseX + (returnOffset * curr);
                camera.update();
                elapsed += delta;
                if (elapsed >= phaseTwoDuration) {
                    phaseTwoDone = true;
                    elapsed = 0;
                    baseX = camera.position.x;
                    // Storing the absolute x makes step three finish at x 0 from wherever step two
                    // ended.
                    retreatDistance = camera.position.x;
                }
            } else {
                float curr = Interpolation.exp10.apply(elapsed / phaseThreeDuration);
                camera.position.x = baseX - (retreatDistance * curr);
                elapsed += delta;
                if (elapsed >= phaseThreeDuration) {
                    camera.position.x = 0;
                    finishSlide();
                }
            }
        }
        // Ends at x 0 and y unitHeight/2 + 32, with zoom going from 1.0 to 0.6, which draws the
        // view larger. Afterwards phase stays 2 but this block stops, because elapsed is no longer
        // below phaseLength. onZoomComplete is called only on the frame that crosses it.
        if (phase == 2 && elapsed < phaseLength) {
            float fraction = elapsed / phaseLength;
            float curr = Interpolation.bounce.apply(fraction);
            camera.position.x = anchorPosition.x - (targetPosition.x * curr);
            camera.position.y = anchorPosition.y - (targetPosition.y * curr);

            fielders.interpolateFielders(fraction);
            camera.zoom = 1.0f - 0.4f * curr;
            camera.update();

            elapsed += delta;
            if (elapsed >= phaseLength) {
                onZoomComplete();
            }
        }

        int state = ball.getState();
        float currentX = ball.getX();
        float currentY = ball.getY();
        // The last ball position is updated even below the thresholds. The first frame past a
        // threshold therefore pans by that frame's movement only.
        if ((state == 4 || state == 6) &&
                (Math.abs(currentX) > panStartX || currentY > panStartY)) {
            // Only translate the world when the player appears to be intentionally swiping that way.
            float dx = currentX - lastBallX;
            lastBallX = currentX;
            float dy = currentY - lastBallY;
            lastBallY = currentY;

            // Prevent scrolling up or down past the top of the viewport
            float newX = camera.position.x + dx;
            float newY = camera.position.y + dy;

            // State 4 accepts a horizontal move only if it takes the camera further from x 0;
            // state 6 only if it brings it closer. Both stay inside ±limitRight. For example, at x
            // 10 with newX 14, state 4 moves and state 6 does not.
            if (state == 4) {
                if (Math.abs(newX) > Math.abs(camera.position.x) && Math.abs(newX) < limitRight)
                    camera.position.x = newX;
                // Vertical movement is bounded only from above by limitBottom.
                if (newY < limitBottom)
                    camera.position.y = newY;
            }
            if (state == 6) {
                if (Math.abs(newX) < Math.abs(camera.position.x) && Math.abs(newX) < limitRight)
                    camera.position.x = newX;
                if (newY < limitBottom)
                    camera.position.y = newY;
            }

            pitch.setTint(delta, dx, dy);
            batter.setTint(delta, dx, dy);
            wicketsView.setTint(delta, dx, dy);
            wickets.setTint(delta, dx, dy);
        } else {
            // Track the latest position without scrolling.
            lastBallX = currentX;
            lastBallY = currentY;
        }

        // Runs every frame, so pans from any branch above take effect, including slide steps that
        // do not update the camera themselves.
        camera.update();

    }

    public void render(float delta, float parentAlpha) {
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        batch.enableBlending();
        background.draw(batch, parentAlpha);
        crowd.draw(batch, parentAlpha);
        scoreboard.draw(batch, parentAlpha);
        ground.draw(batch, parentAlpha);
        pitch.draw(batch, parentAlpha);
        wicketsView.draw(batch, parentAlpha);
        // Visible fielders are drawn beneath the batter, bowler and ball. The hidden group is
        // drawn over the ball and under the wickets. Both lists are only filled by
        // FielderManager.update.
        fielders.renderVisible(batch, parentAlpha);
        batter.draw(batch, parentAlpha);
        bowler.draw(batch, parentAlpha);
        ball.draw(batch, parentAlpha);
        fielders.renderHidden(batch, parentAlpha);
        wickets.draw(batch, parentAlpha);
        batch.disableBlending();
        batch.end();
    }

    public void startAction(int action) {
        elapsed = 0;
        anchorPosition = new Vector2();
        anchorPosition.x = camera.position.x;
        anchorPosition.y = camera.position.y;

        targetPosition = new Vector2();
        targetPosition.x = camera.position.x;
        // Only the y offset matters for the end point: see the phase 1 trace in update.
        targetPosition.y = camera.position.y - screenLayout.getUnitHeight() / 2;
        // This must run before phase 1, because interpolateFielders interpolates on every frame of it.
        fielders.computeDeltas();

        pendingAction = action;
        phase = 1;
    }

    public void endPlay() {

        // For example, the viewport height of 80 set by resizeCamera puts home at (0, 40).
        camera.position.set(0, camera.viewportHeight / 2, 0);
        camera.update();
        batter.reset();
        wickets.reset();
        bowler.reset();
        ball.reset();
        fielders.resetFielders();

        batch.disableBlending();
        // 0 goes straight to the next delivery. 2 restores the first formation, then delivers. Any
        // other value moves to the next shuffled formation, shows fielding and starts the slide,
        // whose end starts the delivery. Clearing pendingAction makes a later endPlay without
        // startAction go straight to delivery.
        if (pendingAction != 0) {
            if (pendingAction == 2) {
                fielders.resetFormation();
                phase = 0;
                match.startDelivery();
            } else {
                fielders.nextFormation();
                match.showFielding();
                initSlide();
            }
            pendingAction = 0;
        } else {
            phase = 0;
            match.startDelivery();
        }
    }

    /**
     * Used only by initSlide and the phase 3 branch of update.
     */
    private float slideOffset, baseX, returnOffset, retreatDistance;
    private float phaseOneDuration, phaseTwoDuration, phaseThreeDuration;
    private boolean phaseOneDone, phaseTwoDone, resetFlag;

    private void initSlide() {
        baseX = camera.position.x;
        // For example, a unit width of 480 gives slideOffset 165 and returnOffset 150 - 480 =
        // -330. From x 0 the camera goes to about 165, then to about -165, then back to 0.
        slideOffset = (screenLayout.getUnitWidth() / 2 + (-75));
        returnOffset = 150 - screenLayout.getUnitWidth();
        phaseOneDuration = 1;
        phaseTwoDuration = 2;
        phaseThreeDuration = 1;
        elapsed = 0;
        phaseOneDone = false;
        phaseTwoDone = false;
        resetFlag = false;
        phase = 3;
    }

    private void finishSlide() {
        phase = 0;
        match.startDelivery();
    }

    public void startReturn() {
        elapsed = 0;
        phaseLength = 2;
        anchorPosition = new Vector2();
        anchorPosition.x = camera.position.x;
        anchorPosition.y = camera.position.y;
        targetPosition = new Vector2();
        targetPosition.x = camera.position.x;
        targetPosition.y = camera.position.y - (screenLayout.getUnitHeight() / 2 + 32);
        phase = 2;
    }

    /**
     * Only the batch is owned and disposed here; the actors come from GameScreen.
     */
    public void dispose() {
        batch.dispose();
    }

    public void onZoomComplete() {
    }
}
