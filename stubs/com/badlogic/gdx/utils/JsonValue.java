// Stand-in for libGDX JsonValue: a plain replacement with only the members this game calls.
// A node of the tree that JsonReader parses: an object, array, string, number, boolean or null,
// with its name inside its parent object and its children in document order.
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds one parsed JSON node, and its typed getters find a named child and convert it, throwing
 * when it is missing or cannot be converted.
 */
public class JsonValue {
    static final int OBJECT = 0, ARRAY = 1, STRING = 2, DOUBLE = 3, LONG = 4, BOOLEAN = 5, NULL = 6;
    private static final String[] TYPES = {"object", "array", "stringValue", "doubleValue", "longValue", "booleanValue", "nullValue"};

    int type;
    String name;
    // the string, or the text of a number as written
    String stringValue;
    double doubleValue;
    long longValue;
    final List<JsonValue> children = new ArrayList<>();

    // The first child of that name, ignoring case, or null
    public JsonValue get(String name) {
        for (JsonValue child : children) {
            if (child.name != null && child.name.equalsIgnoreCase(name)) return child;
        }
        return null;
    }
    public boolean has(String name) { return get(name) != null; }
    public String getString(String name) { return require(name).asString(); }
    public float getFloat(String name) { return require(name).asFloat(); }
    public long getLong(String name) { return require(name).asLong(); }
    public int getInt(String name) { return require(name).asInt(); }
    public boolean getBoolean(String name) { return require(name).asBoolean(); }
    /**
     * The iterator here has only hasNext and next, unlike libGDX, whose JsonIterator is also an
     * Iterator and Iterable and whose JsonValue is Iterable, so a for-each loop over a JsonValue
     * works there but not with this stub.
     */
    public JsonValue.JsonIterator iterator() { return new JsonIterator(children.iterator()); }
    public String[] asStringArray() {
        if (type != ARRAY) throw new IllegalStateException("Value is not an array: " + TYPES[type]);
        String[] array = new String[children.size()];
        for (int i = 0; i < array.length; i++) array[i] = children.get(i).asString();
        return array;
    }

    private JsonValue require(String name) {
        JsonValue child = get(name);
        if (child == null) throw new IllegalArgumentException("Named value not found: " + name);
        return child;
    }

    private IllegalStateException cannotConvert(String to) {
        return new IllegalStateException("Value cannot be converted to " + to + ": " + TYPES[type]);
    }

    String asString() {
        switch (type) {
            case STRING: case DOUBLE: case LONG: return stringValue;
            case BOOLEAN: return longValue != 0 ? "true" : "false";
            case NULL: return null;
        }
        throw cannotConvert("string");
    }

    float asFloat() {
        switch (type) {
            case STRING: return Float.parseFloat(stringValue);
            case DOUBLE: return (float) doubleValue;
            case LONG: case BOOLEAN: return (float) longValue;
        }
        throw cannotConvert("float");
    }

    int asInt() {
        switch (type) {
            case STRING: return Integer.parseInt(stringValue);
            case DOUBLE: return (int) doubleValue;
            case LONG: case BOOLEAN: return (int) longValue;
        }
        throw cannotConvert("int");
    }

    long asLong() {
        switch (type) {
            case STRING: return Long.parseLong(stringValue);
            case DOUBLE: return (long) doubleValue;
            case LONG: case BOOLEAN: return longValue;
        }
        throw cannotConvert("long");
    }

    boolean asBoolean() {
        switch (type) {
            case STRING: return stringValue.equalsIgnoreCase("true");
            case DOUBLE: return doubleValue != 0;
            case LONG: case BOOLEAN: return longValue != 0;
        }
        throw cannotConvert("boolean");
    }

    public static class JsonIterator {
        private final Iterator<? extends JsonValue> children;

        JsonIterator(Iterator<? extends JsonValue> children) {
            this.children = children;
        }
        public boolean hasNext() { return children.hasNext(); }
        public JsonValue next() { return children.next(); }
    }
}
