package best.cricket.game.core.actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class ImageFactory
{
    /**
     * The region covers the whole texture.
     */
    public static TextureRegionDrawable createImage(Texture texture, float width, float height)
    {
        return createImage(new TextureRegion(texture), width, height);
    }

    /**
     * width and height are handed to the drawable unchanged as its minimum width and height.
     */
    public static TextureRegionDrawable createImage(TextureRegion textureRegion, float width, float height)
    {
        TextureRegionDrawable image = new TextureRegionDrawable(textureRegion);
        image.setMinWidth(width);
        image.setMinHeight(height);
        return image;
    }
}
