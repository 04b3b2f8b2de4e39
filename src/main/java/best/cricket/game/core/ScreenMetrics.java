/*
 * Shared holder of the screen size in pixels, a world size in units of 50 pixels, and the display
 * density.
 */
package best.cricket.game.core;

import com.badlogic.gdx.Gdx;

public class ScreenMetrics {
    public float pixelsPerUnit;
    public int screenHeight;
    public int screenWidth;
    public float worldHeight;
    public float worldWidth;
    public float density;

    private static ScreenMetrics instance = new ScreenMetrics();

    public static ScreenMetrics getInstance() {
        if (instance == null) {
            instance = new ScreenMetrics();
        }
        // Each getInstance call re-reads the current size, so values follow a resize: 1000 pixels
        // wide gives worldWidth 20.
        instance.refresh();
        return instance;
    }

    private void refresh() {
        screenWidth = Gdx.graphics.getWidth();
        screenHeight = Gdx.graphics.getHeight();
        this.pixelsPerUnit = 50;
        this.worldHeight = screenHeight / pixelsPerUnit;
        this.worldWidth = screenWidth / pixelsPerUnit;
        this.density = Gdx.graphics.getDensity();
    }
}
