// Stand-in for libGDX EventListener (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.f.a;

public interface d {
}
