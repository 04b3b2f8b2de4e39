package best.cricket.game.actor;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;

/**
 * An actor that uses a sprite for rendering
 */
public abstract class SpriteActor extends Actor implements Disposable {
    /**
     * Staging values written by setup and passed on by apply. The draw call never reads them, so
     * changing them has no effect until apply runs again.
     */
    public float scale;
    public float x;
    public float y;
    public float width;
    public float height;

    public TextureRegion sprite;

    /**
     * Runs from the superclass constructor, before subclass field initializers and constructor
     * bodies. Setup may rely only on sprite and inherited fields.
     */
    public SpriteActor (TextureRegion sprite) {
        this.sprite = sprite;
        setup();
        apply();
    }

    /**
     * Leaves sprite null and skips setup and apply. A subclass using this must assign sprite and
     * call both itself, as CrowdActor does.
     */
    public SpriteActor() {

    }

    public SpriteActor(TextureAtlas atlas, String name) {
        this(atlas.findRegion(name, 1));
    }

    /**
     * sprite is read on every call, so replacing the field changes what is passed next time.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(
            sprite,
            getX(),
            getY(),
            getOriginX(), getOriginY(),
            getWidth(), getHeight(),
            getScaleX(), getScaleY(), getRotation());
    }

    /**
     * The sprite scale is the actor's own scale, which the draw call passes on.
     */
    public void setSpriteScale(float scale) {
        setScale(scale);
    }

    public float getSpriteScale() {
        return getScaleX();
    }

    /**
     * The larger of the actor's width and height.
     */
    public float getSize() {
        return Math.max(getWidth(), getHeight());
    }

    /**
     * Puts the actor back at its stored bounds and starting state.
     */
    public void reset() {
        apply();
    }

    /**
     * Setup restores the actor to a known state
     */
    public abstract void setup();

    /**
     * Tints the actor with the given colour components
     */
    public abstract void setTint(float red, float green, float blue);

    /**
     * Applies the stored bounds to the actor
     */
    public abstract void apply();
}
