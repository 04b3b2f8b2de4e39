/*
 * Holds the state shared by the trajectory classes and the builder for their segments. Subclasses
 * queue TrajectorySegments with addSegment in play order, take the first as currentSegment, and
 * advance its progress from 0 toward 1. They combine that progress with the segment's speeds and
 * with baseDistance and baseShadowScale. reset empties the queue and zeroes the bases, and must
 * run before each rebuild. TrajectorySegment is an inner class, so it is created from subclass
 * code that has a TrajectoryBase instance.
 */
package best.cricket.game.trajectory;

import best.cricket.game.actor.Ball;

import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public abstract class  TrajectoryBase {
    public Ball ball;
    public float baseDistance;
    public float baseShadowScale;
    public TrajectorySegment currentSegment;
    /**
     * First in, first out: addSegment appends to the tail, and subclasses take from the head with
     * removeFirst.
     */
    public final Deque<TrajectorySegment> segments=new ArrayDeque<TrajectorySegment>();

    public TrajectoryBase(Ball ball){
        this.ball=ball;
    }



    /**
     * Fields declared in subclasses are left alone; their own build methods set them.
     */
    public void reset(){
        segments.clear();
        baseDistance=0;
        baseShadowScale=0;
        currentSegment=null;
    }

    /**
     * Build in this order: constructor, addPoint calls, then build or buildChord, then
     * withSpeed.
     */
    public class TrajectorySegment{

        public Bezier<Vector2> path;
        /**
         * Two points give a straight Bezier and three a quadratic curve. addPoint stores the
         * references it is given.
         */
        private List<Vector2> controlPoints=new ArrayList<Vector2>();
        public float speed;
        /**
         * Starts at 0 and may pass 1 on the last step, because update adds delta*speed without
         * clamping.
         */
        public float progress;
        public float peakHeight;
        /**
         * Only the one-argument constructor sets the default Interpolation.smooth; the
         * two-argument constructor leaves it null.
         */
        public Interpolation timeEasing;
        public Interpolation heightEasing;
        public float shadowScaleSpeed;
        public float forwardSpeed;
        public Bezier<Vector2> chordPath;
        /**
         * Set only by the two-argument constructor and read only by buildChord.
         */
        private Vector2 anchorPoint;
        public TrajectorySegment(Vector2 start) {
            controlPoints.add(start);
            this.progress=0;
            this.timeEasing=Interpolation.smooth;
        }
        public TrajectorySegment(Vector2 start,Vector2 point1) {
            controlPoints.add(start);
            this.anchorPoint=point1;
            this.progress=0;
        }

        public TrajectorySegment addPoint(Vector2 point) {
            controlPoints.add(point);
            return this;
        }

        /**
         * A zero-length path makes speed infinite, which ends the segment in one frame.
         */
        public TrajectorySegment withSpeed(float unitsPerSecond) {
           // Progress advances by delta*speed, so about unitsPerSecond length units are covered per
           // second. For length 20 and unitsPerSecond 30, speed is 1.5 and the segment lasts about 0.67
           // s. This needs path, so build must come first.
           speed=unitsPerSecond/path.approxLength(100);
            return this;
        }
        public TrajectorySegment withForwardSpeed(float forwardSpeed) {
            this.forwardSpeed=forwardSpeed;
            return this;
        }
        /**
         * Control points A, B and C give a quadratic path bending toward B and a straight chord
         * from A to C.
         */
        public TrajectorySegment build() {
            Vector2 arr[] =new Vector2[controlPoints.size()];
            for(int i=0;i<controlPoints.size();i++){
                arr[i]=controlPoints.get(i);
            }
            path=new Bezier<Vector2>(arr);
            chordPath=new Bezier<Vector2>(new Vector2[]{controlPoints.get(0),controlPoints.get(controlPoints.size()-1)});
            return this;
        }
        /**
         * The chord runs from anchorPoint to the given point and ignores the control points. With
         * the one-argument constructor, anchorPoint is null.
         */
        public TrajectorySegment buildChord(Vector2 point) {
            Vector2 arr[] =new Vector2[controlPoints.size()];
            for(int i=0;i<controlPoints.size();i++){
                arr[i]=controlPoints.get(i);
            }
            path=new Bezier<Vector2>(arr);
            chordPath=new Bezier<Vector2>(new Vector2[]{anchorPoint,point});
            return this;
        }
        public TrajectorySegment withPeakHeight( float height) {
            this.peakHeight=height;
            return this;
        }
        public TrajectorySegment withHeightEasing( Interpolation easing) {
            this.heightEasing=easing;
            return this;
        }
        public TrajectorySegment withTimeEasing( Interpolation easing) {
            this.timeEasing=easing;
            return this;
        }
        public TrajectorySegment withShadowScaleSpeed( float speed) {
            this.shadowScaleSpeed=speed;
            return this;
        }

    }

    public void addSegment(TrajectorySegment segment) {
        segments.add(segment);
    }


}
