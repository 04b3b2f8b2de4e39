package best.cricket.game.screen;

/**
 * Draws its children first, then a RoundedRectDrawable on top, using target's R() as the rotation.
 */
public class BannerGroup extends com.badlogic.gdx.f.a.b.n {

    private RoundedRectDrawable drawable;
    private com.badlogic.gdx.f.a.b.e_2 target;

    public BannerGroup(com.badlogic.gdx.graphics.g2d.o bar, com.badlogic.gdx.graphics.g2d.o trackMain, com.badlogic.gdx.f.a.b.e_2 mainWidget) {
        a(new com.badlogic.gdx.f.a.c.n(bar));
        drawable = new RoundedRectDrawable(trackMain);
        target = mainWidget;
    }

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.b_2 batch, float parentAlpha) {
        super.a(batch, parentAlpha);
        // The value is built from parentAlpha so the drawable fades together with the group.
        drawable.setColorAlpha(com.badlogic.gdx.graphics.b_2.b(1, 1, 1, parentAlpha));
        drawable.drawShape(batch, E(), F(), G(), H(), target.R());
    }


}
