// Stand-in for libGDX ParticleEffect: a plain replacement with only the members this game calls.
// Nothing is drawn: the effect file gives the emitter's duration and its image, which is read from
// the images folder; an effect runs for that duration after it is started or reset, and is
// complete after that.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

public class ParticleEffect {
    private float duration;
    private float time;

    public ParticleEffect() {
    }
    public void load(FileHandle effectFile, FileHandle imagesDir) {
        String[] lines = effectFile.readString().split("\r?\n");
        for (int i = 0; i + 1 < lines.length; i++) {
            if (lines[i].startsWith("- Duration -")) {
                duration = Float.parseFloat(lines[i + 1].substring(lines[i + 1].indexOf(':') + 1).trim()) / 1000;
            } else if (lines[i].startsWith("- Image Path -")) {
                new Texture(Gdx.files.internal(imagesDir + "/" + lines[i + 1].trim()));
            }
        }
    }
    public void start() { time = 0; }
    public void setPosition(float x, float y) {  }
    public void draw(Batch spriteBatch) {  }
    public void update(float delta) { time += delta; }
    public void reset() { time = 0; }
    public void scaleEffect(float scaleFactor) {  }
    public boolean isComplete() { return time >= duration; }
}
