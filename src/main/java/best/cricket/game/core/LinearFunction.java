package best.cricket.game.core;

import com.badlogic.gdx.math.Vector2;

public class LinearFunction {
    
    private Vector2 pointA;
    private Vector2 pointB;
    private float slope;
    
    public LinearFunction(Vector2 startPoint, Vector2 endPoint) {
        pointA = startPoint.cpy();
        pointB = endPoint.cpy();
        // The slope is the change in e over the change in d. If both points share the same d, the
        // float division gives infinity.
        slope = (endPoint.y - startPoint.y) / (endPoint.x - startPoint.x);
    }

    /**
     * Inverts the line, mapping an e value back to a d value. For example, with points (0,0) and
     * (2,4), valueAt(4) gives 2. With an infinite slope it always returns pointA.d.
     */
    public float xAt(float y) {
        float x = pointA.x + (y - pointA.y) / slope;
        return x;
    }

}
