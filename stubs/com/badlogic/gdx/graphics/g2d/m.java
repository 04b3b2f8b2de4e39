// Stand-in for libGDX SpriteBatch (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.graphics.g2d;

public class m implements com.badlogic.gdx.graphics.g2d.b_2 {
    public void a(com.badlogic.gdx.graphics.g2d.o p0, float p1, float p2, float p3, float p4) {} public void a(com.badlogic.gdx.graphics.g2d.o p0, float p1, float p2, float p3, float p4, float p5, float p6, float p7, float p8, float p9) {} public void a(com.badlogic.gdx.graphics.Texture p0, float[] p1, int p2, int p3) {} public void a(com.badlogic.gdx.graphics.Texture p0, float p1, float p2, float p3, float p4) {} public void a(com.badlogic.gdx.graphics.glutils.ShaderProgram p0) {} public com.badlogic.gdx.graphics.glutils.ShaderProgram h() { return null; } public void f() {} public com.badlogic.gdx.math.j g() { return null; } public void draw(com.badlogic.gdx.graphics.g2d.o p0, float p1, float p2, float p3, float p4, float p5, float p6, float p7, float p8, float p9) {} public void draw(com.badlogic.gdx.graphics.g2d.o p0, float p1, float p2, float p3, float p4) {}
    // setProjectionMatrix(Matrix4)
    public void a(com.badlogic.gdx.math.j p0) {  }
    // begin()
    public void a() {  }
    // end()
    public void b() {  }
    // dispose()
    public void c() {  }
    // ?()  (called before end)
    public void j() {  }
    // ?()  (called after begin)
    public void k() {  }
}
