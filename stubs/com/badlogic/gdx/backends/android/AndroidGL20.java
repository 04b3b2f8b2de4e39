// Stand-in for libGDX AndroidGL20 (Gdx.gl): there is no GL here, so each call does nothing.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.graphics.GL20;

class AndroidGL20 implements GL20 {
    public void glClear(int p0) { }
    public void glClearColor(float p0, float p1, float p2, float p3) { }
    public void glActiveTexture(int p0) { }
}
