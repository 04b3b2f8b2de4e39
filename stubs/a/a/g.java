// Stand-in for the Universal Tween Engine's TweenEquation (obfuscated as a.a.g): only what this game needs.
package a.a;

public abstract class g {
    // compute(t): the eased progress for t from 0 to 1
    public abstract float a(float t);
}
