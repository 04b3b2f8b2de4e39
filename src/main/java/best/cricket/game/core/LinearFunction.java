package best.cricket.game.core;

import com.badlogic.gdx.math.Vector2;

public class LinearFunction {
    
    private Vector2 pointA;
    private Vector2 pointB;
    private float slope;
    
    public LinearFunction(Vector2 startPoint, Vector2 endPoint) {
        pointA = startPoint.cpy();
        pointB = endPoint.cpy();
        // The slope is the change in y over the change in x. If both points share the same x, the
        // float division gives infinity.
        slope = (endPoint.y - startPoint.y) / (endPoint.x - startPoint.x);
    }

    /**
     * Inverts the line, mapping a y value back to an x value. For example, with points (0,0) and
     * (2,4), xAt(4) gives 2. With an infinite slope it always returns pointA.x.
     */
    public float xAt(float y) {
        return pointA.x + (y - pointA.y) / slope;
    }

}
