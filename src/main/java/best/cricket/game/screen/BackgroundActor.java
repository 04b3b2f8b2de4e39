/*
 * Draws one texture stretched over the widget's bounds, between MaskPass begin and end calls so
 * the mask applies to that draw. The texture starts as the shared userBlueTexture and can be
 * replaced later through setTexture.
 */
package best.cricket.game.screen;

import best.cricket.game.core.Assets;
import best.cricket.game.ui.masks.MaskPass;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;

public class BackgroundActor extends Widget {
    private Texture texture;

    private MaskPass mask;

    public BackgroundActor(MaskPass mask) {
        this.texture = Assets.getInstance().userBlueTexture;
        this.mask = mask;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // validate() runs any pending layout first, so the size read below is current.
        validate();
        this.mask.begin(batch);
        batch.draw(texture, getX(), getY(), getWidth(), getHeight());
        this.mask.end(batch);
    }

    public void setTexture(final Texture texture) {
        // The swap is posted to the application thread, so callers on any thread change the
        // texture between frames, never during a draw.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                BackgroundActor.this.texture = texture;
            }
        });
    }
}
