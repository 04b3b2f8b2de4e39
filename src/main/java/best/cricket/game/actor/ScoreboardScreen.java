/*
 * Draws an LED scoreboard: a screen sprite, then a stats table, a banner and two shutters clipped
 * to the screen's rectangle, then a filter sprite on top. The owner must call setCamera before the
 * first draw, because the clip rectangle is computed from that camera. playIntro and addRuns queue
 * Timeline sequences on a private TweenManager that draw advances each frame, closing and opening
 * the shutters around banner messages. Label text changes are posted to the application thread
 * with postRunnable. The static screenBounds is shared by every instance and backs isInScreen.
 */
package best.cricket.game.actor;

import best.cricket.game.core.Assets;
import best.cricket.game.core.ImageLoader;
import best.cricket.game.core.RoundRectBuilder;
import best.cricket.game.core.ScreenMetrics;
import best.cricket.game.core.actors.ImageFactory;
import best.cricket.game.core.text.FontFactory;
import best.cricket.game.core.text.Fonts;
import best.cricket.game.data.GameState;
import best.cricket.game.screen.BackgroundActor;
import best.cricket.game.ui.masks.Masks;
import java.util.ArrayList;
import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.TweenManager;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import java.util.List;

public class ScoreboardScreen extends SpriteActor {
  private TextureAtlas atlas;
  private StatsTable stats;
  private BannerTable banner;
  private Sprite screenLed;
  private Sprite digitalFilter;
  private ShutterActor shutterUp;
  private ShutterActor shutterDown;
  private int runs;
  private float shutterUpOpenX;
  private float shutterUpClosedX;
  private float shutterDownOpenX;
  private float shutterDownClosedX;
  private OrthographicCamera camera;

  private TweenManager tweenManager;
  /**
   * Static, so it holds the rectangle from whichever ScoreboardScreen was constructed last; it
   * stays null until the first constructor runs.
   */
  private static Rectangle screenBounds;
  private Rectangle visibleArea;

  /**
   * Needs a ScoreboardScreen built first; with bounds (-11.75, 68.25, 23.5, 11.5), the point (0,
   * 74) is inside and (0, 60) is not.
   */
  public static boolean isInScreen(float x, float y) {
    return screenBounds.contains(x, y);
  }

  /**
   * Lays out two hearts, an optional target row, the avatar, and the runs, balls and strike-rate
   * rows; showRuns queues on the outer tweenManager.
   */
  private class StatsTable extends Table {
    private List<ImageButton> heartCells;
    private float cellWidth;
    private float heartHeight;
    private Label runsLabel;
    private Label ballsLabel;
    private Label srLabel;
    private boolean paused;

    public StatsTable(TextureAtlas atlas, boolean showHearts,
                      boolean showTarget) {
      setTransform(true);
      heartCells = new ArrayList<>();
      final float density = ScreenMetrics.getInstance().density;
      FontFactory fontFactory =
          FontFactory.createFont(
              Fonts.robotoFont, 24f)
              .setBorder(.1f, Color.CYAN)
              .setShadow(.5f, .5f, Color.BLACK);
      // Divides the size-24 font by 24, so its text fits the 12-unit-tall screen.
      fontFactory.getData().setScale(0.041666668f);
      Label.LabelStyle fontTitle =
          new Label.LabelStyle();
      fontTitle.font = fontFactory;
      fontTitle.fontColor = Color.CYAN;

      FontFactory subtitleFont =
          FontFactory.createFont(
              Fonts.robotoFont, 36f)
              .setBorder(.1f, Color.WHITE)
              .setShadow(.5f, .5f, Color.BLACK);
      // The size-36 font is divided by 16, so subtitles come out 2.25 times the title size (36/16
      // against 24/24).
      subtitleFont.getData().setScale(0.0625f);
      Label.LabelStyle fontSubtitle =
          new Label.LabelStyle();
      fontSubtitle.font = subtitleFont;
      fontSubtitle.fontColor = Color.WHITE;

      TextureRegion heartEmpty =
          Assets.getInstance().commonAtlas.findRegion(
              "icon_heart_empty");
      TextureAtlas.AtlasRegion heartFilled =
          Assets.getInstance().commonAtlas.findRegion(
              "icon_heart_fill");
      // The title font's line height sets the heart cell size and the padding around the hearts.
      cellWidth = fontFactory.getLineHeight();
      // Keeps heartEmpty's getRegionWidth() to getRegionHeight() proportion at cellWidth, so both
      // heart images share one
      // height.
      heartHeight = cellWidth * heartEmpty.getRegionWidth() / heartEmpty.getRegionHeight();
      TextureRegionDrawable imageEmpty =
          ImageFactory.createImage(
              heartEmpty,
              heartHeight,
              cellWidth);
      TextureRegionDrawable imageFilled =
          ImageFactory.createImage(
              heartFilled,
              heartHeight,
              cellWidth);

      Table cell = new Table();
      cell.setBackground(new RoundRectBuilder(1f / density,
          1f / density)
          .setFillColor(Color.valueOf("ffffff99"))
          .build());
      cell.pad(cellWidth * 0.2f, heartHeight * 0.5f, cellWidth * 0.2f,
          heartHeight * 0.5f);
      // ImageButton takes up, down and checked drawables, so a heart stays empty until
      // setChecked(true) switches it to the filled image.
      ImageButton heart1 =
          new ImageButton(
              imageEmpty, imageEmpty, imageFilled);
      ImageButton heart2 =
          new ImageButton(
              imageEmpty, imageEmpty, imageFilled);
      heartCells.add(heart1);
      heartCells.add(heart2);
      cell.add(heart1).width(heartHeight).height(cellWidth).expandX();
      cell.add(heart2).width(heartHeight).height(cellWidth).expandX();
      // Hearts are created and kept in heartCells even when showHearts is false, so fillHeart
      // still runs but changes nothing visible.
      if (showHearts) {
        row();
        add(cell).fillX().row();
      }

      // The target row appears only when requested and the profile's target score is positive; a
      // score of 0 hides it.
      if (showTarget &&
          GameState.userProfile.getTargetScore() > 0) {
        cell = new Table();
        cell.add(new Label("TARGET", fontTitle)).expand().align(Align.left);
        cell.add(new Label(":", fontTitle));
        cell.add(new Label(
            "" + GameState.userProfile.getTargetScore(),
            fontSubtitle)).expand().align(Align.right).row();
        row();
        add(cell).fillX().row();
      }

      BackgroundActor profileImage =
          new BackgroundActor(Masks.getRoundedMask());
      // Without an avatar URL the round-masked image is added empty.
      if (GameState.userProfile.getAvatarUrl() != null) {
        ImageLoader.loadTexture(
            GameState.userProfile.getAvatarUrl(), profileImage);
      }
      add(profileImage).align(6).height(6).padRight(0.3f);

      cell = new Table();
      cell.add(new Label("RUNS", fontTitle)).expand().align(Align.left);
      cell.add(new Label(":", fontTitle));
      runsLabel = new Label("0", fontSubtitle);
      cell.add(runsLabel).expand().align(Align.right).row();

      cell.add(new Label("BALLS", fontTitle)).expand().align(Align.left);
      cell.add(new Label(":", fontTitle));
      // The 60 is fixed text; addRuns later writes balls + "/60" into this label.
      ballsLabel = new Label("0/60", fontSubtitle);
      cell.add(ballsLabel).expand().align(Align.right).row();

      cell.add(new Label("S/R", fontTitle)).expand().align(Align.left);
      cell.add(new Label(":", fontTitle));
      srLabel = new Label("0", fontSubtitle);
      cell.add(srLabel).expand().align(Align.right);
      add(cell).align(14).height(6);
      paused = false;
    }

    public void showRuns(int runs) {
      runsLabel.setText("" + runs);
      runsLabel.pack();
      // pack resizes the label to the new text first, so the origin uses the updated height.
      runsLabel.setOrigin(0, runsLabel.getHeight() / 2);
      // The pulse is queued on tweenManager, so it plays only while the scoreboard is being
      // drawn.
      Timeline.createSequence().push(Tween.to(runsLabel, 5, 0.4f).target(1.2f, 1.2f))
          .push(Tween.to(runsLabel, 5, 0.4f).target(1, 1))
          .start(tweenManager);
    }

    /**
     * heart is 1-based, so heart 1 fills heartCells[0]. Anything outside 1..2 is ignored, because
     * only two hearts exist.
     */
    public void fillHeart(int heart) {
      int index = heart - 1;
      if (index < 0 || index >= heartCells.size()) {
        return;
      }
      // Hearts are only ever set checked here; nothing in this class empties one again.
      heartCells.get(index).setChecked(true);
    }
  }

  /**
   * Two-line message, top line white and bottom line green, used for "GAME STARTS" and boundary
   * announcements.
   */
  private class BannerTable extends Table {
    private Label topLabel;
    private Label bottomLabel;

    public BannerTable() {
      setTransform(true);
      final float density = ScreenMetrics.getInstance().density;
      FontFactory fontFactory =
          FontFactory.createFont(
              Fonts.gameFont, 64 / density);
      fontFactory.setBorder(.4f, Color.valueOf("143D1C"));
      // Sizes are divided by density, then scaled by 1/8 here and 1/6 below, so the bottom line
      // ends larger: 128/6 against 64/8 before density.
      fontFactory.getData().setScale(0.125f);
      Label.LabelStyle fontTitle =
          new Label.LabelStyle();
      fontTitle.font = fontFactory;
      fontTitle.fontColor = Color.WHITE;

      fontFactory = FontFactory.createFont(
          Fonts.gameFont, 128 / density);
      fontFactory.setBorder(.3f, Color.valueOf("143D1C"));
      fontFactory.getData().setScale(1.0f / 6.0f);
      Label.LabelStyle fontSubtitle =
          new Label.LabelStyle();
      fontSubtitle.font = fontFactory;
      fontSubtitle.fontColor =
          Color.valueOf("8FCB62");

      topLabel = new Label("", fontTitle);
      bottomLabel = new Label("", fontSubtitle);
      add(topLabel).row();
      add(bottomLabel);
    }

    public void setText(String top, String bottom) {
      topLabel.setText(top);
      bottomLabel.setText(bottom);
    }
  }

  public ScoreboardScreen(TextureAtlas atlas,
                          TextureAtlas tableAtlas,
                          boolean showHearts,
                          boolean showTarget) {
    this.atlas = atlas;
    runs = 0;
    shutterUp = new ShutterActor(atlas.findRegion("shutter_up"));
    shutterDown = new ShutterActor(atlas.findRegion("shutter_down"));
    screenLed = new Sprite(atlas.findRegion("screen_led"));
    digitalFilter = new Sprite(
        atlas.findRegion("digital_filter"));
    // The LED covers x -12..12 and y 68..80; the filter and screenBounds are inset 0.25 on each
    // side, so clipped content stays inside the frame.
    screenLed.setSize(24f, 12f);
    screenLed.setPosition(-12f, 68f);
    digitalFilter.setSize(23.5f, 11.5f);
    digitalFilter.setPosition(-11.75f, 68.25f);
    screenBounds = new Rectangle(-11.75f, 68.25f, 23.5f, 11.5f);
    visibleArea = new Rectangle();

    // Closed, both shutters sit at x -12 over the whole LED; open, shutterUp spans -36..-12 and
    // shutterDown 12..36, outside screenBounds, so the scissor hides them.
    shutterUpOpenX = -36.0f;
    shutterUpClosedX = -12.0f;
    shutterDownOpenX = 12.0f;
    shutterDownClosedX = -12.0f;
    shutterUp.setSize(24, 12);
    shutterUp.setOrigin(12, 6);
    shutterDown.setSize(24, 12);
    shutterDown.setOrigin(12, 6);
    shutterUp.setPosition(shutterUpOpenX, 68);
    shutterDown.setPosition(shutterDownOpenX, 68);

    tweenManager = new TweenManager();

    buildTables(tableAtlas, showHearts, showTarget);
  }

  private void buildTables(TextureAtlas atlas,
                           boolean showHearts,
                           boolean showTarget) {
    stats = new StatsTable(atlas, showHearts, showTarget);
    stats.setWidth(23);
    stats.setHeight(12);
    final Vector2 statsCenter = centerOf(stats);
    stats.setPosition(statsCenter.x, statsCenter.y);

    banner = new BannerTable();
    banner.pack();
    final Vector2 bannerCenter = centerOf(banner);
    // The banner starts 20 units above its centered spot; playIntro places it explicitly, while
    // addRuns starts from wherever the previous sequence left it.
    banner.setPosition(bannerCenter.x, bannerCenter.y + 20);
  }

  @Override
  public void setup() {
  }

  @Override
  public void setTint(float red, float green, float blue) {
  }

  @Override
  public void apply() {
  }

  @Override
  public void dispose() {
  }

  @Override
  public void draw(Batch batch, float alpha) {
    // Delta is read here because the tweens advance inside draw; onTick does nothing.
    final float delta = Gdx.graphics.getDeltaTime();
    screenLed.draw(batch);

    // Flushing first renders screenLed before the scissor is active, so the LED itself is not
    // clipped.
    batch.flush();
    // Clip the tables and shutters to the LED screen area
    ScissorStack.calculateScissors(camera, batch.getTransformMatrix(),
            screenBounds, visibleArea);
    // pushScissors returns false when the clipped area is empty, and then the tables and shutters
    // are skipped for that frame.
    if (ScissorStack.pushScissors(visibleArea)) {
      stats.draw(batch, 1);
      banner.draw(batch, 1);
      shutterUp.draw(batch, 1);
      shutterDown.draw(batch, 1);
      // Flushing before the pop submits the clipped sprites while the scissor is still active.
      batch.flush();
      ScissorStack.popScissors();
    }
    // Drawn after the pop, so the filter overlays the clipped content without being clipped
    // itself.
    digitalFilter.draw(batch);
    tweenManager.update(delta);
  }

  /**
   * Must be set before draw; calculateScissors uses this camera to map screenBounds to screen
   * pixels.
   */
  public void setCamera(OrthographicCamera camera) {
    this.camera = camera;
  }

  /**
   * Offsets the actor so its middle lands at x 0, y 74, which is 68 + 12 / 2, the LED's middle.
   * With getWidth() at 23 and getHeight() at 12 the result is (-11.5, 68).
   */
  public Vector2 centerOf(Actor actor) {
    return new Vector2(-actor.getWidth() / 2,
          74 - actor.getHeight() / 2);
  }

  /**
   * Text and centers are set inside the posted Runnable, so centerOf reads getWidth() and
   * getHeight() with "GAME
   * STARTS" already in place.
   */
  public void playIntro() {
    Gdx.app.postRunnable(new Runnable() {
      public void run() {
        banner.setText("GAME", "STARTS");
        banner.pack();
        banner.setOrigin(banner.getWidth() / 2, banner.getHeight() / 2);
        final Vector2 bannerCenter = centerOf(banner);

        final Vector2 statsCenter = centerOf(stats);
        stats.setOrigin(stats.getWidth() / 2, stats.getHeight() / 2);

        // In order: set the banner to 10 above center and stats to its center; over 0.3 s take
        // stats to (0, 0) and close both shutters; open the shutters in 0.5 s while the banner
        // eases to bannerCenter.y over 1.5 s; close them in 0.5 s while the banner heads to 13
        // below; then reopen and return stats to (1, 1) over 0.5 s.
        Timeline.createSequence()
            .push(Tween.set(banner, 2)
                .target(bannerCenter.x, bannerCenter.y + 10))
            .push(Tween.set(stats, 2)
                .target(statsCenter.x, statsCenter.y)).beginParallel()
            .push(Tween.to(stats, 5, 0.3f).target(0, 0))
            .push(lowerUpShutter(.3f))
            .push(lowerDownShutter(.3f)).end().beginParallel()
            .push(raiseUpShutter(.5f))
            .push(raiseDownShutter(.5f))
              .push(Tween.to(banner, 1, 1.5f).target(bannerCenter.y)
                    .ease(TweenEquations.easeOutExpo)).end().beginParallel()
            .push(lowerUpShutter(.5f))
            .push(lowerDownShutter(.5f))
              .push(Tween.to(banner, 1, 0.5f).target(bannerCenter.y - 13)).end().beginParallel()
            .push(Tween.to(stats, 5, 0.5f).target(1, 1))
            .push(raiseUpShutter(.5f))
            .push(raiseDownShutter(.5f)).end()
            .start(tweenManager);
      }
    });
  }

  public void addRuns(final int recentRuns,
                      final int balls,
                      final float strikeRate) {
    // runs changes at once on the calling thread, while the balls and strike-rate labels change
    // later on the application thread.
    runs += recentRuns;
    Gdx.app.postRunnable(new Runnable() {
      public void run() {
        stats.ballsLabel.setText(balls + "/60");
        stats.srLabel.setText("" + strikeRate);
      }
    });
    // Fewer than 4 runs only pulses the runs label; 4 or more, such as 6, plays the banner
    // sequence and shows the new total at its end.
    if (recentRuns < 4) {
      stats.showRuns(runs);
      return;
    }
    // Boundaries are announced on the banner behind the shutters
    banner.setText("" + recentRuns, "RUNS");
    banner.pack();
    final Vector2 bannerCenter = centerOf(banner);
    banner.setX(bannerCenter.x);
    // With runs at 10 and recentRuns 6, runs becomes 16: stats goes to (0, 0) as the shutters
    // close in 0.2 s, the shutters open over 0.8 s as the banner eases 1.2 s toward center, they
    // close in 0.3 s as the banner heads 12 above center, the label then shows 16, and stats
    // returns to (1, 1) over 0.4 s.
    Timeline.createSequence()
        .beginParallel()
        .push(Tween.to(stats, 5, 0.2f).target(0, 0))
        .push(lowerUpShutter(.2f))
        .push(lowerDownShutter(.2f)).end().beginParallel()
        .push(raiseDownShutter(.8f))
        .push(raiseUpShutter(.8f))
          .push(Tween.to(banner, 1, 1.2f).target(bannerCenter.y)
                .ease(TweenEquations.easeOutExpo)).end().beginParallel()
        .push(lowerDownShutter(.3f))
        .push(lowerUpShutter(.3f))
          .push(Tween.to(banner, 1, 0.3f).target(bannerCenter.y + 12)
            .setCallback(new TweenCallback() {
            @Override
            public void onEvent(int id, BaseTween<?> action) {
              // Only the COMPLETE event updates the label; runs is read at that moment, so it
              // includes any addRuns calls made during the animation.
              if (id != TweenCallback.COMPLETE) return;
              stats.showRuns(runs);
            }
          })).end()
        .beginParallel()
        .push(raiseUpShutter(.4f))
        .push(raiseDownShutter(.4f))
          .push(Tween.to(stats, 5, 0.4f).target(1, 1))
            .end().start(tweenManager);
  }

  public void fillHeart(int heart) {
    stats.fillHeart(heart);
  }

  public void onTick(float delta) {
  }

  /**
   * The four shutter helpers build unstarted tweens of type 0 toward the open or closed values;
   * each caller places them in a Timeline that it starts.
   */
  private Tween lowerUpShutter(float time) {
    return Tween.to(shutterUp, 0, time).target(shutterUpClosedX);
  }

  private Tween lowerDownShutter(float time) {
    return Tween.to(shutterDown, 0, time).target(shutterDownClosedX);
  }

  private Tween raiseUpShutter(float time) {
    return Tween.to(shutterUp, 0, time).target(shutterUpOpenX);
  }

  private Tween raiseDownShutter(float time) {
    return Tween.to(shutterDown, 0, time).target(shutterDownOpenX);
  }
}
