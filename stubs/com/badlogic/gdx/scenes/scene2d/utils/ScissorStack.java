// Stand-in for libGDX ScissorStack: a plain replacement with only the members this game calls.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.math.Rectangle;

public class ScissorStack extends com.badlogic.gdx.f.a.c.k {
    // pushScissors (real)
    public static boolean pushScissors(Rectangle p0) { return push(p0); }
}
