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
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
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
    private Label.LabelStyle labelStyle;
    private ImageButton.ImageButtonStyle toggleStyle;
    private float buttonWidth;
    private float buttonHeight;
    private SettingsStore preferences;
    private TextureAtlas atlas;
    private TextureAtlas dialogAtlas;
    private ScreenMetrics metrics;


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
        metrics = ScreenMetrics.getInstance();

        atlas = assets.commonAtlas;
        dialogAtlas = assets.dialogAtlas;


        labelStyle = new Label.LabelStyle();
        labelStyle.font = FontFactory.createFont(Fonts.gameFont, 16);
        labelStyle.fontColor = Color.WHITE;

        TextureRegion onRegion = atlas.findRegion("btn_on");
        TextureAtlas.AtlasRegion offRegion = atlas.findRegion("btn_off");

        // The toggle height follows the font's getLineHeight() value. The width keeps the ratio of the
        // region's getRegionWidth() to getRegionHeight(). For example, getLineHeight() = 20 with
        // getRegionWidth() = 120 and getRegionHeight() = 60 gives a 40 by 20
        // toggle.
        buttonHeight = labelStyle.font.getLineHeight();
        buttonWidth = buttonHeight * onRegion.getRegionWidth() / onRegion.getRegionHeight();

        // Both states share one size, so a toggle does not change size when it flips.
        TextureRegionDrawable onImage = ImageFactory.createImage(onRegion, buttonWidth, buttonHeight);
        TextureRegionDrawable offImage = ImageFactory.createImage(offRegion, buttonWidth, buttonHeight);

        toggleStyle = new ImageButton.ImageButtonStyle();

        // Up and down both use the off image, so only the checked state shows the on image.
        toggleStyle.up = offImage; //up - off
        toggleStyle.down = offImage; //down - off
        toggleStyle.checked = onImage; //checked - on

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
        TextureRegionDrawable backgroundImage = ImageFactory.createImage(shopTexture, metrics.screenWidth, metrics.screenHeight);
        Table root = getContentTable();
        root.setBackground(backgroundImage);

        //glow background image
        Texture glowImage = assets.glowBackground;
        // The card is 95% of the screen width. Its height uses the shop texture's
        // getHeight()/getWidth() ratio,
        // not the glow texture's ratio. For example, screenWidth 400 gives width 380.
        float width = metrics.screenWidth * 0.95f;
        float height = width * shopTexture.getHeight() / shopTexture.getWidth();

        TextureRegionDrawable bg = ImageFactory.createImage(glowImage, width, height);

        //container
        Table container = new Table();
        container.setBackground(bg);
        // The side padding is 5% of the card width, so a 380 card gives 19 on each side.
        float pad = width * 0.05f;
        container.pad(height * 0.2f, pad, 0, pad);
        container.top();

        // setup labels
        ImageButton notification = addToggleRow(container,
                "ic_notification",
                "NOTIFICATION SOUNDS");

        ImageButton sound = addToggleRow(container,
                "ic_sound",
                "GAME SOUNDS");

        ImageButton vibration = addToggleRow(container,
                "ic_vibration",
                "VIBRATION");

        // initialize values
        notification.setChecked(preferences.isNotificationSound());
        sound.setChecked(preferences.isGameSound());
        vibration.setChecked(preferences.isGameVibration());

        // register listeners
        notification.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent actor, float x, float y) {
                GameHelper.applyDefaultVolume();
                // After the click this stores whatever notification.isChecked() returns. The other two
                // rows work the same way.
                preferences.setNotificationSound(notification.isChecked());
            }
        });

        sound.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent actor, float x, float y) {
                GameHelper.applyDefaultVolume();
                preferences.setGameSound(sound.isChecked());
            }
        });

        vibration.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent actor, float x, float y) {
                GameHelper.applyDefaultVolume();
                preferences.setGameVibration(vibration.isChecked());
            }
        });

        // terms and logout
        Table footer = new Table();

        //termsBtn
        TextureRegion up = atlas.findRegion("btn_tc");
        float termsWidth = width * 0.6f;
        // The height keeps the btn_tc region's getRegionHeight()/getRegionWidth() ratio. The logout
        // button reuses this width
        // and height whatever its own region's proportions are, so both footer buttons match.
        float termsHeight = termsWidth * up.getRegionHeight() / up.getRegionWidth();
        TextureRegionDrawable bgImage = ImageFactory.createImage(up, termsWidth, termsHeight);
        ImageButton termsBtn = new ImageButton(bgImage, bgImage, bgImage);
        footer.add(termsBtn).width(termsWidth).height(termsHeight).padBottom(termsHeight * 0.6f).row();

        termsBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent actor, float x, float y) {
                resources.openUrl("http://api.sample-app.example/docs/Terms.html");
            }
        });

        //logoutBtn
        bgImage = ImageFactory.createImage(atlas.findRegion("btn_logout"), termsWidth, termsHeight);
        ImageButton logoutBtn = new ImageButton(bgImage, bgImage, bgImage);
        footer.add(logoutBtn).width(termsWidth).height(termsHeight);

        logoutBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent actor, float x, float y) {
                GameHelper.applyDefaultVolume();
                game.startGame();
            }
        });

        container.add(footer).expand(); //bottom

        //close button
        up = assets.dialogAtlas.findRegion("btn_close");
        // From here on, width and height describe the close button, at 15% of the card width.
        // termsWidth was taken before this point, so it still follows the card.
        width = width * 0.15f;
        height = width * up.getRegionHeight() / up.getRegionWidth();
        bgImage = ImageFactory.createImage(up,width,height);
        ImageButton closeBtn = new ImageButton(bgImage, bgImage, bgImage);

        //align buttons
        Table adjustedContainer = new Table();
        // This spacing scales with the close button height.
        adjustedContainer.add(container).padTop(height * 0.2f);

        Table footer2 = new Table();
        footer2.top().right();
        footer2.add(closeBtn).width(width).height(height);

        Stack dialog = new Stack();
        dialog.add(adjustedContainer);
        dialog.add(footer2);
        root.add(dialog);

        closeBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent actor, float x, float y) {
                GameHelper.applyDefaultVolume();
                //close current screen
                SettingsScreen.this.close();
            }
        });
    }

    /**
     * Helper for the creating a toggle control.
     */
    private ImageButton addToggleRow(Table table, String iconName, String label) {
        Table row = new Table();
        TextureRegion name = atlas.findRegion(iconName);
        // Icons are 1.5 times the font's getLineHeight() value. The width keeps the icon's
        // getRegionWidth()/getRegionHeight() ratio. For
        // example, getLineHeight() = 20 gives size 30, and getRegionWidth() = 60 with
        // getRegionHeight() = 40 gives width 45.
        float size = labelStyle.font.getLineHeight() * 1.5f;
        float width = name.getRegionWidth() * size / name.getRegionHeight();
        row.add(new Image(name)).width(width).height(size).padRight(size * 0.6f);
        row.add(new Label(label, labelStyle)).expandX().align(8);
        ImageButton buttons = new ImageButton(toggleStyle);
        row.add(buttons).width(buttonWidth).height(buttonHeight);
        // Row spacing grows with config.density, at 8 per density unit.
        table.add(row).expandX().fillX().padBottom(metrics.density * 8).row();
        return buttons;
    }

}
