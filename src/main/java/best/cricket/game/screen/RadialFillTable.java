/*
 * Overlays a partial, sweep-shaped fill on a table, so turning the target image changes how much
 * of the table the fill covers.
 */
package best.cricket.game.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Draws its children first, then a RadialFillDrawable on top, using target's getRotation() as the rotation.
 */
public class RadialFillTable extends Table {

    private RadialFillDrawable fill;
    private Image target;

    public RadialFillTable(TextureRegion background, TextureRegion fillRegion, Image target) {
        setBackground(new TextureRegionDrawable(background));
        fill = new RadialFillDrawable(fillRegion);
        this.target = target;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Resets the fill's vertex color to white at the parent alpha on every draw, so the
        // overlay fades with its parents while the table's own color does not tint it.
        fill.setColorAlpha(Color.toFloatBits(1, 1, 1, parentAlpha));
        fill.drawShape(batch, getX(), getY(), getWidth(), getHeight(), target.getRotation());
    }


}
