package best.cricket.game.core.actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class ImageFactory
{
    /**
     * The region covers the whole texture.
     */
    public static TextureRegionDrawable createImage(Texture texture, float x, float y)
    {
        TextureRegion imageRegion = new TextureRegion(texture);
        return createImage(imageRegion, x, y);
    }

    public static TextureRegionDrawable createImage(TextureRegion textureRegion, float x, float y)
    {
        return createImage(textureRegion, x, y);
    }

    /**
     * x and y are handed to the drawable unchanged as its minimum width and height.
     */
    public static TextureRegionDrawable createImage(TextureRegion textureRegion, float x, float y)
    {
        TextureRegionDrawable image = new TextureRegionDrawable(textureRegion);
        image.setMinWidth(x);
        image.setMinHeight(y);
        return image;
    }
}
