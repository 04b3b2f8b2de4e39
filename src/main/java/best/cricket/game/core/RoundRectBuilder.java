/*
 * Builds a stretchable NinePatchDrawable in code: a plain or rounded rectangle, with or without a
 * border, drawn into Pixmaps and uploaded as a Texture. Sizes are given in density-independent
 * units, multiplied by Gdx.graphics.getDensity() and truncated to whole pixels. Set the fill,
 * border and corner radius with the chained setters, then call build. Each build creates a new
 * Texture that the returned drawable holds.
 */
package best.cricket.game.core;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

public class RoundRectBuilder {
 
    private int height;
    private int width;
    private Color borderColor;
    private int borderWidth;
    private int cornerRadius;
    private Color fillColor;
    private float density;
 
    public RoundRectBuilder(float width, float height) {
        // Density is captured once here, and it also scales the values passed later to setBorder
        // and setCornerRadius.
        density = Gdx.graphics.getDensity();
        this.width = (int) (density * width);
        this.height = (int) (density * height);
        // Each side is clamped to at least 2 pixels. For example, a width of 0.5 at density 2
        // truncates to 1 and is raised to 2.
        if (this.width < 2) {
            this.width = 2;
        }
        if (this.height < 2) {
            this.height = 2;
        }
        // -1 marks the border and corner radius as unset, and build picks one of four shapes from
        // these two checks. A setter given a value that truncates to 0 still counts as set.
        this.cornerRadius = -1;
        this.borderWidth = -1;
        // The fill defaults to light gray. borderColor stays null until setBorder is called.
        this.fillColor = Color.LIGHT_GRAY;
    }
 
    public RoundRectBuilder() {
        // Defaults to 5 units square before density scaling.
        this(5, 5);
    }
 
    public RoundRectBuilder setFillColor(Color color) {
        fillColor = color;
        return this;
    }
 
    public RoundRectBuilder setBorder(float width, Color color) {
        // Truncates to whole pixels, so 0.3 units at density 2 becomes 0, which still counts as a
        // border being set.
        borderWidth = (int) (density * width);
        borderColor = color;
        return this;
    }
 
    public RoundRectBuilder setCornerRadius(float cornerRadius) {
        this.cornerRadius = (int) (density * cornerRadius);
        return this;
    }
 
    /**
     * Example with density 2, size 100x40, border 1 and radius 8. The content is 200x80 with
     * radius 16 and the border is 2 pixels, so the outer pixmap is 204x84 with radius 18. The
     * content is drawn at (2,2), and the nine patch keeps 18 pixels at each edge.
     */
    public NinePatchDrawable build() {
        if (borderWidth != -1) {
            // with border
            if (cornerRadius != -1) {
                // rounded rectangle
                int totalWidth = width + borderWidth * 2;
                int totalHeight = height + borderWidth * 2;
                int totalCornerRadius = cornerRadius + borderWidth;
                Pixmap border = createRoundRect(totalWidth, totalHeight, totalCornerRadius, borderColor);
                Pixmap content = createRoundRect(width, height, cornerRadius, fillColor);
                // Drawing the content over the border shape, offset by the border width, leaves a
                // ring of border colour showing around it.
                border.drawPixmap(content, borderWidth, borderWidth);
                Texture roundRectTexture = new Texture(border);
                // Linear filtering smooths the edges when the drawable is stretched.
                roundRectTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                // Both pixmaps are disposed only after the texture has been built from them.
                border.dispose();
                content.dispose();
                // Splits equal to the outer radius keep the rounded corners from stretching while
                // the edges and centre stretch.
                NinePatch patch = new NinePatch(roundRectTexture, totalCornerRadius, totalCornerRadius, totalCornerRadius, totalCornerRadius);
 
                return new NinePatchDrawable(patch);
            } else {
                // rectangle
                Pixmap border = createFilledRect(width + borderWidth * 2, height + borderWidth * 2, borderColor);
                Pixmap content = createFilledRect(width, height, fillColor);
                border.drawPixmap(content, borderWidth, borderWidth);
                Texture texture = new Texture(border);
                texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                border.dispose();
                content.dispose();
                // Splits equal to the border width keep the border thickness constant when the
                // drawable is stretched.
                NinePatch patch = new NinePatch(texture, borderWidth, borderWidth, borderWidth, borderWidth);
 
                return new NinePatchDrawable(patch);
            }
        } else {
            // without border
            if (cornerRadius != -1) {
                // rounded rectangle
                Pixmap pixmap = createRoundRect(width, height, cornerRadius, fillColor);
                Texture texture = new Texture(pixmap);
                texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                pixmap.dispose();
 
                NinePatch patch = new NinePatch(texture, cornerRadius, cornerRadius, cornerRadius, cornerRadius);
                return new NinePatchDrawable(patch);
            } else {
                // rectangle
                Pixmap pixmap = createFilledRect(width, height, fillColor);
                Texture texture = new Texture(pixmap);
                texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                pixmap.dispose();
 
                // No split values are given, so the whole texture stretches uniformly.
                NinePatch patch = new NinePatch(texture);
                return new NinePatchDrawable(patch);
            }
        }
 
    }
 
    /**
     * Covers the shape with two overlapping rectangles, one full-width and one full-height, then
     * fills a circle at each corner. Every circle centre sits one pixel inside the radius; for
     * example, radius 16 puts the top-left centre at (15,15).
     */
    private Pixmap createRoundRect(int width, int height, int cornerRadius, Color bgColor) {
        Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
        // SourceOver blending makes later fills, and the drawPixmap in build, blend translucent
        // colours by alpha instead of overwriting them.
        pixmap.setBlending(Pixmap.Blending.SourceOver);
 
        pixmap.setColor(bgColor);
        // Filled Rectangles
        pixmap.setFilter(Pixmap.Filter.BiLinear);
        pixmap.fillRectangle(0, cornerRadius - 1, width, height - cornerRadius * 2);
        pixmap.fillRectangle(cornerRadius - 1, 0, width - cornerRadius * 2, height);
 
        // Circle Fills
        pixmap.fillCircle(cornerRadius - 1, cornerRadius - 1, cornerRadius);
        pixmap.fillCircle(width - cornerRadius - 1, cornerRadius - 1, cornerRadius);
        pixmap.fillCircle(cornerRadius - 1, height - cornerRadius - 1, cornerRadius);
        pixmap.fillCircle(width - cornerRadius - 1, height - cornerRadius - 1, cornerRadius);
 
        return pixmap;
    }
 
    private Pixmap createFilledRect(int width, int height, Color bgColor) {
        Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
        pixmap.setColor(bgColor);
        pixmap.setFilter(Pixmap.Filter.BiLinear);
        pixmap.fill();
        return pixmap;
    }
 
}
