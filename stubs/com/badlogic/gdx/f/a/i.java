// Stand-in for libGDX Touchable (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.f.a;

public enum i {
    enabled, disabled, childrenOnly;
}
