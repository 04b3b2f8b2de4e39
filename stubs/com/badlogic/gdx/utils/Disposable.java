// Stand-in for libGDX Disposable: a plain replacement with only the members this game calls.
package com.badlogic.gdx.utils;

public interface Disposable {
    void dispose();
}
