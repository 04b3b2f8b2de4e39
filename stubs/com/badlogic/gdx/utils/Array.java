// Stand-in for libGDX Array a plain replacement with only the members this game calls.
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Array<T> implements Iterable<T> {
    private final List<T> items = new ArrayList<>();

    public Array() {
    }
    public int size;
    public void add(T value) {
        items.add(value);
        size = items.size();
    }
    public void addAll(Array<? extends T> array) {
        for (T item : array) add(item);
    }
    public T get(int index) { return items.get(index); }
    public Iterator<T> iterator() { return items.iterator(); }
}
