/*
 * Owns the nine fielders. It places them by one of five fixed formations, runs the chase after a
 * shot and sorts them into two draw groups for FieldView. The constructor appends nine Fielder
 * objects to the caller's list, shuffles the formation order and applies the first formation. That
 * list must be empty when passed, because placeFielders throws unless it holds exactly nine.
 * prepareFielders starts every fielder chasing a trajectory, and update advances them each frame
 * until one reaches state 2 and catches the ball.
 */
package best.cricket.game.field;

import best.cricket.game.actor.Ball;
import best.cricket.game.actor.Fielder;
import best.cricket.game.trajectory.ShotTrajectory;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FielderManager {
    public static float spacing = 0.15f;
    private TextureAtlas atlas;
    private List<Fielder> fielders;
    private final List<Fielder> chasingFielders = new ArrayList<>();
    private final List<Fielder> visibleFielders = new ArrayList<>();
    private final List<Fielder> hiddenFielders = new ArrayList<>();
    private final List<Formation> formations = new ArrayList<>();

    private Formation formationOne, formationTwo, formationThree, formationFour, formationFive;
    /**
     * currentState is 0 when idle and 1 while chasing; 2 marks a catch and returns to 0 in the
     * same update.
     */
    private int currentState, formationIndex;
    private Ball ball;

    public FielderManager(TextureAtlas atlas, Ball ball, List<Fielder> fielders, GameScreen match) {
        this.fielders = fielders;
        this.ball = ball;
        this.atlas = atlas;
        currentState = 0;
        // Exactly nine, because Formation.placeFielders rejects any other count.
        for (int i = 0; i < 9; i++) {
            fielders.add(new Fielder(ball, atlas, match));
        }
        createFormations();
        formations.add(formationOne);
        formations.add(formationTwo);
        formations.add(formationThree);
        formations.add(formationFour);
        formations.add(formationFive);
        // The shuffle changes only the order nextFormation cycles through; resetFormation always
        // uses formationOne.
        Collections.shuffle(formations);
        formationIndex = 0;
        nextFormation();
    }

    private void createFormations() {
        formationOne = new Formation();
        // Each formation lists exactly nine points, and placeFielders matches the i-th point to
        // the i-th fielder.
        formationOne.addPoint(20f, 50f).addPoint(-20f, 50f).addPoint(-55f, 32f).addPoint(55f, 32f)
                .addPoint(-8f, 60f).addPoint(8f, 60f).addPoint(-40, 50f).addPoint(40, 50f)
                .addPoint(35, 35f);

        formationTwo = new Formation();
        formationTwo.addPoint(23f, 58f).addPoint(38f, 50f).addPoint(28f, 41f).addPoint(58f, 39f)
                .addPoint(33f, 21.7f).addPoint(10f, 58.2f).addPoint(-24f, 55f).addPoint(-35, 40f)
                .addPoint(-68, 28f);

        formationThree = new Formation();
        formationThree.addPoint(13f, 48f).addPoint(28f, 43f).addPoint(53f, 42f).addPoint(39f, 26f)
                .addPoint(32f, 55f).addPoint(28f, 16.2f).addPoint(-24.2f, 56f).addPoint(-54, 47f)
                .addPoint(-30, 50f);

        formationFour = new Formation();
        formationFour.addPoint(13f, 58f).addPoint(32f, 45f).addPoint(48f, 38f).addPoint(-33f, 58f)
                .addPoint(-38f, 50f).addPoint(-28f, 41f).addPoint(-58f, 39f).addPoint(-33, 21.7f)
                .addPoint(-17, 50.2f);

        formationFive = new Formation();
        formationFive.addPoint(24.2f, 50f).addPoint(64f, 37f).addPoint(37f, 22f).addPoint(-23f, 54f)
                .addPoint(-28f, 43f).addPoint(-53f, 42f).addPoint(-39, 26f).addPoint(-32, 55f)
                .addPoint(12, 58.2f);
    }

    public void update(float deltaTime) {
        // Both draw lists are rebuilt on every call, so they reflect the ball state of the latest
        // frame only.
        visibleFielders.clear();
        hiddenFielders.clear();
        if (currentState == 1) {
            // The first fielder that reaches the ball catches it
            for (Fielder fielder : chasingFielders) {
                fielder.chaseBall(deltaTime);
                if (fielder.getState() == 2) {
                    fielder.catchBall();
                    currentState = 2;
                    break;
                }
            }
        }
        // The chase list is cleared in the same frame the catch happens, so later frames skip the
        // chase until prepareFielders runs again.
        if (currentState == 2) {
            chasingFielders.clear();
            currentState = 0;
        }

        if (ball.getState() == 4) {
            for (Fielder fielder : fielders) {
                // For example, with ball y 40, a fielder at distance 32 goes to the hidden group
                // drawn over the ball, and one at 50 stays visible.
                if (fielder.getDistance() < ball.getY())
                    hiddenFielders.add(fielder);
                else
                    visibleFielders.add(fielder);
            }
        } else {
            visibleFielders.addAll(fielders);
        }
    }

    /**
     * With five formations the index runs 0 to 4 and wraps. After the constructor it is 1, so the
     * fifth later call reuses index 0.
     */
    public void nextFormation() {
        formations.get(formationIndex).placeFielders(fielders);
        formationIndex++;
        if (formationIndex == formations.size())
            formationIndex = 0;
    }

    /**
     * Does not move formationIndex, so the next nextFormation continues the shuffled cycle where
     * it left off.
     */
    public void resetFormation() {
        formationOne.placeFielders(fielders);
    }

    /**
     * Every fielder chases, not a subset. currentState 1 makes the next update run the chase loop.
     */
    public void prepareFielders(ShotTrajectory trajectory) {
        chasingFielders.clear();
        for (Fielder fielder : fielders) {
            fielder.startChase(trajectory);
            chasingFielders.add(fielder);
        }
        currentState = 1;
    }

    public void interpolateFielders(float alpha) {
        for (Fielder fielder : fielders)
            fielder.interpolate(alpha);
    }

    public void resetFielders() {
        for (Fielder fielder : fielders)
            fielder.apply();
    }

    public void computeDeltas() {
        for (Fielder fielder : fielders)
            fielder.computeDelta();
    }

    public void renderVisible(SpriteBatch batch, float parentAlpha) {
        for (Fielder fielder : visibleFielders)
            fielder.draw(batch, parentAlpha);
    }

    public void renderHidden(SpriteBatch batch, float parentAlpha) {
        for (Fielder fielder : hiddenFielders)
            fielder.draw(batch, parentAlpha);
    }

    /**
     * An ordered list of positions. addPoint returns the formation so calls can be chained.
     */
    public class Formation {
        private List<Vector2> points = new ArrayList<Vector2>();

        public Formation addPoint(Vector2 p) {
            points.add(p);
            return this;
        }

        public Formation addPoint(float x, float y) {
            return addPoint(new Vector2(x, y));
        }

        public void placeFielders(List<Fielder> fielders) {
            // Both counts are checked before any fielder moves, so a failed call leaves every
            // position unchanged.
            if (fielders.size() != 9)
                throw new UnsupportedOperationException("Fielders must be equal to 9");
            if (points.size() != 9)
                throw new UnsupportedOperationException("Fielders Position must be equal to 9");

            for (int i = 0; i < fielders.size(); i++) {
                fielders.get(i).setPosition(points.get(i));
            }
        }
    }
}
