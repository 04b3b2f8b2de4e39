// Stand-in for libGDX InputMultiplexer: a plain replacement with only the members this game calls.
// Each event goes to the processors in order until one handles it.
package com.badlogic.gdx;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Unlike libGDX's InputMultiplexer, this stub offers no addProcessor or removeProcessor, so its
 * processors are fixed at construction; its no-argument constructor is protected and leaves it
 * with none.
 */
public class InputMultiplexer implements InputProcessor {
    private final List<InputProcessor> processors = new ArrayList<>();

    protected InputMultiplexer() {
    }
    public InputMultiplexer(InputProcessor... processors) {
        this.processors.addAll(Arrays.asList(processors));
    }
    public boolean keyDown(int keycode) {
        for (InputProcessor p : processors) if (p.keyDown(keycode)) return true;
        return false;
    }
    public boolean keyUp(int keycode) {
        for (InputProcessor p : processors) if (p.keyUp(keycode)) return true;
        return false;
    }
    public boolean keyTyped(char character) {
        for (InputProcessor p : processors) if (p.keyTyped(character)) return true;
        return false;
    }
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        for (InputProcessor p : processors) if (p.touchDown(screenX, screenY, pointer, button)) return true;
        return false;
    }
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        for (InputProcessor p : processors) if (p.touchUp(screenX, screenY, pointer, button)) return true;
        return false;
    }
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        for (InputProcessor p : processors) if (p.touchDragged(screenX, screenY, pointer)) return true;
        return false;
    }
    public boolean mouseMoved(int screenX, int screenY) {
        for (InputProcessor p : processors) if (p.mouseMoved(screenX, screenY)) return true;
        return false;
    }
    public boolean scrolled(int amount) {
        for (InputProcessor p : processors) if (p.scrolled(amount)) return true;
        return false;
    }
}
