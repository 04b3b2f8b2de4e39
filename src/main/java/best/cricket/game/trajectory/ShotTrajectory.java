/*
 * Builds and plays the flight of a struck ball from its ground point to an endPoint on the
 * perpendicular of the given direction, with reach and curve shape picked from angle and power
 * plus random jitter. obtain reuses one static instance: reset empties the queue, then buildPath
 * queues the segments and takes the first as current. update runs each frame. It places the ball
 * and its shadow on the current segment and adds rollOffset to roll. When a segment ends, it moves
 * to the next at a slower speed, or calls scoreRuns after the last. The shotCategory set in
 * buildPath steers update: 6 toggles airborne, and any other value stops the ball and scores once
 * it leaves BallArena. FollowTrajectory also calls classifyLandingSpot.
 */
package best.cricket.game.trajectory;

import best.cricket.game.actor.Ball;
import best.cricket.game.actor.BallArena;
import best.cricket.game.actor.ScoreboardScreen;
import best.cricket.game.core.RandomSource;
import best.cricket.game.easing.PingPongInterpolation;
import best.cricket.game.easing.ZeroInterpolation;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;

/**
 * Path of the struck ball, kept as one shared instance. It is either one segment (shotCategory 6)
 * or three segments ending at endPoint.
 */
public class ShotTrajectory extends TrajectoryBase {
    /**
     * Bound to the ball given to the first obtain. releaseInstance clears it so the next obtain
     * binds the new ball.
     */
    private static ShotTrajectory instance = null;
    /**
     * Overwritten by each buildPath branch: 30 for the single-segment path, otherwise reach*0.5,
     * which is 25 to 30.
     */
    private float pathSpeed = 45f;
    public Vector2 origin;
    private RandomSource random;
    private float rollOffset;
    /**
     * Only 6 or 4 is ever stored. The multi-segment branch calls classifyLanding with checkArena
     * false, and that always yields 4.
     */
    private int shotCategory;
    /**
     * Reset to 1 on each build and multiplied by 0.7 at each segment change, so the second segment
     * runs at 0.7 and the third at 0.49 of their set speeds.
     */
    private float speedFactor;
    /**
     * The y from the previous frame, used to tell whether a shot 6 ball is descending.
     */
    private float lastY;
    /**
     * Set true on each build. In the multi-segment case it turns false when the ball leaves
     * BallArena and stays false until the next build, which holds the ball in place.
     */
    private boolean inPlay = false;
    private float depthFactor;

    public static ShotTrajectory obtain(Ball ball, int type, float angle, float power,
                                        Vector2 direction) {
        if (instance == null) instance = new ShotTrajectory(ball);
        instance.reset();
        instance.buildPath(type, angle, power, direction);
        return instance;
    }

    private ShotTrajectory(Ball ball) {
        super(ball);
        this.random = RandomSource.getInstance();
    }

    private void buildPath(int shotIndex, float targetAngle, float power, Vector2
            direction) {
        // The perpendicular is normalised, so direction must be non-zero or the components become
        // NaN. Direction (1,0) gives (0,1).
        Vector2 perpendicular = new Vector2(-direction.y, direction.x);
        float perpLength = perpendicular.len();
        perpendicular.x /= perpLength;
        perpendicular.y /= perpLength;
        origin = new Vector2(ball.getShadowX(), ball.getDepth());
        inPlay = true;
        lastY = ball.getDepth();
        depthFactor = (ball.getDepth() + ball.getWidth() - 16) / 16;
        if (depthFactor > 1) depthFactor = 1;
        depthFactor = 1 - depthFactor;
        Gdx.app.error("Shot Path:", "Angle:" + targetAngle + " Direction:" + perpendicular.toString());
        // Angles from 80 to 120 with power from 0.4 to 0.7 take the single-segment path.
        if (targetAngle >=80 && targetAngle <= 120 && (power >=0.4f && power <=0.7f)) {
            pathSpeed = 30;
            float reach = random.nextFloat(44, 50);
            // endPoint is measured from (0,0), not from origin. A unit perpendicular (0,1) with
            // reach 46 gives (0,76).
            Vector2 endPoint = perpendicular.cpy().scl(reach + 30);
            float distance = origin.dst(endPoint);
            Vector2 point = new Vector2();
            // point lies 60 to 75 percent of the way to endPoint in x and 20 to 30 above endPoint
            // in y, which bends the curve.
            point.x = origin.x + random.nextFloat(0.6f, 0.75f) * (endPoint.x - origin.x);
            point.y = random.nextFloat(endPoint.y + 20f, endPoint.y + 30f);
            // Forward speed is the drop in y times 1.4/60. With origin y 30 and endPoint y -50, this
            // gives 80*1.4/60 ≈ 1.87.
            float speedY = difference(origin.y, endPoint.y) * 1.4f / 60f;

            addSegment(new TrajectorySegment(origin)
                    .addPoint(point).addPoint(endPoint).withForwardSpeed(speedY).build().
                            withSpeed(pathSpeed).
                            withHeightEasing(Interpolation.sineIn));
            Gdx.app.log("Distance:", distance + "");
            shotCategory = 6;
            // Roll runs against the side of endPoint's x, 6 per frame.
            if (endPoint.x > 0) rollOffset = -6;
            else rollOffset = +6;
        } else {
            float reach;
            // Only angles at or below 30, or at or above 150, draw from 55 to 60; the first two
            // branches share 50 to 55. This branch also takes angles of 80 to 120 whose power is
            // outside 0.4 to 0.7.
            if (targetAngle > 60 && targetAngle < 120)
                reach = random.nextFloat(50, 55);
            else if ((targetAngle > 30 && targetAngle <= 60) || (targetAngle >= 120 && targetAngle < 150))
                reach = random.nextFloat(50, 55);
            else reach = random.nextFloat(55, 60);
            Vector2 endPoint = perpendicular.cpy().scl(reach + 30);
            pathSpeed = reach * 0.5f;
            float distance = origin.dst(endPoint);
            // diff is the unit vector from origin toward endPoint, so origin plus
            // diff*distance*fraction is the point that fraction of the way along. Origin (0,30),
            // endPoint (0,-50) and offsetPercent1 0.5 give bouncePoint (0,-10).
            Vector2 diff = new Vector2(endPoint.x - origin.x, endPoint.y - origin.y);
            float length = diff.len();
            diff.x /= length;
            diff.y /= length;
            float offsetPercent1;
            // Two intermediate points are placed at fractions offsetPercent1 < offsetPercent2
            // toward endPoint. For angles outside 70 to 120 they start earlier, at 0.1 to 0.3.
            if(targetAngle > 120 || targetAngle < 70)
                offsetPercent1 = random.nextFloat(0.1f, 0.3f);
            else
                offsetPercent1 = random.nextFloat(0.4f, 0.6f);
            float offsetPercent2;
            if(targetAngle > 120 || targetAngle < 70)
                offsetPercent2 = random.nextFloat(offsetPercent1 + 0.1f, offsetPercent1 + 0.3f);
            else
                offsetPercent2 = random.nextFloat(offsetPercent1 + 0.1f, offsetPercent1 + 0.2f);

            Vector2 bouncePoint = new Vector2();
            bouncePoint.x = origin.x + (distance * offsetPercent1 * diff.x);
            bouncePoint.y = origin.y + (diff.y * offsetPercent1 * distance);

            Vector2 point1 = new Vector2();
            point1.x = (origin.x + bouncePoint.x) / 2;
            // The control point sits midway in x and up to 1 above the larger y of its two ends.
            if (origin.y > bouncePoint.y) point1.y = random.nextFloat(origin.y, origin.y + 1);
            else point1.y = random.nextFloat(bouncePoint.y, bouncePoint.y + 1);

            Vector2 rollPoint = new Vector2();
            rollPoint.x = origin.x + (distance * offsetPercent2 * diff.x);
            rollPoint.y = origin.y + (diff.y * offsetPercent2 * distance);

            // point2 sits midway in x between bouncePoint and rollPoint, with y drawn near the
            // larger of their two y values.
            Vector2 point2 = new Vector2();
            point2.x = (bouncePoint.x + rollPoint.x) / 2;
            if (bouncePoint.y > rollPoint.y) point2.y = random.nextFloat(bouncePoint.y + 1, bouncePoint.y);
            else point2.y = random.nextFloat(rollPoint.y + 2, rollPoint.y);

            // The three forward speeds add up to (origin.y - endPoint.y)*1.4/60, the same total
            // the single-segment branch uses, because update starts each segment from the distance
            // where the last one stopped.
            float speedY1 = difference(origin.y, bouncePoint.y) * 1.4f / 60f;
            addSegment(new TrajectorySegment(origin)
                    .addPoint(point1).addPoint(bouncePoint).withForwardSpeed(speedY1).build().
                            withSpeed(pathSpeed).
                            withHeightEasing(new PingPongInterpolation()));
            float speedY2 = difference(bouncePoint.y, rollPoint.y) * 1.4f / 60f;
            addSegment(new TrajectorySegment(bouncePoint)
                    .addPoint(point2).addPoint(rollPoint).withForwardSpeed(speedY2).build().
                            withSpeed(pathSpeed).
                            withHeightEasing(new PingPongInterpolation()));
            float speedY3 = difference(rollPoint.y, endPoint.y) * 1.4f / 60f;
            // With only two control points, this last leg is a straight roll to endPoint.
            addSegment(new TrajectorySegment(rollPoint)
                    .addPoint(endPoint).withForwardSpeed(speedY3).build().
                            withSpeed(pathSpeed).
                            withHeightEasing(new ZeroInterpolation()));
            distance = origin.dst(endPoint);
            shotCategory = classifyLanding(endPoint, false);
            Gdx.app.log("Distance:", distance + "");
            if (endPoint.x > 0) rollOffset = -6;
            else rollOffset = +6;
        }
        speedFactor = 1;
        // Captured after reset, so the first segment grows distance from the ball's current value.
        baseDistance = ball.getDistance();
        baseShadowScale = ball.getShadowScale();
        // The deque now holds only the segments still to come, which update checks with size().
        currentSegment = segments.removeFirst();
    }

    // 1, 2 or 3 by distance when inside the arena and checked, otherwise 4
    private int classifyShot(float distance, Vector2 landing, boolean checkArena) {
        // isInside is still evaluated when checkArena is false, but the result is then always 4.
        // At the boundaries, 25 falls in class 2 and 37 in class 3.
        if (BallArena.isInside(landing.x, landing.y) && checkArena) {
            if (distance < 25f) return 1;
            else if (distance >= 25f && distance < 37f)
                return 2;
            else return 3;
        } else return 4;
    }

    public int classifyLanding(Vector2 landing, boolean checkArena) {
        Vector2 pitchCenter = new Vector2(0, 33);
        // Distance is measured from (0,33). A landing at (0,8) is 25 away and classes as 2 when it
        // is inside the arena and checked.
        float distance = pitchCenter.dst(landing);
        return classifyShot(distance, landing, checkArena);
    }

    public int classifyLandingSpot(Vector2 landing) {
        return classifyLanding(landing, true);
    }


    public void update(float delta) {
        if (currentSegment.progress < 1f) {
            Vector2 newPoint = new Vector2();
            // Distance grows linearly with progress from baseDistance and is floored at 0.1. The
            // floor matters when forwardSpeed is negative because endPoint lies above the start in
            // y: base 0.3, speed -0.5 and progress 0.8 give -0.1, which is raised to 0.1.
            float newDistance = baseDistance + currentSegment.progress * currentSegment.forwardSpeed;
            if (newDistance < 0.1f) newDistance = 0.1f;
            currentSegment.path.valueAt(newPoint, currentSegment.progress);
            // After a non-6 ball leaves the arena, it is held at its current depth and shadow x
            // while progress keeps running.
            if (!inPlay && shotCategory != 6) {
                newPoint.y = ball.getDepth();
                newPoint.x = ball.getShadowX();
            } else if (shotCategory == 6) {
                // For shot 6, the ball counts as grounded only while y is below last frame's y and
                // the point is on the scoreboard screen.
                if (newPoint.y < lastY && ScoreboardScreen.isInScreen(newPoint.x, newPoint.y))
                    ball.setAirborne(false);
                else
                    ball.setAirborne(true);
            } else {
                // The frame that leaves the arena scores at once; later frames take the first
                // branch and do not score here again.
                inPlay = BallArena.isInside(newPoint.x, newPoint.y);
                if (!inPlay) {
                    newPoint.y = ball.getDepth();
                    newPoint.x = ball.getShadowX();
                    ball.scoreRuns(shotCategory);
                }
            }
            ball.setLogicalPosition(newPoint.x, newPoint.y);
            ball.setDistance(newDistance);
            ball.setRoll(ball.getRoll() + rollOffset);
            Vector2 shadowPoint = new Vector2();
            currentSegment.chordPath.valueAt(shadowPoint, currentSegment.progress);
            // Keeps the drawn y at least 0.2 below the path's y.
            if (shadowPoint.y > newPoint.y - 0.2f)
                shadowPoint.y = newPoint.y - 0.2f;
            ball.setShadowPosition(newPoint.x, shadowPoint.y);
            // Shadow scale takes the same value as distance, so baseShadowScale is not read here.
            ball.setShadowScale(newDistance);
            currentSegment.progress += delta * currentSegment.speed;
            // Stored after use, so the next frame compares against this one.
            lastY = newPoint.y;
            // Any progress beyond 1 is dropped; the next segment starts at its own progress of 0.
            if (currentSegment.progress > 1f) {
                // On a segment change, distance carries over and the ball is marked as bounced.
                if (segments.size() > 0) {
                    currentSegment = segments.removeFirst();
                    speedFactor *= 0.7f;
                    currentSegment.speed = currentSegment.speed * speedFactor;
                    baseDistance = newDistance;
                    baseShadowScale = newDistance;
                    ball.setBounced(true);
                } else {
                    // After scoring, progress stays above 1, so later update calls do nothing
                    // until the next build.
                    ball.scoreRuns(shotCategory);
                }
            }

        }
    }

    public static void releaseInstance() {
        instance = null;
    }

    /**
     * The result is signed: an end point with larger y gives a negative value and a shrinking
     * distance.
     */
    private float difference(float first, float second) {
        return first - second;
    }
}
