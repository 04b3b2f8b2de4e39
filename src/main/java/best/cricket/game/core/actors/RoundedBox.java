package best.cricket.game.core.actors;

import best.cricket.game.core.ScreenMetrics;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class RoundedBox
{
    private int width;
    private int height;
    private int radius;
    private Color fillColor;
    private Color borderColor;
    private boolean hasBorder;
    private int borderWidth;
    private boolean rounded;
    private ScreenMetrics metrics;
    private float alpha;

    private Texture texture;

    /**
     * Sizes are in density-independent units and truncated to whole pixels, e.g. 33 at density 1.5
     * gives 49.
     */
    public RoundedBox(float boxWidth, float boxHeight)
    {
        metrics = ScreenMetrics.getInstance();
        width = (int) (boxWidth * metrics.density);
        height = (int) (boxHeight * metrics.density);
        fillColor = Color.WHITE;
        borderColor = Color.GRAY;
        alpha = 1f;
    }

    public RoundedBox setFillColor(Color color)
    {
        fillColor = color;
        return this;
    }

    /**
     * Only hasShadow picks the rounded-corner drawing; without it both layers are plain
     * rectangles.
     */
    private RoundedBox build()
    {
        Pixmap pixmap;
        if (hasBorder)
        {
            // The outer layer grows by borderWidth on every side and its radius by the same
            // amount, keeping the two curves concentric. E.g. 100x40, radius 8, border 2 gives
            // 104x44 with radius 10, and the inner box lands at (2,2).
            if (rounded)
            {
                pixmap = createBox(width + (borderWidth * 2), height + (borderWidth * 2), radius + borderWidth, borderColor, true);
                Pixmap innerPixmap = createBox(width, height, radius, fillColor, false);
                pixmap.drawPixmap(innerPixmap, borderWidth, borderWidth);
                innerPixmap.dispose();
            }
            else
            {
                pixmap = createPlainBox(width + (borderWidth * 2), height + (borderWidth * 2), borderColor, true);
                Pixmap innerPixmap = createPlainBox(width, height, fillColor, false);
                pixmap.drawPixmap(innerPixmap, borderWidth, borderWidth);
                innerPixmap.dispose();
            }
        }
        else
        {
            if (rounded)
            {
                pixmap = createBox(width, height, radius, fillColor, false);
            }
            else
            {
                pixmap = createPlainBox(width, height, fillColor, false);
            }
        }
        // The texture is taken from the pixmap before the pixmap is released.
        texture = new Texture(pixmap);
        // dispose of the pixmap at the end
        pixmap.dispose();
        return this;
    }

    /**
     * With width 100, height 40, radius 8, the two rectangle calls receive (8,0,84,40) and
     * (0,8,100,24). The four corner calls get points (8,8), (92,8), (8,32) and (92,32) with radius
     * 8. A radius above half the width or height makes the spans negative.
     */
    private Pixmap createBox(int width, int height, int cornerRadius, Color color, boolean fillMode)
    {
        Pixmap newPixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);

        if (fillMode)
        {
            newPixmap.setColor(color);
            newPixmap.drawRectangle(cornerRadius, 0, width - (cornerRadius * 2), height);
            newPixmap.drawRectangle(0, cornerRadius, width, height - (cornerRadius * 2));
            newPixmap.drawCircle(cornerRadius, cornerRadius, cornerRadius);
            newPixmap.drawCircle(width - cornerRadius, cornerRadius, cornerRadius);
            newPixmap.drawCircle(cornerRadius, (height - cornerRadius), cornerRadius);
            newPixmap.drawCircle(width - cornerRadius, (height - cornerRadius), cornerRadius);
        }
        else
        {
            // Non-fill layers take the box's alpha field rather than passing the colour object
            // whole.
            newPixmap.setColor(color.r, color.g, color.b, alpha);
            newPixmap.fillRectangle(cornerRadius, 0, width - (cornerRadius * 2), height);
            newPixmap.fillRectangle(0, cornerRadius, width, height - (cornerRadius * 2));
            newPixmap.fillCircle(cornerRadius, cornerRadius, cornerRadius);
            newPixmap.fillCircle(width - cornerRadius, cornerRadius, cornerRadius);
            newPixmap.fillCircle(cornerRadius, (height - cornerRadius), cornerRadius);
            newPixmap.fillCircle(width - cornerRadius, (height - cornerRadius), cornerRadius);
        }

        return newPixmap;
    }

    private Pixmap createPlainBox(int width, int height, Color color, boolean fillMode)
    {
        Pixmap newPixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);

        if (fillMode)
        {
            newPixmap.setColor(color);
            newPixmap.drawRectangle(0, 0, width, height);
        }
        else
        {
            newPixmap.setColor(color.r, color.g, color.b, alpha);
            newPixmap.fill();
        }

        return newPixmap;
    }

    /**
     * Every call builds a fresh texture and overwrites the texture field.
     */
    public TextureRegionDrawable toDrawable()
    {
        build();
        TextureRegion box = new TextureRegion(texture);
        return new TextureRegionDrawable(box);
    }
}
