// Stand-in for libGDX ParticleEffect (obfuscated name): a plain replacement with only the members this game calls.
// Nothing is drawn: the effect file gives the emitter's duration and its image, which is read from
// the images folder; an effect runs for that duration after it is started or reset, and is
// complete after that.
package com.badlogic.gdx.graphics.g2d;

public class h {
    private float duration;
    private float time;

    public h() {
    }
    // load(effectFile, imagesDir)
    public void a(com.badlogic.gdx.files.FileHandle p0, com.badlogic.gdx.files.FileHandle p1) {
        java.lang.String[] lines = p0.n().split("\r?\n");
        for (int i = 0; i + 1 < lines.length; i++) {
            if (lines[i].startsWith("- Duration -")) {
                duration = java.lang.Float.parseFloat(lines[i + 1].substring(lines[i + 1].indexOf(':') + 1).trim()) / 1000;
            } else if (lines[i].startsWith("- Image Path -")) {
                new com.badlogic.gdx.graphics.Texture(com.badlogic.gdx.Gdx.files.b(p1 + "/" + lines[i + 1].trim()));
            }
        }
    }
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
    public boolean d() { return time >= duration; }
}
