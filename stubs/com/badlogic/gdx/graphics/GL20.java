// Stand-in for libGDX GL20: a plain replacement with only the members this game calls.
package com.badlogic.gdx.graphics;

public interface GL20 {
    int GL_COLOR_BUFFER_BIT = 16384;
    void glClear(int mask);
    void glClearColor(float red, float green, float blue, float alpha);
    void glActiveTexture(int texture);
}
