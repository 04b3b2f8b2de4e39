// Stand-in for libGDX JsonValue: a plain replacement with only the members this game calls.
package com.badlogic.gdx.utils;

public class JsonValue {
    // get(name)
    public com.badlogic.gdx.utils.JsonValue a(java.lang.String p0) { return null; }
    public boolean has(java.lang.String p0) { return false; }
    public float getFloat(java.lang.String p0) { return 0; }
    public int getInt(java.lang.String p0) { return 0; }
    public long getLong(java.lang.String p0) { return 0; }
    public java.lang.String getString(java.lang.String p0) { return null; }
    public com.badlogic.gdx.utils.JsonValue.JsonIterator iterator() { return null; }

    public static class JsonIterator {
        public boolean hasNext() { return false; }
        public com.badlogic.gdx.utils.JsonValue next() { return null; }
    }
}
