// Stand-in for libGDX JsonReader (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.utils;

public class n {
    public n() {
    }
    // parse(String)
    public com.badlogic.gdx.utils.o a(java.lang.String p0) { return null; }
}
