// Stand-in for libGDX ShaderProgram: a plain replacement with only the members this game calls.
// Nothing is compiled (there is no GL): the shader files are read, and a program always reports
// itself compiled.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.files.FileHandle;

public class ShaderProgram {
    protected ShaderProgram() {
    }
    public static boolean pedantic = true;
    public ShaderProgram(java.lang.String p0, java.lang.String p1) {
    }
    public void setUniformi(java.lang.String p0, int p1) {  }
    public void dispose() {  }
    public boolean isCompiled() { return true; }
    public ShaderProgram(FileHandle p0, FileHandle p1) {
        this(p0.readString(), p1.readString());
    }
}
