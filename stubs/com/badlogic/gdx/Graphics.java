// Stand-in for libGDX Graphics: a plain replacement with only the members this game calls.
package com.badlogic.gdx;

public interface Graphics {
    int getWidth();
    int getHeight();
    int getBackBufferWidth();
    int getBackBufferHeight();
    float getDeltaTime();
    float getDensity();
}
