// Stand-in for libGDX JsonReader: a plain replacement with only the members this game calls.
// The parser of JsonReader `n`, building JsonValue nodes.
package com.badlogic.gdx.utils;

public class JsonReader extends com.badlogic.gdx.utils.n {
    public JsonReader() {
    }
    public com.badlogic.gdx.utils.JsonValue parse(java.lang.String p0) { return (JsonValue) a(p0); }

    protected com.badlogic.gdx.utils.o newValue() {
        return new JsonValue();
    }
}
