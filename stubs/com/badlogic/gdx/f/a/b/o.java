// Stand-in for libGDX TextArea (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.f.a.b;

public class o extends com.badlogic.gdx.f.a.b.q {
    protected o() {
    }
    // TextArea(text, style)
    public o(java.lang.String p0, com.badlogic.gdx.f.a.b.q.g p1) {
        super(p0, p1);
    }
}
