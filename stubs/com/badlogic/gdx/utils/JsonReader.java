// Stand-in for libGDX JsonReader: a plain replacement with only the members this game calls.
package com.badlogic.gdx.utils;

public class JsonReader {
    public JsonReader() {
    }
    public com.badlogic.gdx.utils.JsonValue parse(java.lang.String p0) { return null; }
}
