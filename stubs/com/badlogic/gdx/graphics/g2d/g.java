// Stand-in for libGDX NinePatch (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.graphics.g2d;

public class g {
    protected g() {
    }
    // NinePatch(region, left, right, top, bottom)
    public g(com.badlogic.gdx.graphics.g2d.o p0, int p1, int p2, int p3, int p4) {
    }
}
