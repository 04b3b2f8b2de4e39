// Stand-in for libGDX Color: a plain replacement with only the members this game calls.
package com.badlogic.gdx.graphics;

public class Color {
    // valueOf(hex)
    public static com.badlogic.gdx.graphics.Color valueOf(java.lang.String p0) { return com.badlogic.gdx.graphics.b_2.a(p0); }
    // r
    public float I;
    // g
    public float J;
    // b
    public float K;
    // a
    public float L;
    // BLACK
    public static final com.badlogic.gdx.graphics.b_2 b = new com.badlogic.gdx.graphics.b_2(0, 0, 0, 1);
    // WHITE
    public static final com.badlogic.gdx.graphics.b_2 c = new com.badlogic.gdx.graphics.b_2(1, 1, 1, 1);
    // LIGHT_GRAY
    public static final com.badlogic.gdx.graphics.b_2 d = com.badlogic.gdx.graphics.b_2.a("bfbfbfff");
    // GRAY
    public static final com.badlogic.gdx.graphics.b_2 e = com.badlogic.gdx.graphics.b_2.a("7f7f7fff");
    // DARK_GRAY
    public static final com.badlogic.gdx.graphics.b_2 f = com.badlogic.gdx.graphics.b_2.a("3f3f3fff");
    // BLUE
    public static final com.badlogic.gdx.graphics.b_2 g = new com.badlogic.gdx.graphics.b_2(0, 0, 1, 1);
    // SKY
    public static final com.badlogic.gdx.graphics.b_2 k = com.badlogic.gdx.graphics.b_2.a("87ceebff");
    // CYAN
    public static final com.badlogic.gdx.graphics.b_2 l = new com.badlogic.gdx.graphics.b_2(0, 1, 1, 1);
    // GOLDENROD
    public static final com.badlogic.gdx.graphics.b_2 u = com.badlogic.gdx.graphics.b_2.a("daa520ff");
    // BROWN
    public static final com.badlogic.gdx.graphics.b_2 w = com.badlogic.gdx.graphics.b_2.a("8b4513ff");
    // RED
    public static final com.badlogic.gdx.graphics.b_2 z = com.badlogic.gdx.graphics.b_2.a("ff0000ff");

    // Color(r, g, b, a)
    public Color(float r, float g, float b, float a) {
        I = r;
        J = g;
        K = b;
        L = a;
    }
}
