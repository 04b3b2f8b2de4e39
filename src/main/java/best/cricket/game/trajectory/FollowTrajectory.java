/*
 * Moves the ball along one curve from its ground point to ball.targetX/targetY, then calls
 * ball.scoreByes with a landing class. obtain reuses one static instance: reset clears the queue,
 * then buildPath queues one segment and takes it as current. The ShotTrajectory argument is used
 * only to classify the landing spot. The ball is bound only when the instance is first created, so
 * releaseInstance must run before a different ball can be used. update, called each frame after
 * obtain, waits out the delay and then advances the segment.
 */
package best.cricket.game.trajectory;

import best.cricket.game.actor.Ball;
import best.cricket.game.core.RandomSource;

import com.badlogic.gdx.math.Vector2;

/**
 * Path from the ball's position to ball.targetX/targetY. It starts only after delay has passed.
 */
public class FollowTrajectory extends TrajectoryBase {
    private static FollowTrajectory instance = null;
    private RandomSource random;
    private float delay =1f;
    /**
     * Counts delta up to delay; buildPath sets it back to 0 for each new path.
     */
    private float elapsedTime;
    private float startShadowScale;
    private float startDistance;
    private int shotType;

    public static FollowTrajectory obtain(Ball ball, ShotTrajectory trajectory) {
        if (instance == null) instance = new FollowTrajectory(ball);
        instance.reset();
        instance.buildPath(trajectory);
        return instance;
    }

    private FollowTrajectory(Ball ball) {
        super(ball);
        this.random = RandomSource.getInstance();
    }

    private void buildPath(ShotTrajectory trajectory) {
        // The ball's curve is a quadratic Bezier through origin, midPoint and target. The shadow's
        // y follows a straight chord from the ball's current shadow y to 3 below the target.
        Vector2 origin = new Vector2(ball.getShadowX(), ball.getDepth());
        Vector2 target = new Vector2(ball.targetX, ball.targetY);
        Vector2 midPoint=new Vector2();
        midPoint.x=(origin.x+target.x)/2;
        // The middle control point is up to 2 above the larger y of the two ends.
        if(origin.y>target.y) midPoint.y=random.nextFloat(origin.y, origin.y + 2);
        else midPoint.y=random.nextFloat(target.y, target.y + 2);
        Vector2 anchorPoint=new Vector2();
        Vector2 endPoint=new Vector2();
        // Both speeds are set so distance and shadow scale would reach 1 at progress 1. A starting
        // distance of 0.4 gives a speed of 0.6, and 0.4 + 1*0.6 = 1.
        float distanceSpeed=1-ball.getDistance();
        float shadowScaleSpeed=1- ball.getShadowScale();
        anchorPoint.x=origin.x;
        anchorPoint.y=ball.getShadowY();
        endPoint.x=target.x;
        endPoint.y= target.y -3;
        addSegment(new TrajectorySegment(origin, anchorPoint)
                .addPoint(midPoint)
                .addPoint(target)
                .buildChord(endPoint)
                .withSpeed(24)
                .withForwardSpeed(distanceSpeed)
                .withShadowScaleSpeed(shadowScaleSpeed));
        startDistance=ball.getDistance();
        startShadowScale= ball.getShadowScale();
        // Only one segment was added, so the deque is empty after this.
        currentSegment = segments.removeFirst();
        // Classified with the arena check on, using the ball's position at build time rather than
        // the target.
        shotType=trajectory.classifyLandingSpot(new Vector2(ball.getShadowX(),ball.getDepth()));
        elapsedTime=0;
    }
    public int getShotType(){
        return shotType;
    }
    public void update(float delta) {
        // The frame that brings elapsedTime up to delay also moves the ball, and elapsedTime stops
        // growing after that.
        if(elapsedTime<delay){
            elapsedTime+=delta;
        }
        if (currentSegment.progress < 1 && elapsedTime>=delay) {
            Vector2 newPoint = new Vector2();
            currentSegment.path.valueAt(newPoint, currentSegment.progress);
            Vector2 shadowPoint=new Vector2();
            currentSegment.chordPath.valueAt(shadowPoint,currentSegment.progress);
            // The drawn y never goes above the path's y.
            if(shadowPoint.y>newPoint.y){
                shadowPoint.y=newPoint.y;
            }
            float shadowScale = startShadowScale + currentSegment.progress * currentSegment.shadowScaleSpeed;
            float distance = startDistance + currentSegment.progress * currentSegment.forwardSpeed;
            ball.setLogicalPosition(newPoint.x, newPoint.y);
            ball.setDistance(distance);
            // The shadow's x follows the curve; only its y comes from the chord.
            ball.setShadowPosition(newPoint.x, shadowPoint.y);
            ball.setShadowScale(shadowScale);
            currentSegment.progress += delta * currentSegment.speed;
            // scoreByes runs once per build, because progress then stays at or past 1 and the
            // outer check skips every later frame. Progress is not clamped, so the last drawn
            // position is the one sampled before this step.
            if (currentSegment.progress >= 1f) {
                ball.scoreByes(shotType);
            }
        }
    }

    /**
     * The next obtain then creates a new instance bound to the ball it is given.
     */
    public static void releaseInstance() {
        instance = null;
    }
}
