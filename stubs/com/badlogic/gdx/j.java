// Stand-in for libGDX InputMultiplexer (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx;

public class j implements com.badlogic.gdx.k {
    protected j() {
    }
    // InputMultiplexer(InputProcessor...) -- called (Stage, BaseScreen)
    public j(com.badlogic.gdx.k... p0) {
    }
    public boolean a(int p0) { return false; } public boolean b(int p0) { return false; } public boolean a(char p0) { return false; } public boolean a(int p0, int p1, int p2, int p3) { return false; } public boolean b(int p0, int p1, int p2, int p3) { return false; } public boolean a(int p0, int p1, int p2) { return false; } public boolean b(int p0, int p1) { return false; } public boolean c(int p0) { return false; }
}
