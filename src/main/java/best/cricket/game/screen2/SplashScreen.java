/*
 * Shows the background and logo while Assets loads its queued files through an AssetManager, with
 * a percentage label. Each update advances the loading; when it completes, the assets are
 * finalised and the screen hands its splash atlas to a new LoadingScreen, which disposes it. The
 * background texture is stored in Assets for that next screen to reuse.
 */
package best.cricket.game.screen2;

import best.cricket.game.GameApp;
import best.cricket.game.core.Assets;
import best.cricket.game.core.ScreenMetrics;
import best.cricket.game.core.actors.ImageFactory;
import best.cricket.game.core.text.FontFactory;
import best.cricket.game.core.text.Fonts;
import best.cricket.game.screen.BaseScreen;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

public class SplashScreen extends BaseScreen {
    private AssetManager loader;
    private Label loadingLabel;
    private Texture backgroundTexture;
    private Assets assets;
    private TextureAtlas atlas;

    public SplashScreen(GameApp game) {
        super(game);
    }

    @Override
    public void buildUi() {
        backgroundTexture = new Texture(("textures/backgrounds/background.png"));
        backgroundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        assets = Assets.getInstance();
        // Queues the files before the manager is read; update then advances that queue each frame.
        assets.queueAssets();

        loader = assets.assetManager;
        assets.skyBackground = backgroundTexture;//temporarily save the background

        // This atlas is not disposed here; LoadingScreen takes it over and disposes it.
        atlas = new TextureAtlas("textures/atlas/splash.atlas");
    }

    @Override
    public void layoutUi() {
        ScreenMetrics metrics = ScreenMetrics.getInstance();

        Table root = new Table();

        root.setBackground(ImageFactory.createImage(backgroundTexture, metrics.screenWidth, metrics.screenHeight));

        root.top();
        root.padTop(metrics.screenHeight * 0.1f);

        TextureRegion logoRegion = atlas.findRegion("logo");
        float logoWidth = metrics.screenWidth * 0.9f;
        // The logo keeps the region's aspect ratio. On a 1000-wide metrics with a 600x200 region,
        // the logo is 900x300.
        float logoHeight = logoWidth * logoRegion.getRegionHeight() / logoRegion.getRegionWidth();

        Image logoImage = new Image(logoRegion);
        root.add(logoImage).width(logoWidth).height(logoHeight).row();

        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = FontFactory.createFont(Fonts.normalFont, 10.0f);
        labelStyle.fontColor = Color.WHITE;
        loadingLabel = new Label("Loading...0%", labelStyle);
        root.add(loadingLabel).expandY().align(Align.bottom);

        addToRoot(root);
    }

    @Override
    public void update(float delta) {
        // The label shows the fraction read before this frame's update, truncated: 0.456 shows as
        // 45%.
        int percent = (int) (loader.getProgress() * 100f);
        loadingLabel.setText("Loading..." + percent + "%");

        super.update(delta);
        // AssetManager.update returns true once every queued asset is loaded; only then are the
        // assets finalised and the screen switched.
        if (loader.update()) {
            assets.loadAssets();
            game.setScreen(new LoadingScreen(game,atlas));
        }
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void show() {
        super.show();
        // Sets the asset manager that libGDX uses to reload managed textures after the graphics
        // context is lost.
        Texture.setAssetManager(assets.assetManager);
    }
}
