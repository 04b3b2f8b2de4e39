// Stand-in for the Universal Tween Engine's TweenAccessor (obfuscated as a.a.e): only the members this game calls.
package a.a;

public interface e_2<T> {
    // getValues(target, tweenType, returnValues): the number of values written
    int a(T p0, int p1, float[] p2);
    // setValues(target, tweenType, newValues)
    void b(T p0, int p1, float[] p2);
}
