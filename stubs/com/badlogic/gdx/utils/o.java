// Stand-in for libGDX JsonValue (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.utils;

public class o {
    // get(name)
    public com.badlogic.gdx.utils.o a(java.lang.String p0) { return null; }
    // has(name)
    public boolean b(java.lang.String p0) { return false; }
    // getString(name)
    public java.lang.String d(java.lang.String p0) { return null; }
    // getFloat(name)?
    public float e(java.lang.String p0) { return 0; }
    // getLong(name)
    public long f(java.lang.String p0) { return 0; }
    // getInt(name)
    public int g(java.lang.String p0) { return 0; }
    // getBoolean(name)
    public boolean h(java.lang.String p0) { return false; }
    // iterator()
    public com.badlogic.gdx.utils.o.a_2 v() { return null; }
    // asStringArray()
    public java.lang.String[] i() { return null; }

    public static class a_2 {
        public boolean hasNext() { return false; }
        // next()
        public com.badlogic.gdx.utils.o a() { return null; }
    }
}
