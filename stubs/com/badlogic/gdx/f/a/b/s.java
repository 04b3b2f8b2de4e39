// Stand-in for libGDX Widget (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.f.a.b;

public class s extends com.badlogic.gdx.f.a.b_2 {
    // setFillParent(boolean)
    public void g(boolean p0) {  }
    // pack()
    public void af() {  }
}
