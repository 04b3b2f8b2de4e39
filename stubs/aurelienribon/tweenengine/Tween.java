// Stand-in for the Universal Tween Engine's Tween under its unobfuscated name: the same class as
// a.a.d_2, answering the static calls this game makes on this name.
package aurelienribon.tweenengine;

public class Tween extends a.a.d_2 {
    private Tween() {
    }
    // registerAccessor(someClass, defaultAccessor)
    public static void registerAccessor(java.lang.Class<?> p0, a.a.e_2<?> p1) {
        registeredAccessors.put(p0, p1);
    }
    // setWaypointsLimit(limit)
    public static void d(int p0) {
        waypointsLimit = p0;
    }
}
