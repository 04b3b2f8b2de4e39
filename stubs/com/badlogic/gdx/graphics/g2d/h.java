// Stand-in for libGDX ParticleEffect (obfuscated name): a plain replacement with only the members this game calls.
// No effect file is read and nothing is drawn: an effect runs for a short fixed time after it is
// started or reset, and is complete after that.
package com.badlogic.gdx.graphics.g2d;

public class h {
    private static final float DURATION = 1.0f;

    private float time;

    public h() {
    }
    // load(effectFile, imagesDir)
    public void a(com.badlogic.gdx.files.FileHandle p0, com.badlogic.gdx.files.FileHandle p1) {  }
    // start()
    public void a() { time = 0; }
    // setPosition(x, y)
    public void a(float p0, float p1) {  }
    // draw(Batch)
    public void a(com.badlogic.gdx.graphics.g2d.b_2 p0) {  }
    // update(delta)
    public void a(float p0) { time += p0; }
    // reset()
    public void b() { time = 0; }
    // scaleEffect(float)
    public void b(float p0) {  }
    // isComplete()
    public boolean d() { return time >= DURATION; }
}
