// Stand-in for libGDX AsyncTask: a plain replacement with only the members this game calls.
package com.badlogic.gdx.utils.async;

public interface AsyncTask<T> {
    T call();
}
