package best.cricket.game.core;

public class LinearFunction {
    
    private com.badlogic.gdx.math.Vector2 pointA;
    private com.badlogic.gdx.math.Vector2 pointB;
    private float slope;
    
    public LinearFunction(com.badlogic.gdx.math.Vector2 startPoint, com.badlogic.gdx.math.Vector2 endPoint) {
        pointA = startPoint.b();
        pointB = endPoint.b();
        // The slope is the change in e over the change in d. If both points share the same d, the
        // float division gives infinity.
        slope = (endPoint.e - startPoint.e) / (endPoint.d - startPoint.d);
    }

    /**
     * Inverts the line, mapping an e value back to a d value. For example, with points (0,0) and
     * (2,4), valueAt(4) gives 2. With an infinite slope it always returns pointA.d.
     */
    public float valueAt(float y) {
        float x = pointA.d + (y - pointA.e) / slope;
        return x;
    }

}
