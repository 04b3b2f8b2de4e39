// Stand-in for the Universal Tween Engine's TweenCallback (obfuscated as a.a.f): only the members this game calls.
package a.a;

public interface f_2 {
    // onEvent(type, source); type 8 = COMPLETE
    void a(int p0, a.a.a_2<?> p1);
}
