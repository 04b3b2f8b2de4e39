package best.cricket.game.actor;

import com.badlogic.gdx.graphics.g2d.o;

public class RepeatingBackground extends SpriteActor {
  private o region;
  private float drawX;
  private float drawY;
  private float drawWidth;
  private float drawHeight;

  public RepeatingBackground(com.badlogic.gdx.graphics.m texture, o region) {
    // Mirrored when repeated horizontally, clamped to the edge vertically.
    texture.a(com.badlogic.gdx.graphics.m.b_2.MirroredRepeat,
        com.badlogic.gdx.graphics.m.b_2.ClampToEdge);
    sprite = new o(
        texture, texture.a() * 100, texture.b());
    this.region = region;
    // setup must run before apply, because apply reads the x, y, width and height that setup sets.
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
    // Height follows region's s() to r() proportion at the fixed 150 width.
    drawHeight = drawWidth * region.s() / region.r();
    drawY = 58;
  }

  @Override
  public void setTint(float red, float green, float blue) {}

  @Override
  public void apply() {
    g(width);
    h(height);
    e(x);
    f(y);
  }

  @Override
  public void dispose() {
  }

  @Override
  public void a(com.badlogic.gdx.graphics.g2d.b_2 batch, float alpha) {
    super.a(batch, alpha);
    // region is drawn over the repeating sprite, starting at y 58.
    batch.a(region, drawX, drawY, drawWidth, drawHeight);
  }

  public void onTick(float delta) {
  }
}
