// Stand-in for libGDX ShaderProgram: a plain replacement with only the members this game calls.
// Nothing is compiled (there is no GL): the shader files are read, and a program always reports
// itself compiled.
package com.badlogic.gdx.graphics.glutils;

public class ShaderProgram {
    protected ShaderProgram() {
    }
    // pedantic
    public static boolean a = true;
    // ShaderProgram(vertex, fragment)
    public ShaderProgram(java.lang.String p0, java.lang.String p1) {
    }
    // setUniformi(name, int)
    public void a(java.lang.String p0, int p1) {  }
    // dispose()
    public void c() {  }
    // isCompiled()
    public boolean d() { return true; }
    // ShaderProgram(vertexFile, fragmentFile)
    public ShaderProgram(com.badlogic.gdx.files.FileHandle p0, com.badlogic.gdx.files.FileHandle p1) {
        this(p0.n(), p1.n());
    }
}
