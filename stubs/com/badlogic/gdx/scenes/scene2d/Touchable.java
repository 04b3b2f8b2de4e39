// Stand-in for libGDX Touchable: a plain replacement with only the members this game calls.
package com.badlogic.gdx.scenes.scene2d;

public enum Touchable {
    enabled, disabled, childrenOnly;
}
