// Stand-in for libGDX Color: a plain replacement with only the members this game calls.
package com.badlogic.gdx.graphics;

public class Color {
    // valueOf(hex)
    public static com.badlogic.gdx.graphics.Color valueOf(java.lang.String p0) { return null; }
    // r
    public float I;
    // g
    public float J;
    // b
    public float K;
    // BLACK
    public static com.badlogic.gdx.graphics.b_2 b;
    // WHITE
    public static com.badlogic.gdx.graphics.b_2 c;
    // LIGHT_GRAY
    public static com.badlogic.gdx.graphics.b_2 d;
    // GRAY
    public static com.badlogic.gdx.graphics.b_2 e;
    // DARK_GRAY
    public static com.badlogic.gdx.graphics.b_2 f;
    // BLUE
    public static com.badlogic.gdx.graphics.b_2 g;
    // SKY
    public static com.badlogic.gdx.graphics.b_2 k;
    // CYAN
    public static com.badlogic.gdx.graphics.b_2 l;
    // GOLDENROD
    public static com.badlogic.gdx.graphics.b_2 u;
    // BROWN
    public static com.badlogic.gdx.graphics.b_2 w;
    // RED
    public static com.badlogic.gdx.graphics.b_2 z;
}
