// Stand-in for libGDX Color (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.graphics;

public class b_2 extends com.badlogic.gdx.graphics.Color {
    public b_2(float r, float g, float b, float a) {
        super(r, g, b, a);
    }
    // valueOf(hex): "RRGGBB" or "RRGGBBAA", with or without a leading '#'
    public static com.badlogic.gdx.graphics.b_2 a(java.lang.String p0) {
        java.lang.String hex = p0.charAt(0) == '#' ? p0.substring(1) : p0;
        int r = java.lang.Integer.parseInt(hex.substring(0, 2), 16);
        int g = java.lang.Integer.parseInt(hex.substring(2, 4), 16);
        int b = java.lang.Integer.parseInt(hex.substring(4, 6), 16);
        int a = hex.length() != 8 ? 255 : java.lang.Integer.parseInt(hex.substring(6, 8), 16);
        return new com.badlogic.gdx.graphics.b_2(r / 255f, g / 255f, b / 255f, a / 255f);
    }
    // toFloatBits(r,g,b,a), components from 0 to 1
    public static float b(int p0, int p1, int p2, float p3) {
        int color = ((int) (255 * p3) << 24) | ((int) (255 * p2) << 16) | ((int) (255 * p1) << 8) | ((int) (255 * p0));
        return java.lang.Float.intBitsToFloat(color & 0xfeffffff);
    }
    // toFloatBits()
    public float b() {
        int color = ((int) (255 * L) << 24) | ((int) (255 * K) << 16) | ((int) (255 * J) << 8) | ((int) (255 * I));
        return java.lang.Float.intBitsToFloat(color & 0xfeffffff);
    }
}
