package best.cricket.game.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class ShutterActor extends com.badlogic.gdx.f.a.b_2 {
  private TextureRegion region;

  public ShutterActor(TextureRegion region) {
    this.region = region;
  }

  /**
   * Only region and this actor's getter values are drawn; alpha is not used.
   */
  @Override
  public void a(Batch batch, float alpha) {
    batch.draw(region, E(), F(), N(), O(), G(), H(),
        P(), Q(), R());
  }
}
