// Stand-in for libGDX Batch: a plain replacement with only the members this game calls.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

public interface Batch {
    void draw(TextureRegion p0, float p1, float p2, float p3, float p4);
    void draw(TextureRegion p0, float p1, float p2, float p3, float p4, float p5, float p6, float p7, float p8, float p9);
    void draw(Texture p0, float[] p1, int p2, int p3);
    void setShader(ShaderProgram p0);
    ShaderProgram getShader();
    void flush();
    Matrix4 getTransformMatrix();
    void draw(Texture p0, float p1, float p2, float p3, float p4);
}
