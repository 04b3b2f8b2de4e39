// Stand-in for libGDX Color (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.graphics;

public class b_2 extends com.badlogic.gdx.graphics.Color {
    // valueOf(hex)
    public static com.badlogic.gdx.graphics.b_2 a(java.lang.String p0) { return null; }
    // toFloatBits(r,g,b,a)
    public static float b(int p0, int p1, int p2, float p3) { return 0; }
    // toFloatBits()
    public float b() { return 0; }
}
