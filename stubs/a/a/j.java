// Stand-in for the Universal Tween Engine's TweenPath (obfuscated as a.a.j): only what this game needs.
package a.a;

public interface j {
    // compute(t, points, pointsCnt)
    float a(float t, float[] points, int pointsCnt);
}
