package best.cricket.game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import best.cricket.game.core.text.FontFactory;
import best.cricket.game.core.text.Fonts;
import best.cricket.game.data.GameState;

/**
 * Widget whose clipped width and player count grow over maxTime seconds, up to the ratio of
 * participants to max participants.
 */
public class TeamSizeLabel extends Image {

    private float scale;
    private float elapsed;
    private final float maxTime = 3;
    private final Rectangle bounds = new Rectangle();
    private final Rectangle clipRect = new Rectangle();
    private Label label;
    private TextureRegion icon;
    private FontFactory font;
    boolean showFull;
    int teamSize;

    public TeamSizeLabel(TextureRegion background, TextureRegion icon, NinePatchDrawable labelBackground) {
        super(background);
        this.icon = icon;
        // This is float division: participants 8 and maxParticipants 10 give 0.8, and anything
        // above 1 is clamped to 1. With maxParticipants 0 the result is infinite, which clamps to
        // 1, or NaN when participants is also 0.
        scale = (float) GameState.userProfile.getParticipants() / GameState.userProfile.getMaxParticipants();
        if (scale > 1)
            scale = 1;
        font = FontFactory.create(Fonts.normalFont, 12);
        Label.LabelStyle labelTextStyle = new Label.LabelStyle();
        labelTextStyle.font = font;
        labelTextStyle.fontColor = Color.BLACK;
        labelTextStyle.background = labelBackground;
        showFull = false;
        label = new Label(GameState.userProfile.getParticipants() + " Players", labelTextStyle);
        elapsed = 0;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        // elapsed grows by Gdx.graphics.getDeltaTime() on each draw and stops at maxTime, so progress stays
        // within 0..1 before interpolation.
        elapsed += Gdx.graphics.getDeltaTime();

        if (elapsed > maxTime)
            elapsed = maxTime;

        float progress = elapsed / maxTime;

        // Interpolate the progress
        progress = Interpolation.circle.apply(progress);

        float currentScale = scale * progress;

        super.draw(batch, parentAlpha);

        bounds.set(getX(), getY(),
                getWidth() * currentScale,
                getHeight());
        label.pack();
        label.setX(bounds.x + bounds.width - label.getWidth() * 0.65f);
        label.setY(bounds.y + bounds.height);
        batch.flush();
        getStage().calculateScissors(bounds, clipRect);
        if (ScissorStack.pushScissors(clipRect)) {
            batch.draw(icon, getX(), getY(), getWidth(), getHeight());
            batch.flush();
            ScissorStack.popScissors();
        }

        // The label is drawn before its text is changed below, so new text appears on the next
        // draw.
        label.draw(batch, parentAlpha);
        if (!showFull) {
            // The count is truncated as it animates: maxParticipants 10 at currentScale 0.45 shows "4
            // Players". The exact count replaces it only when currentScale equals scale exactly.
            int players = (int) (GameState.userProfile.getMaxParticipants() * currentScale);
            label.setText(players + " Players");
            if (currentScale == scale) {
                label.setText(GameState.userProfile.getParticipants() + " Players");
            }
        } else {
            // Without luckyWheelContest the text keeps whatever was set last.
            if (GameState.luckyWheelContest != null) {
                int players = (int) (GameState.luckyWheelContest.getMaxPlayers() * currentScale);
                label.setText(players + " Players");
                if (currentScale == scale) {
                    label.setText(teamSize + " Players");
                }
            }
        }
    }
}
