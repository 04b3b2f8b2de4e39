// Stand-in for libGDX Actions (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.f.a.a;

public class a_2 {
    // alpha(a)
    public static com.badlogic.gdx.f.a.a_2 a(float p0) { return null; }
    // fadeOut(duration)
    public static com.badlogic.gdx.f.a.a_2 b(float p0) { return null; }
    // fadeIn(duration)
    public static com.badlogic.gdx.f.a.a_2 c(float p0) { return null; }
    // delay(duration)
    public static com.badlogic.gdx.f.a.a_2 d(float p0) { return null; }
    // delay(duration, action)
    public static com.badlogic.gdx.f.a.a_2 a(float p0, com.badlogic.gdx.f.a.a_2 p1) { return null; }
    // sequence(actions...)
    public static com.badlogic.gdx.f.a.a_2 a(com.badlogic.gdx.f.a.a_2... p0) { return null; }
    // repeat(count, action) (-1 = forever)
    public static com.badlogic.gdx.f.a.a_2 a(int p0, com.badlogic.gdx.f.a.a_2 p1) { return null; }
    // run(runnable)
    public static com.badlogic.gdx.f.a.a_2 a(java.lang.Runnable p0) { return null; }
    // scaleTo(x, y, duration, interp)
    public static com.badlogic.gdx.f.a.a_2 a(float p0, float p1, float p2, com.badlogic.gdx.math.Interpolation p3) { return null; }
    // rotateBy(amount, duration, interp)
    public static com.badlogic.gdx.f.a.a_2 a(float p0, float p1, com.badlogic.gdx.math.Interpolation p2) { return null; }
}
