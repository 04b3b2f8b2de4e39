/*
 * Draws the wickets sprite above a shadow; setup stores the bounds, apply copies them onto the
 * actor, and draw paints the shadow first so the wickets cover it.
 */
package best.cricket.game.actor;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class WicketsActor extends SpriteActor {
    /**
     * Set by setup from the superclass constructor, so giving these fields initializers would
     * overwrite those values.
     */
    private float shadowX;
    private float shadowY;
    private float shadowWidth;
    private float shadowHeight;

    private TextureRegion shadow;

    public WicketsActor(TextureAtlas atlas) {
        super(atlas.findRegion("wickets"));
        shadow = atlas.findRegion("shadow");
    }

    @Override
    public void setup() {
        x = -0.8f;
        y = 49.6f;
        width = 1.6f;
        height = 2.8f;
        scale = 1f;
        // Spans -1.2 to 1.2, centred under the wickets, which span -0.8 to 0.8; y - 0.5 gives
        // 49.1.
        shadowX = -1.2f;
        shadowY = y - 0.5f;
        shadowWidth = 2.4f;
        shadowHeight = 1f;
    }

    @Override
    public void apply() {
        setX(x);
        setY(y);
        setWidth(width);
        setHeight(height);
        setScale(scale);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(shadow, shadowX, shadowY, shadowWidth, shadowHeight);
        super.draw(batch, parentAlpha);
    }

    @Override
    public void setTint(float red, float green, float blue) {

    }

    @Override
    public void dispose() {

    }

    public void updateWickets(float delta) {

    }
}
