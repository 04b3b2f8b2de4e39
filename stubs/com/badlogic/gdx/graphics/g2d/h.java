// Stand-in for libGDX ParticleEffect (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx.graphics.g2d;

public class h {
    public h() {
    }
    // load(effectFile, imagesDir)
    public void a(com.badlogic.gdx.files.FileHandle p0, com.badlogic.gdx.files.FileHandle p1) {  }
    // start()
    public void a() {  }
    // draw(Batch)
    public void a(com.badlogic.gdx.graphics.g2d.b_2 p0) {  }
    // update(delta)
    public void a(float p0) {  }
    // reset()
    public void b() {  }
    // scaleEffect(float)
    public void b(float p0) {  }
    // isComplete()
    public boolean d() { return false; }
}
