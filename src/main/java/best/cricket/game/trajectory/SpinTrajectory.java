/*
 * Builds and plays a bowled delivery as a chain of segments running from the ball's ground point
 * down to y = -3, with points, spin and per-segment easing chosen by ball type. obtain reuses one
 * static instance: it clears reachedWickets, sets the time easing and empties the queue, then
 * buildSegments queues the segments and takes the first. update runs each frame. It places the
 * ball on the current path and grows distance and shadow scale linearly from the segment's base
 * values. It also offsets the shadow's y by peakHeight times the height easing. At each segment
 * end it carries those values forward, flips the spin's sign and takes the next segment; after the
 * last it calls onDefended. Dropping below depth 19 calls onOut once per delivery.
 */
package best.cricket.game.trajectory;

import best.cricket.game.actor.Ball;
import best.cricket.game.core.LinearFunction;
import best.cricket.game.core.RandomSource;
import best.cricket.game.easing.BlendInterpolation;
import best.cricket.game.easing.OneInterpolation;
import best.cricket.game.easing.PingPongInterpolation;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;

/**
 * Bowled-ball path, kept as one shared instance. Segments run from the ball's start to midPoint,
 * then to endPoint, then on to y = -3; type 3 inserts point1 before midPoint.
 */
public class SpinTrajectory extends TrajectoryBase{
    /**
     * These bound the random baseSpeed. Because they are public and static, changes apply to the
     * next build of any delivery.
     */
    public static float minSpeed=25;
    public static float maxSpeed=35;
    private static SpinTrajectory instance=null;
    private RandomSource random;
    private float baseSpeed;
    private float lengthScale=0.8f;
    /**
     * The sign flips at every segment change, so type 2 runs -6, +6, -6 over its three segments.
     */
    private float spin;
    /**
     * Set in obtain before building, because the first segment of every type takes it.
     */
    private Interpolation timeEasing;
    /**
     * Cleared in obtain and set by update when onOut fires.
     */
    public boolean reachedWickets;
    /**
     * Only the ball from the first call is kept; ballType picks the branch in buildSegments.
     */
    public static SpinTrajectory obtain(Ball ball, int ballType){
        if(instance==null)instance=new SpinTrajectory(ball);
        instance.reachedWickets=false;
        instance.timeEasing=BlendInterpolation.INSTANCE;
        // reset must come before buildSegments, which appends without clearing.
        instance.reset();
        instance.buildSegments(ballType);
        return instance;
    }

    private SpinTrajectory(Ball ball){
        super(ball);
    }

    /**
     * Types 2 and 1 are mirror images in x, and their spin has opposite signs. In type 3, point1,
     * midPoint and endPoint share one x. Any other type takes the straight branch with zero spin.
     */
    public void buildSegments(int ballType) {
        random=RandomSource.getInstance();
         // Each delivery starts from the ball's current ground point.
         Vector2 startPoint=new Vector2(ball.getShadowX(),ball.getDepth());
         Vector2 midPoint=new Vector2();
        Vector2 endPoint=new Vector2();
        Vector2 point1=new Vector2();
        // baseSpeed is passed to withSpeed, which divides it by path length, so a larger value
        // moves the ball faster.
        baseSpeed=random.nextFloat(minSpeed,maxSpeed);
         float speedY;
        if(ballType==2){
            Gdx.app.log("BALL_TYPE","OFF");
            midPoint.x=random.nextFloat(2,4.5f);
            midPoint.y=random.nextFloat(28,42);
            endPoint.x=random.nextFloat(-2 ,0);
            endPoint.y=random.nextFloat(18,23);
            spin=-6f;
            // Forward speed is the share of the start's y covered by the segment, scaled by
            // lengthScale. With start y 60 and mid y 35, this is 0.8*25/60 ≈ 0.333. startPoint.y
            // must be non-zero.
            speedY=lengthScale*(startPoint.y-midPoint.y)/startPoint.y;
            // Each segment has two control points, so the logical position moves in a straight
            // line. The only bend comes from the height offset that update subtracts from the
            // shadow's y.
            addSegment(new TrajectorySegment(startPoint)
                    .addPoint(midPoint)
                    .withForwardSpeed(speedY)
                    .build()
                    .withTimeEasing(timeEasing)
                    .withSpeed(baseSpeed)
                    .withPeakHeight(2f)
                    .withShadowScaleSpeed(0.4f)
                    .withHeightEasing(new PingPongInterpolation()));
            // Across all segments the numerators sum to startPoint.y, so total forward speed is
            // always lengthScale (0.8).
            speedY=lengthScale*(midPoint.y-endPoint.y)/startPoint.y;
            addSegment(new TrajectorySegment(midPoint)
                    .addPoint(endPoint)
                    .withForwardSpeed(speedY)
                    .build()
                    .withTimeEasing(Interpolation.pow2Out)
                    .withSpeed(baseSpeed)
                    .withPeakHeight(7f)
                    .withShadowScaleSpeed(0.3f)
                    .withHeightEasing(Interpolation.smooth));
            // The last segment ends at y = -3. Its x there comes from a LinearFunction through
            // midPoint and endPoint.
            float boundaryX = new LinearFunction(midPoint, endPoint).xAt(-3);
            // With start 60, mid 35 and end 20, the three forward speeds are 0.333, 0.2 and 0.267,
            // which sum to 0.8.
            speedY=lengthScale*(endPoint.y)/startPoint.y;
            // The peakHeight set here does not reach the drawn offset, because update overwrites
            // the last segment's peakHeight when it switches to it.
            addSegment(new TrajectorySegment(endPoint)
                    .addPoint(new Vector2(boundaryX,-3))
                    .withForwardSpeed(speedY)
                    .build()
                    .withTimeEasing(Interpolation.pow2InInverse)
                    .withSpeed(baseSpeed)
                    .withPeakHeight(10)
                    .withShadowScaleSpeed(0.3f)
                    .withHeightEasing(OneInterpolation.INSTANCE));
        }else if(ballType==1){
            Gdx.app.log("BALL_TYPE","ON");
             // Type 1 differs from type 2 beyond the mirroring: its later segments use a shadow
             // scale speed of 0.2 instead of 0.3, and its last peak is 7.
             midPoint.x=random.nextFloat(-4.5f, -2);
            midPoint.y=random.nextFloat(28,42);
            endPoint.x=random.nextFloat(0 ,2);
            endPoint.y=random.nextFloat(18,23);
            spin=6f;
            // All three forward speeds are computed before any segment is added, and each uses
            // startPoint.y as the divisor.
            speedY=lengthScale*(startPoint.y-midPoint.y)/startPoint.y;
            float speedY1=lengthScale*(midPoint.y-endPoint.y)/startPoint.y;
            float speedY2=lengthScale*endPoint.y/startPoint.y;
            addSegment(new TrajectorySegment(startPoint)
                    .addPoint(midPoint)
                    .withForwardSpeed(speedY)
                    .build()
                    .withTimeEasing(timeEasing)
                    .withSpeed(baseSpeed)
                    .withPeakHeight(2f)
                    .withShadowScaleSpeed(0.4f)
                    .withHeightEasing(new PingPongInterpolation()));
            addSegment(new TrajectorySegment(midPoint)
                    .addPoint(endPoint)
                    .withForwardSpeed(speedY1)
                    .build()
                    .withTimeEasing(Interpolation.pow2Out)
                    .withSpeed(baseSpeed)
                    .withPeakHeight(7f)
                    .withShadowScaleSpeed(0.2f)
                    .withHeightEasing(Interpolation.smooth));
            float boundaryX = new LinearFunction(midPoint, endPoint).xAt(-3);
            addSegment(new TrajectorySegment(endPoint)
                    .addPoint(new Vector2(boundaryX,-3))
                    .withForwardSpeed(speedY2)
                    .build()
                    .withTimeEasing(Interpolation.pow2InInverse)
                    .withSpeed(baseSpeed)
                    .withPeakHeight(7)
                    .withShadowScaleSpeed(0.2f)
                    .withHeightEasing(OneInterpolation.INSTANCE));
        }else if(ballType==3){
             // The spin magnitude is 3, half that of types 1 and 2. With four segments it runs -3,
             // +3, -3, +3.
             point1.x=random.nextFloat(-2 ,2);
            point1.y=random.nextFloat(43,45);
            midPoint.x=point1.x;
            midPoint.y=random.nextFloat(26 ,30);
            endPoint.x=midPoint.x;
            endPoint.y=random.nextFloat(18,23);
            spin=-3f;
            // The four speeds split startPoint.y into four drops that together still sum to
            // lengthScale.
            speedY=lengthScale*(startPoint.y-point1.y)/startPoint.y;
            float speedY1=lengthScale*(point1.y-midPoint.y)/startPoint.y;
            float speedY2=lengthScale*(midPoint.y-endPoint.y)/startPoint.y;
            float speedY3=lengthScale*(endPoint.y)/startPoint.y;
            addSegment(new TrajectorySegment(startPoint)
                    .addPoint(point1)
                    .withForwardSpeed(speedY)
                    .build()
                    .withTimeEasing(timeEasing)
                    .withSpeed(baseSpeed)
                    .withPeakHeight(4f)
                    .withShadowScaleSpeed(0.2f)
                    .withHeightEasing(new PingPongInterpolation()));
            // This segment sets no time easing, so it keeps the constructor default,
            // Interpolation.smooth.
            addSegment(new TrajectorySegment(point1)
                    .addPoint(midPoint)
                    .withForwardSpeed(speedY1)
                    .build()
                    .withSpeed(baseSpeed)
                    .withPeakHeight(5f)
                    .withShadowScaleSpeed(0.2f)
                    .withHeightEasing(new PingPongInterpolation()));
            addSegment(new TrajectorySegment(midPoint)
                    .addPoint(endPoint)
                    .withForwardSpeed(speedY2)
                    .build()
                    .withTimeEasing(Interpolation.pow2Out)
                    .withSpeed(baseSpeed)
                    .withPeakHeight(7f)
                    .withShadowScaleSpeed(0.2f)
                    .withHeightEasing(Interpolation.smooth));
            float boundaryX = new LinearFunction(midPoint, endPoint).xAt(-3);
            addSegment(new TrajectorySegment(endPoint)
                    .addPoint(new Vector2(boundaryX,-3))
                    .withForwardSpeed(speedY3)
                    .build()
                    .withTimeEasing(Interpolation.pow2InInverse)
                    .withSpeed(baseSpeed)
                    .withPeakHeight(8)
                    .withShadowScaleSpeed(0.3f)
                    .withHeightEasing(OneInterpolation.INSTANCE));
        }else {
            // Any ballType other than 1, 2 or 3, including 0 or negative values, lands here.
            Gdx.app.log("BALL_TYPE","STRAIGHT");
            spin=0;
            midPoint.x=random.nextFloat(-1 ,1);
            midPoint.y=random.nextFloat(28,42);
            endPoint.x=random.nextFloat(-2 ,2);
            endPoint.y=random.nextFloat(18,23);
            speedY=lengthScale*(startPoint.y-midPoint.y)/startPoint.y;
            float speedY1=lengthScale*(midPoint.y-endPoint.y)/startPoint.y;
            float speedY2=lengthScale*(endPoint.y)/startPoint.y;
            addSegment(new TrajectorySegment(startPoint)
                    .addPoint(midPoint)
                    .withForwardSpeed(speedY)
                    .build()
                    .withTimeEasing(timeEasing)
                    .withSpeed(baseSpeed)
                    .withPeakHeight(2f)
                    .withShadowScaleSpeed(0.3f)
                    .withHeightEasing(new PingPongInterpolation()));
            addSegment(new TrajectorySegment(midPoint)
                    .addPoint(endPoint)
                    .withForwardSpeed(speedY1)
                    .build()
                    .withTimeEasing(Interpolation.pow2Out)
                    .withSpeed(baseSpeed)
                    .withPeakHeight(6f)
                    .withShadowScaleSpeed(0.3f)
                    .withHeightEasing(Interpolation.smooth));
            float boundaryX = new LinearFunction(midPoint, endPoint).xAt(-3);
            // withForwardSpeed may come after build because build never reads forwardSpeed.
            // withSpeed must come after build because it reads path.
            addSegment(new TrajectorySegment(endPoint)
                    .addPoint(new Vector2(boundaryX,-3))
                    .build()
                    .withTimeEasing(Interpolation.pow2InInverse)
                    .withForwardSpeed(speedY2)
                    .withSpeed(baseSpeed)
                    .withPeakHeight(5)
                    .withShadowScaleSpeed(0.3f)
                    .withHeightEasing(OneInterpolation.INSTANCE));
        }
        // Captured after building, so the first segment grows from the ball's current distance and
        // shadow scale rather than from the zeros that reset left.
        baseDistance=ball.getDistance();
        baseShadowScale=ball.getShadowScale();
        // The deque now holds only the segments after the current one, which are what update's
        // size checks count.
        currentSegment=segments.removeFirst();
    }

    public void update(float delta){
        // Once the final segment reaches 1 with the deque empty, this check skips every later
        // frame until the next obtain.
        if (currentSegment.progress < 1f) {
            Vector2 newPoint=new Vector2();
            currentSegment.path.valueAt(newPoint,currentSegment.progress);
            // Distance grows linearly in progress; timeEasing is not read here. Base 0.2,
            // forwardSpeed 0.333 and progress 0.5 give 0.367.
            float newDistance=baseDistance+currentSegment.forwardSpeed*currentSegment.progress;
            ball.setLogicalPosition(newPoint.x,newPoint.y);
            ball.setDistance(newDistance);
            ball.setSpin(spin);
            // Interpolation.smooth gives 0.5 at progress 0.5, so a peak of 7 yields an offset of
            // 3.5.
            float heightFactor=currentSegment.heightEasing.apply(currentSegment.progress);
            float heightOffset=currentSegment.peakHeight*heightFactor;
            float shadowScale=baseShadowScale+currentSegment.shadowScaleSpeed*currentSegment.progress;
            // The height offset is subtracted from y.
            ball.setShadowPosition(newPoint.x, newPoint.y-heightOffset);
            ball.setShadowScale(shadowScale);
            // Overshoot past 1 is discarded, since the next segment starts at its own progress of
            // 0.
            currentSegment.progress+=delta*currentSegment.speed;
            if (currentSegment.progress >= 1f) {
                // Both branches carry distance and shadow scale forward, so each segment continues
                // from where the last one stopped.
                if(segments.size()>1) {
                    baseDistance = newDistance;
                    baseShadowScale = shadowScale;
                    currentSegment = segments.removeFirst();
                    spin=-spin;
                }else if(segments.size()==1){
                    baseDistance = newDistance;
                    baseShadowScale = shadowScale;
                    currentSegment = segments.removeFirst();
                    // The last segment's configured peakHeight is replaced by heightOffset, the offset
                    // from the final frame of the previous segment.
                    currentSegment.peakHeight=heightOffset;
                    spin=-spin;
                }else {
                    // Called once, on the frame the last segment ends; afterwards progress stays
                    // at or past 1.
                    ball.onDefended();
                }
            }
            // onOut fires at most once per delivery, because reachedWickets is reset only in obtain.
            if(ball.getDepth()<19&&!reachedWickets){
                ball.onOut();
                reachedWickets=true;
            }
        }
    }
    /**
     * The next obtain creates a new instance bound to the ball it receives.
     */
    public static void releaseInstance() {
        instance = null;
    }
}
