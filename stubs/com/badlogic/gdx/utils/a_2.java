// Stand-in for libGDX Array (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.utils;

public class a_2<T> implements java.lang.Iterable<T> {
    public a_2() {
    }
    // size
    public int b;
    // add(T)
    public void a(T p0) {  }
    // get(index)
    public T a(int p0) { return null; }
    // iterator()
    public java.util.Iterator<T> iterator() { return null; }
}
