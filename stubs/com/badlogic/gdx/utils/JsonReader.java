// Stand-in for libGDX JsonReader: a plain replacement with only the members this game calls.
// A small strict JSON parser building a tree of JsonValue nodes; malformed text throws.
package com.badlogic.gdx.utils;

/**
 * Parses strict JSON by recursive descent over one cursor into a tree of JsonValue nodes. Unquoted
 * keys or strings, comments and trailing commas all throw here, whereas the libGDX reader also
 * accepts its relaxed JSON and minimal formats.
 */
public class JsonReader {
    private String json;
    private int pos;

    public JsonReader() {
    }
    public JsonValue parse(String json) {
        this.json = json;
        pos = 0;
        JsonValue root = value(null);
        skipWhitespace();
        if (pos < this.json.length()) throw error();
        return root;
    }

    // the node type this reader builds
    protected JsonValue newValue() {
        return new JsonValue();
    }

    private JsonValue value(String name) {
        skipWhitespace();
        JsonValue value = newValue();
        value.name = name;
        char c = peek();
        if (c == '{') {
            value.type = JsonValue.OBJECT;
            pos++;
            skipWhitespace();
            if (!consume('}')) {
                do {
                    skipWhitespace();
                    if (peek() != '"') throw error();
                    String childName = string();
                    skipWhitespace();
                    if (!consume(':')) throw error();
                    value.children.add(value(childName));
                    skipWhitespace();
                } while (consume(','));
                if (!consume('}')) throw error();
            }
        } else if (c == '[') {
            value.type = JsonValue.ARRAY;
            pos++;
            skipWhitespace();
            if (!consume(']')) {
                do {
                    value.children.add(value(null));
                    skipWhitespace();
                } while (consume(','));
                if (!consume(']')) throw error();
            }
        } else if (c == '"') {
            value.type = JsonValue.STRING;
            value.stringValue = string();
        } else if (json.startsWith("true", pos) || json.startsWith("false", pos)) {
            value.type = JsonValue.BOOLEAN;
            value.longValue = c == 't' ? 1 : 0;
            pos += c == 't' ? 4 : 5;
        } else if (json.startsWith("null", pos)) {
            value.type = JsonValue.NULL;
            pos += 4;
        } else {
            int start = pos;
            while (pos < json.length() && "+-0123456789.eE".indexOf(json.charAt(pos)) >= 0) pos++;
            String text = json.substring(start, pos);
            try {
                if (text.indexOf('.') >= 0 || text.indexOf('e') >= 0 || text.indexOf('E') >= 0) {
                    value.type = JsonValue.DOUBLE;
                    value.doubleValue = Double.parseDouble(text);
                    value.longValue = (long) value.doubleValue;
                } else {
                    value.type = JsonValue.LONG;
                    value.longValue = Long.parseLong(text);
                    value.doubleValue = value.longValue;
                }
            } catch (NumberFormatException e) {
                throw error();
            }
            value.stringValue = text;
        }
        return value;
    }

    private String string() {
        pos++;
        StringBuilder out = new StringBuilder();
        while (true) {
            char c = peek();
            pos++;
            if (c == '"') return out.toString();
            if (c != '\\') {
                out.append(c);
                continue;
            }
            char e = peek();
            pos++;
            switch (e) {
                case '"': case '\\': case '/': out.append(e); break;
                case 'b': out.append('\b'); break;
                case 'f': out.append('\f'); break;
                case 'n': out.append('\n'); break;
                case 'r': out.append('\r'); break;
                case 't': out.append('\t'); break;
                case 'u':
                    if (pos + 4 > json.length()) throw error();
                    try {
                        out.append((char) Integer.parseInt(json.substring(pos, pos + 4), 16));
                    } catch (NumberFormatException ex) {
                        throw error();
                    }
                    pos += 4;
                    break;
                default: throw error();
            }
        }
    }

    private char peek() {
        if (pos >= json.length()) throw error();
        return json.charAt(pos);
    }

    private boolean consume(char c) {
        if (pos < json.length() && json.charAt(pos) == c) {
            pos++;
            return true;
        }
        return false;
    }

    private void skipWhitespace() {
        while (pos < json.length() && Character.isWhitespace(json.charAt(pos))) pos++;
    }

    /**
     * Parse failures come out as IllegalArgumentException here, whereas libGDX throws
     * SerializationException.
     */
    private IllegalArgumentException error() {
        return new IllegalArgumentException("Error parsing JSON at position " + pos);
    }
}
