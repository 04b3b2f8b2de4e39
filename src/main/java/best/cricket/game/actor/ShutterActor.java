package best.cricket.game.actor;

public class ShutterActor extends com.badlogic.gdx.f.a.b_2 {
  private com.badlogic.gdx.graphics.g2d.o region;

  public ShutterActor(com.badlogic.gdx.graphics.g2d.o region) {
    this.region = region;
  }

  /**
   * Only region and this actor's getter values are drawn; alpha is not used.
   */
  @Override
  public void a(com.badlogic.gdx.graphics.g2d.b_2 batch, float alpha) {
    batch.a(region, E(), F(), N(), O(), G(), H(),
        P(), Q(), R());
  }
}
