// Stand-in for libGDX InputMultiplexer: a plain replacement with only the members this game calls.
// Each event goes to the processors in order until one handles it.
package com.badlogic.gdx;

public class InputMultiplexer implements InputProcessor {
    private final java.util.List<InputProcessor> processors = new java.util.ArrayList<>();

    protected InputMultiplexer() {
    }
    public InputMultiplexer(InputProcessor... p0) {
        processors.addAll(java.util.Arrays.asList(p0));
    }
    public boolean keyDown(int p0) {
        for (InputProcessor p : processors) if (p.keyDown(p0)) return true;
        return false;
    }
    public boolean keyUp(int p0) {
        for (InputProcessor p : processors) if (p.keyUp(p0)) return true;
        return false;
    }
    public boolean keyTyped(char p0) {
        for (InputProcessor p : processors) if (p.keyTyped(p0)) return true;
        return false;
    }
    public boolean touchDown(int p0, int p1, int p2, int p3) {
        for (InputProcessor p : processors) if (p.touchDown(p0, p1, p2, p3)) return true;
        return false;
    }
    public boolean touchUp(int p0, int p1, int p2, int p3) {
        for (InputProcessor p : processors) if (p.touchUp(p0, p1, p2, p3)) return true;
        return false;
    }
    public boolean touchDragged(int p0, int p1, int p2) {
        for (InputProcessor p : processors) if (p.touchDragged(p0, p1, p2)) return true;
        return false;
    }
    public boolean mouseMoved(int p0, int p1) {
        for (InputProcessor p : processors) if (p.mouseMoved(p0, p1)) return true;
        return false;
    }
    public boolean scrolled(int p0) {
        for (InputProcessor p : processors) if (p.scrolled(p0)) return true;
        return false;
    }
}
