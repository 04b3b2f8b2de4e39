// Stand-in for libGDX BitmapFont (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.graphics.g2d;

public class c_2 {
    // BitmapFont() (default font)
    public c_2() {
    }
    // getLineHeight()?/getCapHeight()
    public float h() { return 0; }
    // ?
    public float g() { return 0; }
}
