// Stand-in for libGDX SpriteBatch (obfuscated name): a plain replacement with only the members this game calls.
// Nothing is drawn; begin/end, the shader and the matrices are kept.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Matrix4;

public class m implements com.badlogic.gdx.graphics.g2d.b_2 {
    private final com.badlogic.gdx.graphics.glutils.ShaderProgram shader = new com.badlogic.gdx.graphics.glutils.ShaderProgram("", "");
    private com.badlogic.gdx.graphics.glutils.ShaderProgram customShader;
    private final Matrix4 transformMatrix = new Matrix4();
    private Matrix4 projectionMatrix = new Matrix4();
    private boolean drawing;

    public void a(com.badlogic.gdx.graphics.g2d.o p0, float p1, float p2, float p3, float p4) {  }
    public void a(com.badlogic.gdx.graphics.g2d.o p0, float p1, float p2, float p3, float p4, float p5, float p6, float p7, float p8, float p9) {  }
    public void a(com.badlogic.gdx.graphics.Texture p0, float[] p1, int p2, int p3) {  }
    public void a(com.badlogic.gdx.graphics.Texture p0, float p1, float p2, float p3, float p4) {  }
    // setShader
    public void a(com.badlogic.gdx.graphics.glutils.ShaderProgram p0) { customShader = p0; }
    // getShader()
    public com.badlogic.gdx.graphics.glutils.ShaderProgram h() { return customShader == null ? shader : customShader; }
    // flush()
    public void f() {  }
    // getTransformMatrix()
    public Matrix4 g() { return transformMatrix; }
    public void draw(com.badlogic.gdx.graphics.g2d.o p0, float p1, float p2, float p3, float p4, float p5, float p6, float p7, float p8, float p9) { a(p0, p1, p2, p3, p4, p5, p6, p7, p8, p9); }
    public void draw(com.badlogic.gdx.graphics.g2d.o p0, float p1, float p2, float p3, float p4) { a(p0, p1, p2, p3, p4); }
    // setProjectionMatrix(Matrix4)
    public void a(Matrix4 p0) { projectionMatrix = p0; }
    // begin()
    public void a() {
        drawing = true;
    }
    // end()
    public void b() {
        drawing = false;
    }
    // dispose()
    public void c() {  }
    // ?()  (called before end)
    public void j() {  }
    // ?()  (called after begin)
    public void k() {  }
}
