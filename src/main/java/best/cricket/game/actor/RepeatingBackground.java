/*
 * Draws a background strip whose texture repeats, mirrored, across a region 100 texture-widths
 * wide, plus a second region drawn once at a fixed spot above it. setup fixes every size in world
 * units and apply copies them onto the actor; the constructor runs both in that order, and
 * tinting, ticking and dispose do nothing.
 */
package best.cricket.game.actor;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;

public class RepeatingBackground extends SpriteActor {
  private TextureRegion region;
  private float drawX;
  private float drawY;
  private float drawWidth;
  private float drawHeight;

  public RepeatingBackground(Texture texture, TextureRegion region) {
    // Mirrored repeat on the horizontal axis lets the region below, 100 texture-widths wide, tile
    // the texture instead of stretching it.
    texture.setWrap(Texture.TextureWrap.MirroredRepeat,
        Texture.TextureWrap.ClampToEdge);
    sprite = new TextureRegion(
        texture, texture.getWidth() * 100, texture.getHeight());
    this.region = region;
    setup();
    apply();
  }

  @Override
  public void setup() {
    x = -75;
    y = 0;
    width = 150;
    height = 100;

    drawX = -75;
    drawWidth = 150;
    // Height follows region's getRegionHeight() to getRegionWidth() proportion at the fixed 150 width.
    drawHeight = drawWidth * region.getRegionHeight() / region.getRegionWidth();
    drawY = 58;
  }

  @Override
  public void setTint(float red, float green, float blue) {}

  @Override
  public void apply() {
    setWidth(width);
    setHeight(height);
    setX(x);
    setY(y);
  }

  @Override
  public void dispose() {
  }

  @Override
  public void draw(Batch batch, float alpha) {
    super.draw(batch, alpha);
    batch.draw(region, drawX, drawY, drawWidth, drawHeight);
  }

  public void onTick(float delta) {
  }
}
