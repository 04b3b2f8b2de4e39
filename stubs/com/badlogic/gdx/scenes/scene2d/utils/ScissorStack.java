// Stand-in for libGDX ScissorStack: a plain replacement with only the members this game calls.
package com.badlogic.gdx.scenes.scene2d.utils;

public class ScissorStack extends com.badlogic.gdx.f.a.c.k {
    // pushScissors (real)
    public static boolean pushScissors(com.badlogic.gdx.math.Rectangle p0) { return push(p0); }
}
