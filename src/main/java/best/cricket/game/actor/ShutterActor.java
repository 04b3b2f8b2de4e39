/*
 * Draws one TextureRegion using the actor's position, origin, size, scale and rotation, so
 * changing those properties moves the image; ScoreboardScreen uses two of them as shutters.
 */
package best.cricket.game.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class ShutterActor extends Actor {
  private TextureRegion region;

  public ShutterActor(TextureRegion region) {
    this.region = region;
  }

  @Override
  public void draw(Batch batch, float alpha) {
    batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
        getScaleX(), getScaleY(), getRotation());
  }
}
