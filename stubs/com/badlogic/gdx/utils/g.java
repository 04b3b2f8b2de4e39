// Stand-in for libGDX Disposable (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.utils;

public interface g {
    // dispose() (obf)
    default void c() { dispose(); }
    // dispose() REAL name (7 SpriteActor subclasses override)
    default void dispose() {  }
}
