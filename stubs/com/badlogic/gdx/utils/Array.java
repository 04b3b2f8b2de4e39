// Stand-in for libGDX Array a plain replacement with only the members this game calls.
package com.badlogic.gdx.utils;

public class Array<T> implements java.lang.Iterable<T> {
    private final java.util.List<T> items = new java.util.ArrayList<>();

    public Array() {
    }
    public int size;
    public void add(T p0) {
        items.add(p0);
        size = items.size();
    }
    public void addAll(Array<? extends T> p0) {
        for (T item : p0) add(item);
    }
    public T get(int p0) { return items.get(p0); }
    public java.util.Iterator<T> iterator() { return items.iterator(); }
}
