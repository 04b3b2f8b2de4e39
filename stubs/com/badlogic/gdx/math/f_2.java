// Stand-in for libGDX Interpolation (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.math;

public abstract class f_2 extends com.badlogic.gdx.math.Interpolation {
}
