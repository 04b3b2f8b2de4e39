package best.cricket.game.core.text;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

public class Fonts
{
    private TextureRegion linearSprite;
    private TextureRegion nearestSprite;
    private float baseSize;
    private BitmapFont.BitmapFontData fontData;
    private ShaderProgram shader;
    private String name;
    private Texture linearTexture;
    private Texture nearestTexture;
    private FileHandle fontFile;

    public static Fonts normalFont;
    public static Fonts gameFont;
    public static Fonts grobFont;
    public static Fonts robotoFont;

    /**
     * One shader is compiled here and shared by all four fonts.
     */
    public static void loadAll()
    {
        ShaderProgram.pedantic = false;
        ShaderProgram shader = new ShaderProgram(Gdx.files.internal("shaders/distance.vert"),
                Gdx.files.internal("shaders/distance.frag"));
        shader.isCompiled();

        normalFont = new Fonts(shader, "normal", 16);
        gameFont = new Fonts(shader, "game", 32);
        grobFont = new Fonts(shader, "grobold", 32);
        robotoFont = new Fonts(shader, "roboto", 32);
    }

    public static void disposeAll()
    {
        if (gameFont != null)
            gameFont.dispose();
        if (normalFont != null)
            normalFont.dispose();
        if (grobFont != null)
            grobFont.dispose();
        if (robotoFont != null)
            robotoFont.dispose();
        // The shader shared by the four fonts goes with them.
        if (normalFont != null)
            normalFont.getShader().dispose();
    }

    /**
     * The same png is loaded twice so each texture can keep its own filter. Both .fnt reads point
     * to the same file.
     */
    private Fonts(ShaderProgram shader, String name, float baseSize)
    {
        this.name = name;
        this.shader = shader;
        fontFile = Gdx.files.internal("fonts/" + name + ".fnt");
        nearestTexture = new Texture(Gdx.files.internal("fonts/" + name + ".png"));
        nearestTexture.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Linear);

        linearTexture = new Texture(Gdx.files.internal("fonts/" + name + ".png"));
        linearTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        nearestSprite = new TextureRegion(nearestTexture);
        linearSprite = new TextureRegion(linearTexture);
        this.baseSize = baseSize;
        // The glyph data is read unflipped.
        fontData = new BitmapFont.BitmapFontData(Gdx.files.internal("fonts/" + name + ".fnt"), false);
    }

    public FileHandle getFontFile()
    {
        return fontFile;
    }

    /**
     * At or below the base size the nearest-minified sprite is used, above it the linear one. With
     * base 32, a request of 32 gets nearest and 40 gets linear.
     */
    public TextureRegion pickSprite(float scale)
    {
        if (baseSize >= scale)
        {
            return nearestSprite;
        }
        else
        {
            return linearSprite;
        }
    }

    /**
     * Ratio of requested to base size, e.g. 48 on a 32 base gives 1.5, and on the 16 base gives 3.
     */
    public float scaleFor(float scale)
    {
        return scale / baseSize;
    }

    public ShaderProgram getShader()
    {
        return shader;
    }

    @Override
    public String toString()
    {
        return name;
    }

    /**
     * Only the two textures are released; the shader is shared by every font.
     */
    public void dispose()
    {
        nearestTexture.dispose();
        linearTexture.dispose();
    }
}
