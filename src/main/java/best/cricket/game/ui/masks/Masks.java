/*
 * Holds three mask passes (rounded, circle and polygon), each with its own texture but sharing one
 * shader compiled from mask.vert and mask.frag. init loads the resources, the static getters hand
 * out passes, and disposeAll frees the shared shader and the three textures.
 */
package best.cricket.game.ui.masks;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

public class Masks
{
    /**
     * Created when the class loads, so init normally skips its null branch and only loads
     * resources.
     */
    private static Masks instance = new Masks();

    private MaskPass roundedMask;
    private MaskPass circleMask;
    private MaskPass polygonMask;
    private Texture roundedTexture;
    private Texture circleTexture;
    private Texture polygonTexture;
    private String vertexSource;
    private String fragmentSource;

    public static void init()
    {
        if (instance == null)
        {
            instance = new Masks();
        }

        instance.loadResources();
    }

    private void loadResources()
    {
        // Shader sources are read once and reused by later init calls, but the textures and shader
        // are created again on every call.
        if (fragmentSource == null || vertexSource == null)
        {
            vertexSource = Gdx.files.internal("shaders/mask.vert").readString();
            fragmentSource = Gdx.files.internal("shaders/mask.frag").readString();
        }

        roundedTexture = new Texture(Gdx.files.internal("textures/masks/rounded_mask.png"));
        circleTexture = new Texture(Gdx.files.internal("textures/masks/circle_mask.png"));
        polygonTexture = new Texture(Gdx.files.internal("textures/masks/polygon_mask.png"));

        ShaderProgram shader = new ShaderProgram(vertexSource, fragmentSource);
        // If compilation fails, all three passes are disabled and their begin and end do nothing.
        boolean enabled = shader.isCompiled();

        roundedMask = new MaskPass(roundedTexture, shader, enabled);
        circleMask = new MaskPass(circleTexture, shader, enabled);
        polygonMask = new MaskPass(polygonTexture, shader, enabled);
    }

    public static MaskPass getRoundedMask()
    {
        return instance.roundedMask;
    }

    public static MaskPass getCircleMask()
    {
        return instance.circleMask;
    }

    public static void disposeAll()
    {
        // Disposing one pass is enough to free the shader, because all three passes hold the same
        // ShaderProgram.
        instance.roundedMask.dispose();
        instance.roundedTexture.dispose();
        instance.circleTexture.dispose();
        instance.polygonTexture.dispose();
    }
}
