package best.cricket.game.screen;

import best.cricket.game.core.Assets;
import best.cricket.game.ui.masks.MaskPass;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;

public class BackgroundActor extends com.badlogic.gdx.f.a.b.s {
    private Texture texture;

    private MaskPass background;

    public BackgroundActor(MaskPass bg) {
        this.texture = Assets.getInstance().userBlueTexture;
        this.background = bg;
    }

    @Override
    public void a(Batch batch, float parentAlpha) {
        b_();
        // The texture is drawn only between the mask's begin and end calls.
        this.background.begin(batch);
        batch.draw(texture, E(), F(), G(), H());
        this.background.end(batch);
    }

    /**
     * The swap happens inside a Runnable handed to Gdx.app, not at call time. Draws keep using the
     * old texture until that Runnable runs.
     */
    public void setTexture(final Texture texture) {
        Gdx.app.a(new Runnable() {
            @Override
            public void run() {
                BackgroundActor.this.texture = texture;
            }
        });
    }
}
