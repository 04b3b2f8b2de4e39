// Stand-in for the Universal Tween Engine's Tween (obfuscated as a.a.d): a small working
// replacement with only the members this game calls. The start values are read through the
// accessor registered for the target's class when the delay ends, and eased (quadratic in-out
// unless told) along the waypoints (Catmull-Rom) to the target values.
package a.a;

public class d_2 extends a.a.a_2<a.a.d_2> {
    private static final int COMBINED_ATTRS_LIMIT = 3;
    protected static final java.util.Map<java.lang.Class<?>, a.a.e_2<?>> registeredAccessors = new java.util.HashMap<>();
    protected static int waypointsLimit = 0;

    // Quad.INOUT
    private static final a.a.g EASE_IN_OUT_QUAD = new a.a.g() {
        @Override
        public float a(float t) {
            if ((t *= 2) < 1) return 0.5f * t * t;
            return -0.5f * ((--t) * (t - 2) - 1);
        }
    };

    private java.lang.Object target;
    private int type;
    private a.a.e_2<java.lang.Object> accessor;
    private a.a.g equation;
    private a.a.j path;
    private int combinedAttrsCnt;
    private int waypointsCnt;
    private final float[] startValues = new float[COMBINED_ATTRS_LIMIT];
    private final float[] targetValues = new float[COMBINED_ATTRS_LIMIT];
    private final float[] waypoints = new float[COMBINED_ATTRS_LIMIT * 8];
    private final float[] buffer = new float[COMBINED_ATTRS_LIMIT];
    private final float[] pathBuffer = new float[10];

    protected d_2() {
    }
    // to(target, tweenType, duration)
    public static a.a.d_2 a(java.lang.Object p0, int p1, float p2) {
        a.a.d_2 tween = new a.a.d_2();
        tween.setup(p0, p1, p2);
        tween.path = a.a.k.b;
        return tween;
    }
    // set(target, tweenType)
    public static a.a.d_2 a(java.lang.Object p0, int p1) {
        a.a.d_2 tween = new a.a.d_2();
        tween.setup(p0, p1, 0);
        return tween;
    }
    // target(targetValue1, targetValue2)
    public a.a.d_2 a(float p0, float p1) {
        targetValues[0] = p0;
        targetValues[1] = p1;
        return this;
    }
    // target(targetValue)
    public a.a.d_2 d(float p0) {
        targetValues[0] = p0;
        return this;
    }
    // waypoint(targetValue1, targetValue2)
    public a.a.d_2 b(float p0, float p1) {
        if (waypointsCnt == waypointsLimit) throw new java.lang.RuntimeException("You can't add more waypoints than " + waypointsLimit + ". Use setWaypointsLimit() to raise the limit.");
        waypoints[waypointsCnt * 2] = p0;
        waypoints[waypointsCnt * 2 + 1] = p1;
        waypointsCnt += 1;
        return this;
    }
    // ease(equation)
    public a.a.d_2 a(a.a.g p0) {
        equation = p0;
        return this;
    }
    // path(path)
    public a.a.d_2 a(a.a.j p0) {
        path = p0;
        return this;
    }

    @SuppressWarnings("unchecked")
    private void setup(java.lang.Object target, int type, float duration) {
        this.target = target;
        this.type = type;
        this.duration = duration;
        this.equation = EASE_IN_OUT_QUAD;
        java.lang.Class<?> targetClass = target.getClass();
        while (targetClass != null && !registeredAccessors.containsKey(targetClass)) {
            targetClass = targetClass.getSuperclass();
        }
        if (targetClass == null) throw new java.lang.RuntimeException("No TweenAccessor was found for the target");
        accessor = (a.a.e_2<java.lang.Object>) registeredAccessors.get(targetClass);
    }

    @Override
    void initialize() {
        combinedAttrsCnt = accessor.a(target, type, startValues);
    }

    @Override
    void apply(float local) {
        float t = equation.a(local / duration);
        if (waypointsCnt == 0 || path == null) {
            for (int i = 0; i < combinedAttrsCnt; i++) {
                buffer[i] = startValues[i] + t * (targetValues[i] - startValues[i]);
            }
        } else {
            for (int i = 0; i < combinedAttrsCnt; i++) {
                pathBuffer[0] = startValues[i];
                pathBuffer[1 + waypointsCnt] = targetValues[i];
                for (int ii = 0; ii < waypointsCnt; ii++) {
                    pathBuffer[ii + 1] = waypoints[ii * combinedAttrsCnt + i];
                }
                buffer[i] = path.a(t, pathBuffer, waypointsCnt + 2);
            }
        }
        accessor.b(target, type, buffer);
    }

    @Override
    void end(float local) {
        accessor.b(target, type, targetValues);
    }
}
