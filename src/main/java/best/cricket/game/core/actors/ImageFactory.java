package best.cricket.game.core.actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ImageFactory
{
    /**
     * The region covers the whole texture.
     */
    public static Image createImage(Texture texture, float x, float y)
    {
        o imageRegion = new o(texture);
        return createPositionedImage(imageRegion, x, y);
    }

    /**
     * x and y are handed to the image unchanged.
     */
    public static Image createPositionedImage(o textureRegion, float x, float y)
    {
        Image image = new Image(textureRegion);
        image.e(x);
        image.f(y);
        return image;
    }
}
