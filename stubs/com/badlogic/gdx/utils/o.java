// Stand-in for libGDX JsonValue (obfuscated name): a plain replacement with only the members this game calls.
// A node of the tree that JsonReader `n` parses: an object, array, string, number, boolean or null,
// with its name inside its parent object and its children in document order.
package com.badlogic.gdx.utils;

public class o {
    static final int OBJECT = 0, ARRAY = 1, STRING = 2, DOUBLE = 3, LONG = 4, BOOLEAN = 5, NULL = 6;
    private static final String[] TYPES = {"object", "array", "stringValue", "doubleValue", "longValue", "booleanValue", "nullValue"};

    int type;
    String name;
    // the string, or the text of a number as written
    String stringValue;
    double doubleValue;
    long longValue;
    final java.util.List<o> children = new java.util.ArrayList<>();

    // get(name): the first child of that name, ignoring case, or null
    public com.badlogic.gdx.utils.o a(java.lang.String p0) {
        for (o child : children) {
            if (child.name != null && child.name.equalsIgnoreCase(p0)) return child;
        }
        return null;
    }
    // has(name)
    public boolean b(java.lang.String p0) { return a(p0) != null; }
    // getString(name)
    public java.lang.String d(java.lang.String p0) { return require(p0).asString(); }
    // getFloat(name)
    public float e(java.lang.String p0) { return require(p0).asFloat(); }
    // getLong(name)
    public long f(java.lang.String p0) { return require(p0).asLong(); }
    // getInt(name)
    public int g(java.lang.String p0) { return require(p0).asInt(); }
    // getBoolean(name)
    public boolean h(java.lang.String p0) { return require(p0).asBoolean(); }
    // iterator()
    public com.badlogic.gdx.utils.o.a_2 v() { return new a_2(children.iterator()); }
    // asStringArray()
    public java.lang.String[] i() {
        if (type != ARRAY) throw new IllegalStateException("Value is not an array: " + TYPES[type]);
        java.lang.String[] array = new java.lang.String[children.size()];
        for (int i = 0; i < array.length; i++) array[i] = children.get(i).asString();
        return array;
    }

    private o require(String name) {
        o child = a(name);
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

    public static class a_2 {
        private final java.util.Iterator<? extends o> children;

        a_2(java.util.Iterator<? extends o> children) {
            this.children = children;
        }
        public boolean hasNext() { return children.hasNext(); }
        // next()
        public com.badlogic.gdx.utils.o a() { return children.next(); }
    }
}
