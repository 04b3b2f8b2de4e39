// Stand-in for libGDX Screen (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx;

public interface o extends com.badlogic.gdx.Screen {
}
