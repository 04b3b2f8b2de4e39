// Stand-in for libGDX Batch: a plain replacement with only the members this game calls.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

public interface Batch {
    void draw(TextureRegion region, float x, float y, float width, float height);
    void draw(TextureRegion region, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float rotation);
    void draw(Texture texture, float[] spriteVertices, int offset, int count);
    void setShader(ShaderProgram shader);
    ShaderProgram getShader();
    void flush();
    Matrix4 getTransformMatrix();
    void draw(Texture texture, float x, float y, float width, float height);
}
