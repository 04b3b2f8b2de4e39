// Stand-in for libGDX InputMultiplexer (obfuscated name): a plain replacement with only the members this game calls.
// Each event goes to the processors in order until one handles it; touches go through the real-named
// touchDown/touchUp so that overrides under either name run.
package com.badlogic.gdx;

public class j implements com.badlogic.gdx.k {
    private final java.util.List<com.badlogic.gdx.k> processors = new java.util.ArrayList<>();

    protected j() {
    }
    // InputMultiplexer(InputProcessor...) -- called (Stage, BaseScreen)
    public j(com.badlogic.gdx.k... p0) {
        processors.addAll(java.util.Arrays.asList(p0));
    }
    public boolean a(int p0) {
        for (com.badlogic.gdx.k p : processors) if (p.a(p0)) return true;
        return false;
    }
    public boolean b(int p0) {
        for (com.badlogic.gdx.k p : processors) if (p.b(p0)) return true;
        return false;
    }
    public boolean a(char p0) {
        for (com.badlogic.gdx.k p : processors) if (p.a(p0)) return true;
        return false;
    }
    public boolean a(int p0, int p1, int p2, int p3) {
        for (com.badlogic.gdx.k p : processors) if (p.touchDown(p0, p1, p2, p3)) return true;
        return false;
    }
    public boolean b(int p0, int p1, int p2, int p3) {
        for (com.badlogic.gdx.k p : processors) if (p.touchUp(p0, p1, p2, p3)) return true;
        return false;
    }
    public boolean a(int p0, int p1, int p2) {
        for (com.badlogic.gdx.k p : processors) if (p.a(p0, p1, p2)) return true;
        return false;
    }
    public boolean b(int p0, int p1) {
        for (com.badlogic.gdx.k p : processors) if (p.b(p0, p1)) return true;
        return false;
    }
    public boolean c(int p0) {
        for (com.badlogic.gdx.k p : processors) if (p.c(p0)) return true;
        return false;
    }
}
