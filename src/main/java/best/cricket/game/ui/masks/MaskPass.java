/*
 * Wraps batch drawing in a mask shader. begin flushes pending sprites, switches to the mask shader
 * and binds the mask texture to unit 1, and end flushes again and restores the shader saved in
 * begin. When disabled, both calls do nothing, so drawing goes through unmasked.
 */
package best.cricket.game.ui.masks;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

public class MaskPass
{
    private Texture maskTexture;
    private ShaderProgram maskShader;
    private boolean enabled;
    private ShaderProgram savedShader;

    public MaskPass(Texture maskTexture, ShaderProgram maskShader, boolean enabled)
    {
        this.maskTexture = maskTexture;
        this.maskShader = maskShader;
        this.enabled = enabled;
    }

    public void begin(Batch batch)
    {
        if (enabled)
        {
            savedShader = batch.getShader();
            // Sprites queued earlier are flushed first so they still draw with the previous
            // shader.
            batch.flush();
            batch.setShader(maskShader);
            // The u_mask sampler reads from texture unit 1, where the mask texture is bound next.
            maskShader.setUniformi("u_mask", 1);
            maskTexture.bind(1);
            // back to GL_TEXTURE0
            Gdx.gl.glActiveTexture(33984);
        }
    }

    public void end(Batch batch)
    {
        if (enabled)
        {
            // Masked sprites are flushed before the saved shader comes back, so they draw with the
            // mask.
            batch.flush();
            batch.setShader(savedShader);
        }
    }

    /**
     * Only the shader is freed; the mask texture is left to its owner.
     */
    public void dispose()
    {
        maskShader.dispose();
    }
}
