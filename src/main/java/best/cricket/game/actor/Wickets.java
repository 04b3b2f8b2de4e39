package best.cricket.game.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Static actor representing the stumps behind the batter.
 * Displays a sprite that can switch to an "out" variant.
 */
public class Wickets extends SpriteActor {
    private float shadowX;
    private float shadowY;
    private float shadowWidth;
    private float shadowHeight;

    private float outX;
    private float outY;
    private float outWidth;
    private float outHeight;

    private TextureRegion outSprite;
    private TextureRegion shadowSprite;
    private int state;

    /**
     * Creates wickets actor with shadow and out-state sprites.
     * @param textureAtlas source atlas
     */
    public Wickets(TextureAtlas textureAtlas) {
        super(textureAtlas.findRegion("wickets"));
        outSprite = textureAtlas.findRegion("wickets_out");
        shadowSprite = textureAtlas.findRegion("shadow");
        state = 0;
    }

    /** Sets initial position/size for the stumps and shadow. */
    @Override
    public void setup() {
        x = -2.2f;
        y = 15.8f;
        width = 4.4f;
        height = 8.0f;
        scale = 1f;

        shadowX = -3.5f;
        // The shadow sits 1.3 below the stumps' base. With y = 15.8 it starts at 14.5.
        shadowY = y - 1.3f;
        shadowWidth = 7.0f;
        shadowHeight = 2.0f;

        // The out sprite takes the stumps' own place and size, so switching to it does not shift
        // the wicket.
        outX = x;
        outY = y;
        outWidth = width;
        outHeight = 8.0f;
    }

    /** Applies current settings and resets to normal state. */
    @Override
    public void apply() {
        setX(x);
        setY(y);
        setWidth(width);
        setHeight(height);

        setSpriteScale(scale);
        // Resetting to 0 here means a knocked-out wicket shows the normal sprite again after every
        // apply.
        state = 0;
    }

    /**
     * Draws shadow and stumps; uses out sprite when state is out.
     * @param batch sprite batch
     * @param parentAlpha alpha inherited from parent
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The shadow is drawn first in every state, so either stump sprite lands over it.
        batch.draw(shadowSprite,
                shadowX,
                shadowY,
                shadowWidth,
                shadowHeight);

        if (state == 1) {
            batch.draw(outSprite, outX, outY, outWidth, outHeight);
        }
        else
            super.draw(batch, parentAlpha);
    }

    /** Switches sprite to the wicket-out image. */
    public void knockOut() {
        // This stays set until the next apply; nothing else shown clears it.
        state = 1;
    }

    @Override
    public void setTint(float r, float g, float b) {

    }

    @Override
    public void dispose() {

    }

    public void onTick(float delta) {
    }
}
