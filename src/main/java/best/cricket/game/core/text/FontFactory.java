package best.cricket.game.core.text;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * A font drawn from one of the distance-field Fonts at a given size, with an optional colour,
 * border and shadow. The setters return the font so they can be chained. Every font made here is
 * kept by FontCache, which disposes it on release.
 */
public class FontFactory extends BitmapFont
{
    private final Fonts fonts;
    private final float size;
    private Color color;
    private float borderWidth;
    private Color borderColor;
    private float shadowX;
    private float shadowY;
    private Color shadowColor;

    public FontFactory(Fonts fonts, float size)
    {
        super(new BitmapFont.BitmapFontData(fonts.getFontFile(), false), fonts.pickSprite(size), false);
        this.fonts = fonts;
        this.size = size;
        getData().setScale(fonts.scaleFor(size));
        FontCache.getInstance().add(fonts + "-" + size, this);
    }

    public static FontFactory create(Fonts fonts, float size)
    {
        return new FontFactory(fonts, size);
    }

    public static FontFactory createFont(Fonts fonts, float size)
    {
        return create(fonts, size);
    }

    public static FontFactory getFont(Fonts fonts, float size)
    {
        return create(fonts, size);
    }

    public FontFactory withColor(Color color)
    {
        this.color = color;
        setColor(color);
        return this;
    }

    public FontFactory color(Color color)
    {
        return withColor(color);
    }

    public FontFactory withColor(Color color)
    {
        return withColor(color);
    }

    /**
     * The width is a fraction of the glyph's distance range, e.g. 0.1 for a thin outline.
     */
    public FontFactory withBorder(float width, Color color)
    {
        borderWidth = width;
        borderColor = color;
        return this;
    }

    public FontFactory setBorder(float width, Color color)
    {
        return withBorder(width, color);
    }

    public FontFactory setOutline(float width, Color color)
    {
        return withBorder(width, color);
    }

    public FontFactory border(float width, Color color)
    {
        return withBorder(width, color);
    }

    public FontFactory withBorder(float width, Color color)
    {
        return withBorder(width, color);
    }

    /**
     * The offsets are fractions of the font size, to the right and downwards.
     */
    public FontFactory withShadow(float offsetX, float offsetY, Color color)
    {
        shadowX = offsetX;
        shadowY = offsetY;
        shadowColor = color;
        return this;
    }

    public FontFactory withShadow(float offset, Color color)
    {
        return withShadow(offset, offset, color);
    }

    /**
     * Keeps the current offsets and changes only the colour.
     */
    public FontFactory withShadow(Color color)
    {
        return withShadow(shadowX, shadowY, color);
    }

    public FontFactory setShadow(float offsetX, float offsetY, Color color)
    {
        return withShadow(offsetX, offsetY, color);
    }

    public FontFactory shadow(float offsetX, float offsetY, Color color)
    {
        return withShadow(offsetX, offsetY, color);
    }

    /**
     * The settings take effect as they are made, so the font is ready as it stands.
     */
    public FontFactory build()
    {
        return this;
    }

    /**
     * The glyph textures and the shader belong to the Fonts entry, which disposes them, so there
     * is nothing of this font's own to release.
     */
    public void dispose()
    {
    }
}
