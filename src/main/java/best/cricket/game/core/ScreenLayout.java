/*
 * Computes layout values from the screen once, on the first getInstance call, and keeps them: the
 * pixel size, a scale factor, two fixed sizes, and two ExtendViewports that span the whole screen.
 * One viewport works in pixel units. The HUD viewport uses a world 80 units tall, with its width
 * scaled to keep the screen's aspect ratio. Static helpers convert between an actor's position and
 * its centre or origin.
 */
package best.cricket.game.core;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

public class ScreenLayout {

    private static ScreenLayout instance;

    public static ScreenLayout getInstance() {
        if (instance == null) {
            instance = new ScreenLayout();
        }
        return instance;
    }

    private int screenWidth;
    private int screenHeight;

    private int offsetX;
    private int offsetY;

    private float scale;

    private float unitHeight;
    private float unitCount;
    private float unitWidth;

    private float largeSize;
    private float smallSize;

    private ExtendViewport viewport;

    private ExtendViewport hudViewport;

    private ScreenLayout() {
        // Read only once, so later resizes do not update these fields or the viewports.
        screenWidth = Gdx.graphics.getWidth();
        screenHeight = Gdx.graphics.getHeight();

        if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
            // Desktop uses a fixed scale of 2; other platforms use the density the device reports.
            scale = 2;
        } else {
            scale = Gdx.graphics.getDensity();
        }

        offsetX = 0;
        offsetY = 0;

        viewport = new ExtendViewport(screenWidth, screenHeight);
        viewport.setScreenBounds(offsetX, offsetY, screenWidth, screenHeight);

        smallSize = 100;
        largeSize = 150;

        unitHeight = 80;
        // Example at 1920x1080: unitCount is 1080 / 80 = 13.5 and unitWidth is 1920 / 13.5 ≈
        // 142.2, so the HUD world is about 142x80 units.
        unitCount = screenHeight / unitHeight;
        unitWidth = screenWidth / unitCount;
        hudViewport = new ExtendViewport(unitWidth, unitHeight);
        hudViewport.setScreenBounds(offsetX, offsetY, screenWidth, screenHeight);
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public float getScale() {
        return scale;
    }

    public float getLargeSize() {
        return largeSize;
    }

    public float getSmallSize() {
        return smallSize;
    }

    public float getUnitWidth() {
        return unitWidth;
    }

    public float getUnitHeight() {
        return unitHeight;
    }

    public static Vector2 getOriginPosition(Actor actor) {
        return new Vector2(actor.getX() + actor.getOriginX(), actor.getY() + actor.getOriginY());
    }

    public static Vector2 getCenter(Actor actor) {
        return new Vector2(actor.getX() + actor.getWidth() / 2, actor.getY() + actor.getHeight() / 2);
    }

    public static void setCenter(Actor actor, Vector2 position) {
        // The inverse of getCenter: places the actor so its centre lands on the given point, using
        // the actor's current size.
        actor.setPosition(position.x - actor.getWidth() / 2, position.y - actor.getHeight() / 2);
    }
}
