package best.cricket.game.dialog;

import best.cricket.game.core.Assets;
import best.cricket.game.core.GameHelper;
import best.cricket.game.core.ScreenMetrics;
import best.cricket.game.core.SettingsStore;
import best.cricket.game.core.actors.ImageFactory;
import best.cricket.game.core.text.FontFactory;
import best.cricket.game.core.text.Fonts;
import best.cricket.game.screen.BaseMenu;
import best.cricket.game.screen.BaseScreen;
import com.badlogic.gdx.f.a.b.f_2;
import com.badlogic.gdx.f.a.b.h;
import com.badlogic.gdx.f.a.b.n;
import com.badlogic.gdx.f.a.c.e_2;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.Texture;

/**
 * Settings menu with toggles for notification sounds, game sounds and
 * vibration, plus a terms button and a logout button.
 */

public class SettingsScreen extends BaseMenu {

    private Assets assets;
    private h.a_2 labelStyle;
    private f_2.a_2 toggleStyle;
    private float buttonWidth;
    private float buttonHeight;
    private SettingsStore preferences;
    private TextureAtlas atlas;
    private TextureAtlas skin;
    private ScreenMetrics config;


    /**
     * The back button is turned on here, so it is set before buildUi and layoutUi run.
     */
    public SettingsScreen(BaseScreen game) {
        super(game);
        showBackButton(true);
    }

    /**
     * This method is called when the dialog is being created. This method should
     * be used to bind the required UI assets to variables and instantiate variables
     * that need to be generated at runtime.
     */
    @Override
    public void buildUi() {

        // layoutUi and addToggleRow read assets, config, atlas, labelStyle, toggleStyle and the
        // button size set in this method, so this method must run before them.
        assets = Assets.getInstance();
        config = ScreenMetrics.getInstance();

        atlas = assets.commonAtlas;
        skin = assets.dialogAtlas;


        labelStyle = new h.a_2();
        labelStyle.a = FontFactory.createFont(Fonts.gameFont, 16);
        labelStyle.b = Color.WHITE;

        TextureRegion onRegion = atlas.findRegion("btn_on");
        TextureAtlas.AtlasRegion offRegion = atlas.findRegion("btn_off");

        // The toggle height follows the font's g() value. The width keeps the ratio of the
        // region's r() to s(). For example, g() = 20 with r() = 120 and s() = 60 gives a 40 by 20
        // toggle.
        buttonHeight = labelStyle.a.getLineHeight();
        buttonWidth = buttonHeight * onRegion.getRegionWidth() / onRegion.getRegionHeight();

        // Both states share one size, so a toggle does not change size when it flips.
        com.badlogic.gdx.f.a.c.n onImage = ImageFactory.createPositionedImage(onRegion, buttonWidth, buttonHeight);
        com.badlogic.gdx.f.a.c.n offImage = ImageFactory.createPositionedImage(offRegion, buttonWidth, buttonHeight);

        toggleStyle = new f_2.a_2();

        // Up and down both use the off image, so only the checked state shows the on image.
        toggleStyle.a = offImage; //up - off
        toggleStyle.b = offImage; //down - off
        toggleStyle.d = onImage; //checked - on

    }

    /**
     * This method is where all of the UI widgets should be added. This method is
     * called only once when the dialog is being created.
     */
    @Override
    public void layoutUi() {

        // retrieve preferences
        preferences = SettingsStore.getInstance();

        //background image
        Texture shopTexture = assets.shopBackground;
        com.badlogic.gdx.f.a.c.n backgroundImage = ImageFactory.createImage(shopTexture, config.screenWidth, config.screenHeight);
        n root = getContentTable();
        root.a(backgroundImage);

        //glow background image
        Texture glowImage = assets.glowBackground;
        // The card is 95% of the screen width. Its height uses the shop texture's b()/a() ratio,
        // not the glow texture's ratio. For example, screenWidth 400 gives width 380.
        float width = config.screenWidth * 0.95f;
        float height = width * shopTexture.getHeight() / shopTexture.getWidth();

        com.badlogic.gdx.f.a.c.n bg = ImageFactory.createImage(glowImage, width, height);

        //container
        n container = new n();
        container.a(bg);
        // The side padding is 5% of the card width, so a 380 card gives 19 on each side.
        float pad = width * 0.05f;
        container.c(height * 0.2f, pad, 0, pad);
        container.W();

        // setup labels
        f_2 notification = addToggleRow(container,
                "ic_notification",
                "NOTIFICATION SOUNDS");

        f_2 sound = addToggleRow(container,
                "ic_sound",
                "GAME SOUNDS");

        f_2 vibration = addToggleRow(container,
                "ic_vibration",
                "VIBRATION");

        // initialize values
        notification.a(preferences.isNotificationSound());
        sound.a(preferences.isGameSound());
        vibration.a(preferences.isGameVibration());

        // register listeners
        notification.a(new e_2() {
            @Override
            public void a(com.badlogic.gdx.f.a.f_2 actor, float x, float y) {
                GameHelper.applyDefaultVolume();
                // After the click this stores whatever notification.a() returns. The other two
                // rows work the same way.
                preferences.setNotificationSound(notification.a());
            }
        });

        sound.a(new e_2() {
            @Override
            public void a(com.badlogic.gdx.f.a.f_2 actor, float x, float y) {
                GameHelper.applyDefaultVolume();
                preferences.setGameSound(sound.a());
            }
        });

        vibration.a(new e_2() {
            @Override
            public void a(com.badlogic.gdx.f.a.f_2 actor, float x, float y) {
                GameHelper.applyDefaultVolume();
                preferences.setGameVibration(vibration.a());
            }
        });

        // terms and logout
        n footer = new n();

        //termsBtn
        TextureRegion up = atlas.findRegion("btn_tc");
        float termsWidth = width * 0.6f;
        // The height keeps the btn_tc region's s()/r() ratio. The logout button reuses this width
        // and height whatever its own region's proportions are, so both footer buttons match.
        float termsHeight = termsWidth * up.getRegionHeight() / up.getRegionWidth();
        com.badlogic.gdx.f.a.c.n bgImage = ImageFactory.createPositionedImage(up, termsWidth, termsHeight);
        f_2 termsBtn = new f_2(bgImage, bgImage, bgImage);
        footer.a(termsBtn).a(termsWidth).b(termsHeight).h(termsHeight * 0.6f).j();

        termsBtn.a(new e_2() {
            @Override
            public void a(com.badlogic.gdx.f.a.f_2 actor, float x, float y) {
                resources.showMessage("http://api.sample-app.example/docs/Terms.html");
            }
        });

        //logoutBtn
        bgImage = ImageFactory.createPositionedImage(atlas.findRegion("btn_logout"), termsWidth, termsHeight);
        f_2 logoutBtn = new f_2(bgImage, bgImage, bgImage);
        footer.a(logoutBtn).a(termsWidth).b(termsHeight);

        logoutBtn.a(new e_2() {
            @Override
            public void a(com.badlogic.gdx.f.a.f_2 actor, float x, float y) {
                GameHelper.applyDefaultVolume();
                game.startGame();
            }
        });

        container.a(footer).e(); //bottom

        //close button
        up = assets.dialogAtlas.findRegion("btn_close");
        // From here on, width and height describe the close button, at 15% of the card width.
        // termsWidth was taken before this point, so it still follows the card.
        width = width * 0.15f;
        height = width * up.getRegionHeight() / up.getRegionWidth();
        bgImage = ImageFactory.createPositionedImage(up,width,height);
        f_2 closeBtn = new f_2(bgImage, bgImage, bgImage);

        //align buttons
        n adjustedContainer = new n();
        // This spacing scales with the close button height.
        adjustedContainer.a(container).f(height * 0.2f);

        n footer2 = new n();
        footer2.W().a_();
        footer2.a(closeBtn).a(width).b(height);

        com.badlogic.gdx.f.a.b.m dialog = new com.badlogic.gdx.f.a.b.m();
        dialog.a(adjustedContainer);
        dialog.a(footer2);
        root.a(dialog);

        closeBtn.a(new e_2() {
            @Override
            public void a(com.badlogic.gdx.f.a.f_2 actor, float x, float y) {
                GameHelper.applyDefaultVolume();
                //close current screen
                SettingsScreen.this.close();
            }
        });
    }

    /**
     * Helper for the creating a toggle control.
     */
    private f_2 addToggleRow(n table, String iconName, String label) {
        n row = new n();
        TextureRegion name = atlas.findRegion(iconName);
        // Icons are 1.5 times the font's g() value. The width keeps the icon's r()/s() ratio. For
        // example, g() = 20 gives size 30, and r() = 60 with s() = 40 gives width 45.
        float size = labelStyle.a.getLineHeight() * 1.5f;
        float width = name.getRegionWidth() * size / name.getRegionHeight();
        row.a(new com.badlogic.gdx.f.a.b.e_2(name)).a(width).b(size).i(size * 0.6f);
        row.a(new h(label, labelStyle)).f().a(8);
        f_2 buttons = new f_2(toggleStyle);
        row.a(buttons).a(buttonWidth).b(buttonHeight);
        // Row spacing grows with config.density, at 8 per density unit.
        table.a(row).f().c().h(config.density * 8).j();
        return buttons;
    }

}
