// Stand-in for libGDX Graphics: a plain replacement with only the members this game calls.
package com.badlogic.gdx;

public interface Graphics {
    // getWidth()
    int b();
    // getHeight()
    int c();
    // getBackBufferWidth()
    int d();
    // getBackBufferHeight()
    int e();
    // getDeltaTime()
    float f();
    // getDensity()
    float g();
}
