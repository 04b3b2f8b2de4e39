package best.cricket.game.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Draws its children first, then a RoundedRectDrawable on top, using target's R() as the rotation.
 */
public class BannerGroup extends com.badlogic.gdx.f.a.b.n {

    private RoundedRectDrawable drawable;
    private com.badlogic.gdx.f.a.b.e_2 target;

    public BannerGroup(TextureRegion bar, TextureRegion trackMain, com.badlogic.gdx.f.a.b.e_2 mainWidget) {
        a(new com.badlogic.gdx.f.a.c.n(bar));
        drawable = new RoundedRectDrawable(trackMain);
        target = mainWidget;
    }

    @Override
    public void a(Batch batch, float parentAlpha) {
        super.a(batch, parentAlpha);
        // The value is built from parentAlpha so the drawable fades together with the group.
        drawable.setColorAlpha(Color.toFloatBits(1, 1, 1, parentAlpha));
        drawable.drawShape(batch, E(), F(), G(), H(), target.R());
    }


}
