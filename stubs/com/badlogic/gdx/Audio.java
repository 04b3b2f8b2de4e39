// Stand-in for libGDX Audio: a plain replacement with only the members this game calls.
package com.badlogic.gdx;

public interface Audio {
}
