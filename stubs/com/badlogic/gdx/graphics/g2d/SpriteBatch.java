// Stand-in for libGDX SpriteBatch: a plain replacement with only the members this game calls.
// Nothing is drawn; begin/end, the shader and the matrices are kept.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

public class SpriteBatch implements Batch {
    private final ShaderProgram shader = new ShaderProgram("", "");
    private ShaderProgram customShader;
    private final Matrix4 transformMatrix = new Matrix4();
    private Matrix4 projectionMatrix = new Matrix4();
    private boolean drawing;

    public void draw(TextureRegion p0, float p1, float p2, float p3, float p4) {  }
    public void draw(TextureRegion p0, float p1, float p2, float p3, float p4, float p5, float p6, float p7, float p8, float p9) {  }
    public void draw(Texture p0, float[] p1, int p2, int p3) {  }
    public void draw(Texture p0, float p1, float p2, float p3, float p4) {  }
    public void setShader(ShaderProgram p0) { customShader = p0; }
    public ShaderProgram getShader() { return customShader == null ? shader : customShader; }
    public void flush() {  }
    public Matrix4 getTransformMatrix() { return transformMatrix; }
    public void setProjectionMatrix(Matrix4 p0) { projectionMatrix = p0; }
    public void begin() {
        drawing = true;
    }
    public void end() {
        drawing = false;
    }
    public void dispose() {  }
    public void disableBlending() {  }
    public void enableBlending() {  }
}
