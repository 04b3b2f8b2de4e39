// Stand-in for libGDX Array (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.utils;

public class a_2<T> implements java.lang.Iterable<T> {
    private final java.util.List<T> items = new java.util.ArrayList<>();

    public a_2() {
    }
    // size
    public int b;
    // add(T)
    public void a(T p0) {
        items.add(p0);
        b = items.size();
    }
    // addAll(Array)
    public void a(a_2<? extends T> p0) {
        for (T item : p0) a(item);
    }
    // get(index)
    public T a(int p0) { return items.get(p0); }
    // iterator()
    public java.util.Iterator<T> iterator() { return items.iterator(); }
}
