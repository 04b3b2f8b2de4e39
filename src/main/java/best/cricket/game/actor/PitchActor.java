/*
 * Places the pitch sprite as a fixed 31.2 by 40 box centred on x = 0; the superclass constructor
 * runs setup and then apply, which copies these bounds onto the actor.
 */
package best.cricket.game.actor;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class PitchActor extends SpriteActor {

    public PitchActor(TextureRegion sprite) {
        super(sprite);
    }

    @Override
    public void setup() {
        y = 10.4f;
        x = -15.6f;
        width = 31.2f;
        height = 40f;
        // Origin at the bottom centre, so scaling or rotation pivots there.
        setOriginX(15.6f);
        setOriginY(0);
    }

    @Override
    public void apply() {
        setX(x);
        setY(y);
        setWidth(width);
        setHeight(height);
    }

    @Override
    public void setTint(float red, float green, float blue) {
        // Not used
    }

    @Override
    public void dispose() {

    }

    public void updatePitch(float delta) {
        // Not used
    }
}
