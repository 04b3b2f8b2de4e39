// Stand-in for libGDX Interpolation: a plain replacement with only the members this game calls.
// The constants are the curves libGDX defines under those names.
package com.badlogic.gdx.math;

public abstract class Interpolation {
    public abstract float apply(float a);
    public static Interpolation smooth = new Interpolation() {
        public float apply(float a) { return a * a * (3 - 2 * a); }
    };
    public static Interpolation pow2 = new Interpolation() {
        public float apply(float a) {
            if (a <= 0.5f) return (float) Math.pow(a * 2, 2) / 2;
            return (float) Math.pow((a - 1) * 2, 2) / -2 + 1;
        }
    };
    public static Interpolation pow2Out = new Interpolation() {
        public float apply(float a) { return (float) Math.pow(a - 1, 2) * -1 + 1; }
    };
    public static Interpolation pow2InInverse = new Interpolation() {
        public float apply(float a) { return a < 0.000001f ? 0 : (float) Math.sqrt(a); }
    };
    public static Interpolation sineIn = new Interpolation() {
        // Exact Math.cos, where libGDX takes its table-based MathUtils.cos, so results can differ
        // slightly.
        public float apply(float a) { return 1 - (float) Math.cos(a * Math.PI / 2); }
    };
    public static Interpolation exp10 = exp(10);
    public static Interpolation exp5Out = new Interpolation() {
        final float min = (float) Math.pow(2, -5), scale = 1 / (1 - min);

        public float apply(float a) { return 1 - ((float) Math.pow(2, -5 * a) - min) * scale; }
    };
    public static Interpolation circle = new Interpolation() {
        public float apply(float a) {
            if (a <= 0.5f) {
                a *= 2;
                return (1 - (float) Math.sqrt(1 - a * a)) / 2;
            }
            a--;
            a *= 2;
            return ((float) Math.sqrt(1 - a * a) + 1) / 2;
        }
    };
    public static Interpolation elastic = new Interpolation() {
        final float value = 2, power = 10, scale = 1, bounces = 7 * (float) Math.PI * -1;

        public float apply(float a) {
            if (a <= 0.5f) {
                a *= 2;
                // Math.sin is exact here, where libGDX uses its table-based MathUtils.sin, so
                // values can differ slightly.
                return (float) Math.pow(value, power * (a - 1)) * (float) Math.sin(a * bounces) * scale / 2;
            }
            a = 1 - a;
            a *= 2;
            return 1 - (float) Math.pow(value, power * (a - 1)) * (float) Math.sin(a * bounces) * scale / 2;
        }
    };
    public static Interpolation swing = new Interpolation() {
        final float scale = 1.5f * 2;

        public float apply(float a) {
            if (a <= 0.5f) {
                a *= 2;
                return a * a * ((scale + 1) * a - scale) / 2;
            }
            a--;
            a *= 2;
            return a * a * ((scale + 1) * a + scale) / 2 + 1;
        }
    };
    public static Interpolation swingOut = new Interpolation() {
        final float scale = 2;

        public float apply(float a) {
            a--;
            return a * a * ((scale + 1) * a + scale) + 1;
        }
    };
    public static Interpolation bounce = new Interpolation() {
        final float[] widths = {0.34f * 2, 0.34f, 0.2f, 0.15f}, heights = {1, 0.26f, 0.11f, 0.03f};

        private float bounceOut(float a) {
            if (a == 1) return 1;
            a += widths[0] / 2;
            float width = 0, height = 0;
            for (int i = 0; i < widths.length; i++) {
                width = widths[i];
                if (a <= width) {
                    height = heights[i];
                    break;
                }
                a -= width;
            }
            a /= width;
            float z = 4 / width * height * a;
            return 1 - (z - z * a) * width;
        }

        private float out(float a) {
            float test = a + widths[0] / 2;
            if (test < widths[0]) return test / (widths[0] / 2) - 1;
            return bounceOut(a);
        }

        public float apply(float a) {
            if (a <= 0.5f) return (1 - out(1 - a * 2)) / 2;
            return out(a * 2 - 1) / 2 + 0.5f;
        }
    };

    // exponential ease in and out of base 2 and the given power
    private static Interpolation exp(final float power) {
        return new Interpolation() {
            final float min = (float) Math.pow(2, -power), scale = 1 / (1 - min);

            public float apply(float a) {
                if (a <= 0.5f) return ((float) Math.pow(2, power * (a * 2 - 1)) - min) * scale / 2;
                return (2 - ((float) Math.pow(2, -power * (a * 2 - 1)) - min) * scale) / 2;
            }
        };
    }
}
