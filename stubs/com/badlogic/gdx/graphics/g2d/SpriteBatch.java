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

    public void draw(TextureRegion region, float x, float y, float width, float height) {  }
    public void draw(TextureRegion region, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float rotation) {  }
    public void draw(Texture texture, float[] spriteVertices, int offset, int count) {  }
    public void draw(Texture texture, float x, float y, float width, float height) {  }
    public void setShader(ShaderProgram shader) { customShader = shader; }
    public ShaderProgram getShader() { return customShader == null ? shader : customShader; }
    public void flush() {  }
    public Matrix4 getTransformMatrix() { return transformMatrix; }
    /**
     * Keeps the given matrix itself, where libGDX copies it, so later changes to the caller's
     * matrix show here.
     */
    public void setProjectionMatrix(Matrix4 projection) { projectionMatrix = projection; }
    /**
     * A second begin without end passes silently; libGDX throws IllegalStateException, as it does
     * for end without begin.
     */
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
