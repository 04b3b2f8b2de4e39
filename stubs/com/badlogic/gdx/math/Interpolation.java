// Stand-in for libGDX Interpolation: a plain replacement with only the members this game calls.
package com.badlogic.gdx.math;

public abstract class Interpolation {
    // apply(alpha) (obf)
    public abstract float a(float p0);
    // apply (real)
    public float apply(float p0) { return 0; }
    // smooth
    public static com.badlogic.gdx.math.f_2 b;
    // pow2
    public static com.badlogic.gdx.math.f_2 f;
    // pow2Out (field h, renamed h_2 by decompiler)
    public static com.badlogic.gdx.math.f_2 h_2;
    // pow2InInverse
    public static com.badlogic.gdx.math.f_2 i;
    // sineIn
    public static com.badlogic.gdx.math.f_2 w;
    // exp10
    public static com.badlogic.gdx.math.f_2 y;
    // exp5Out
    public static com.badlogic.gdx.math.f_2 D;
    // circle
    public static com.badlogic.gdx.math.f_2 E;
    // elastic
    public static com.badlogic.gdx.math.f_2 H;
    // swing
    public static com.badlogic.gdx.math.f_2 K;
    // swingOut
    public static com.badlogic.gdx.math.f_2 M;
    // bounce
    public static com.badlogic.gdx.math.f_2 N;
}
