// Stand-in for libGDX Batch (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Matrix4;

public interface b_2 {
    // draw(region, x, y, w, h)
    void a(com.badlogic.gdx.graphics.g2d.o p0, float p1, float p2, float p3, float p4);
    // draw(region,x,y,originX,originY,w,h,scaleX,scaleY,rotation)
    void a(com.badlogic.gdx.graphics.g2d.o p0, float p1, float p2, float p3, float p4, float p5, float p6, float p7, float p8, float p9);
    // draw(Texture, vertices, offset, count)
    void a(com.badlogic.gdx.graphics.Texture p0, float[] p1, int p2, int p3);
    // setShader
    void a(com.badlogic.gdx.graphics.glutils.ShaderProgram p0);
    // getShader()
    com.badlogic.gdx.graphics.glutils.ShaderProgram h();
    // flush()
    void f();
    // getTransformMatrix()
    Matrix4 g();
    // draw (real name)
    void draw(com.badlogic.gdx.graphics.g2d.o p0, float p1, float p2, float p3, float p4, float p5, float p6, float p7, float p8, float p9);
    // draw (real name)
    void draw(com.badlogic.gdx.graphics.g2d.o p0, float p1, float p2, float p3, float p4);
    // draw(Texture, x, y, w, h)
    void a(com.badlogic.gdx.graphics.Texture p0, float p1, float p2, float p3, float p4);
}
