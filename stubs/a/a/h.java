// Stand-in for the Universal Tween Engine's TweenEquations (obfuscated as a.a.h): only the equations this game uses.
package a.a;

public interface h {
    // easeOutExpo
    a.a.g u = new a.a.g() {
        @Override
        public float a(float t) {
            return t == 1 ? 1 : -(float) Math.pow(2, -10 * t) + 1;
        }
    };
}
