// Stand-in for libGDX Stage (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.f.a;

public class h implements com.badlogic.gdx.k {
    protected h() {
    }
    // Stage(Viewport)
    public h(com.badlogic.gdx.utils.c.a_2 p0) {
    }
    // draw()
    public void a() {  }
    // act(delta)
    public void a(float p0) {  }
    // addActor(Actor)
    public void b(com.badlogic.gdx.scenes.scene2d.Actor p0) {  }
    // dispose()
    public void c() {  }
    // ? (no-arg, result unused; e.g. clear()/getRoot())
    public void e() {  }
    public boolean a(int p0) { return false; } public boolean b(int p0) { return false; } public boolean a(char p0) { return false; } public boolean a(int p0, int p1, int p2, int p3) { return false; } public boolean b(int p0, int p1, int p2, int p3) { return false; } public boolean a(int p0, int p1, int p2) { return false; } public boolean b(int p0, int p1) { return false; } public boolean c(int p0) { return false; }
}
