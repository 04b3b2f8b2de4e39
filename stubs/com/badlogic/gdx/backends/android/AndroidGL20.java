// Stand-in for libGDX AndroidGL20 (Gdx.gl): there is no GL here, so each call does nothing.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.graphics.GL20;

class AndroidGL20 implements GL20 {
    public void glClear(int mask) { }
    public void glClearColor(float red, float green, float blue, float alpha) { }
    public void glActiveTexture(int texture) { }
}
