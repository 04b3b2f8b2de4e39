// Stand-in for libGDX AssetManager (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.a;

public class e_2 extends com.badlogic.gdx.assets.AssetManager {
    // get(fileName, type)
    public <T> T a(java.lang.String p0, java.lang.Class<T> p1) { return null; }
    // load(fileName, type)
    public <T> void b(java.lang.String p0, java.lang.Class<T> p1) {  }
    // dispose()? / clear()
    public void c() {  }
}
