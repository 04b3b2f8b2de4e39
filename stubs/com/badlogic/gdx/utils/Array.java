// Stand-in for libGDX Array: a plain replacement with only the members this game calls.
package com.badlogic.gdx.utils;

public class Array<T> extends com.badlogic.gdx.utils.a_2<T> {
    public int size;
    public void add(T p0) { a(p0); }
    // add(T) under the obfuscated name keeps size as well
    public void a(T p0) {
        super.a(p0);
        size = b;
    }
    public Array() {
    }
}
