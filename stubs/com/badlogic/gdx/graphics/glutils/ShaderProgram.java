// Stand-in for libGDX ShaderProgram: a plain replacement with only the members this game calls.
// Nothing is compiled (there is no GL): the shader files are read, and a program always reports
// itself compiled.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.files.FileHandle;

public class ShaderProgram {
    protected ShaderProgram() {
    }
    public static boolean pedantic = true;
    public ShaderProgram(String vertexShader, String fragmentShader) {
    }
    public void setUniformi(String name, int value) {  }
    public void dispose() {  }
    public boolean isCompiled() { return true; }
    public ShaderProgram(FileHandle vertexShader, FileHandle fragmentShader) {
        this(vertexShader.readString(), fragmentShader.readString());
    }
}
