// Stand-in for libGDX Action (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.f.a;

public abstract class a_2 {
}
