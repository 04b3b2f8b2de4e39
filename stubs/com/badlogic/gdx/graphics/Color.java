// Stand-in for libGDX Color: a plain replacement with only the members this game calls.
package com.badlogic.gdx.graphics;

public class Color {
    public float r;
    public float g;
    public float b;
    public float a;
    public static final Color BLACK = new Color(0, 0, 0, 1);
    public static final Color WHITE = new Color(1, 1, 1, 1);
    public static final Color LIGHT_GRAY = Color.valueOf("bfbfbfff");
    public static final Color GRAY = Color.valueOf("7f7f7fff");
    public static final Color DARK_GRAY = Color.valueOf("3f3f3fff");
    public static final Color BLUE = new Color(0, 0, 1, 1);
    public static final Color SKY = Color.valueOf("87ceebff");
    public static final Color CYAN = new Color(0, 1, 1, 1);
    public static final Color GOLDENROD = Color.valueOf("daa520ff");
    public static final Color BROWN = Color.valueOf("8b4513ff");
    public static final Color RED = Color.valueOf("ff0000ff");

    /**
     * Components are kept as given; libGDX clamps each to the range 0 to 1 here, so out-of-range
     * values stay out of range in this stub.
     */
    public Color(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }
    // "RRGGBB" or "RRGGBBAA", with or without a leading '#'
    public static Color valueOf(String value) {
        String hex = value.charAt(0) == '#' ? value.substring(1) : value;
        int r = Integer.parseInt(hex.substring(0, 2), 16);
        int g = Integer.parseInt(hex.substring(2, 4), 16);
        int b = Integer.parseInt(hex.substring(4, 6), 16);
        int a = hex.length() != 8 ? 255 : Integer.parseInt(hex.substring(6, 8), 16);
        return new Color(r / 255f, g / 255f, b / 255f, a / 255f);
    }
    // Components from 0 to 1
    public static float toFloatBits(int r, int g, int b, float a) {
        int color = ((int) (255 * a) << 24) | ((int) (255 * b) << 16) | ((int) (255 * g) << 8) | ((int) (255 * r));
        return Float.intBitsToFloat(color & 0xfeffffff);
    }
    public float toFloatBits() {
        int color = ((int) (255 * a) << 24) | ((int) (255 * b) << 16) | ((int) (255 * g) << 8) | ((int) (255 * r));
        return Float.intBitsToFloat(color & 0xfeffffff);
    }
}
