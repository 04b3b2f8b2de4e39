// Stand-in for libGDX GL20: a plain replacement with only the members this game calls.
package com.badlogic.gdx.graphics;

public interface GL20 {
    int GL_COLOR_BUFFER_BIT = 16384;
    void glClear(int p0);
    void glClearColor(float p0, float p1, float p2, float p3);
    void glActiveTexture(int p0);
}
