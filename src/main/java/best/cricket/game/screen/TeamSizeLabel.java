package best.cricket.game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import best.cricket.game.core.text.FontFactory;
import best.cricket.game.core.text.Fonts;
import best.cricket.game.data.GameState;

/**
 * Widget whose clipped width and player count grow over maxTime seconds, up to the ratio of balls
 * to max overs.
 */
public class TeamSizeLabel extends com.badlogic.gdx.f.a.b.e_2 {

    private float scale;
    private float elapsed;
    private final float maxTime = 3;
    private final Rectangle bounds = new Rectangle();
    private final Rectangle clipRect = new Rectangle();
    private com.badlogic.gdx.f.a.b.h label;
    private TextureRegion icon;
    private FontFactory labelStyle;
    boolean showFull;
    int teamSize;

    public TeamSizeLabel(TextureRegion background, TextureRegion icon, com.badlogic.gdx.f.a.c.j text) {
        super(background);
        this.icon = icon;
        // This is float division: balls 8 and maxOvers 10 give 0.8, and anything above 1 is
        // clamped to 1. With maxOvers 0 the result is infinite, which clamps to 1, or NaN when
        // balls is also 0.
        scale = (float) GameState.userProfile.getBalls() / GameState.userProfile.getMaxOvers();
        if (scale > 1)
            scale = 1;
        labelStyle = FontFactory.create(Fonts.normalFont, 12);
        com.badlogic.gdx.f.a.b.h.a_2 labelTextStyle = new com.badlogic.gdx.f.a.b.h.a_2();
        labelTextStyle.a = labelStyle;
        labelTextStyle.b = Color.BLACK;
        labelTextStyle.c = text;
        showFull = false;
        label = new com.badlogic.gdx.f.a.b.h(GameState.userProfile.getBalls() + " Players", labelTextStyle);
        elapsed = 0;
    }

    @Override
    public void a(Batch batch, float parentAlpha) {

        // elapsed grows by Gdx.graphics.f() on each draw and stops at maxTime, so progress stays
        // within 0..1 before interpolation.
        elapsed += Gdx.graphics.f();

        if (elapsed > maxTime)
            elapsed = maxTime;

        float progress = elapsed / maxTime;

        // Interpolate the progress
        progress = Interpolation.circle.apply(progress);

        float currentScale = scale * progress;

        super.a(batch, parentAlpha);

        bounds.set(E(), F(),
                G() * currentScale,
                H());
        label.aa();
        label.e(bounds.x + bounds.width - label.G() * 0.65f);
        label.f(bounds.y + bounds.height);
        batch.flush();
        y().a(bounds, clipRect);
        if (com.badlogic.gdx.f.a.c.k.a(clipRect)) {
            batch.draw(icon, E(), F(), G(), H());
            batch.flush();
            com.badlogic.gdx.f.a.c.k.a();
        }

        // The label is drawn before its text is changed below, so new text appears on the next
        // draw.
        label.a(batch, parentAlpha);
        if (!showFull) {
            // The count is truncated as it animates: maxOvers 10 at currentScale 0.45 shows "4
            // Players". The exact count replaces it only when currentScale equals scale exactly.
            int balls = (int) (GameState.userProfile.getMaxOvers() * currentScale);
            label.a(balls + " Players");
            if (currentScale == scale) {
                label.a(GameState.userProfile.getBalls() + " Players");
            }
        } else {
            // Without gameConfig the text keeps whatever was set last.
            if (GameState.gameConfig != null) {
                int balls = (int) (GameState.gameConfig.getMaxPlayers() * currentScale);
                label.a(balls + " Players");
                if (currentScale == scale) {
                    label.a(teamSize + " Players");
                }
            }
        }
    }
}
