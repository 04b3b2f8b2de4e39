// Stand-in for libGDX JsonValue: a plain replacement with only the members this game calls.
// The same node as JsonValue `o` under the real member names; JsonReader builds its trees of these.
package com.badlogic.gdx.utils;

public class JsonValue extends com.badlogic.gdx.utils.o {
    // get(name)
    public com.badlogic.gdx.utils.JsonValue a(java.lang.String p0) { return (JsonValue) super.a(p0); }
    public boolean has(java.lang.String p0) { return b(p0); }
    public float getFloat(java.lang.String p0) { return e(p0); }
    public int getInt(java.lang.String p0) { return g(p0); }
    public long getLong(java.lang.String p0) { return f(p0); }
    public java.lang.String getString(java.lang.String p0) { return d(p0); }
    public com.badlogic.gdx.utils.JsonValue.JsonIterator iterator() { return new JsonIterator(v()); }

    public static class JsonIterator {
        private final com.badlogic.gdx.utils.o.a_2 children;

        JsonIterator(com.badlogic.gdx.utils.o.a_2 children) {
            this.children = children;
        }
        public boolean hasNext() { return children.hasNext(); }
        public com.badlogic.gdx.utils.JsonValue next() { return (JsonValue) children.a(); }
    }
}
