/*
 * Shows a post-match dialog with the player's lives and cash counters, the match stats and a spin
 * wheel, and returns to the home screen when it closes. buildUi loads the shared metrics, assets
 * and atlases into fields. The constructor stores spinCount and calls layoutUi, which builds every
 * widget from those fields and from GameState. The starting counters leave out the prize held in
 * matchResult, and the wheel is given that same prize, so its callbacks add it back to the labels
 * with a pulse and swap the SPIN button for OK. OK, or onResult with code 21, calls closeDialog,
 * which changes the screen.
 */
package best.cricket.game.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import best.cricket.game.core.Assets;
import best.cricket.game.core.ImageLoader;
import best.cricket.game.core.RoundRectBuilder;
import best.cricket.game.core.ScreenMetrics;
import best.cricket.game.core.actors.ImageFactory;
import best.cricket.game.ui.masks.Masks;
import best.cricket.game.core.text.FontFactory;
import best.cricket.game.core.text.Fonts;
import best.cricket.game.data.GameState;
import best.cricket.game.field.GameScreen;
import best.cricket.game.screen.BackgroundActor;
import best.cricket.game.screen.BaseMenu;
import best.cricket.game.screen.BaseScreen;
import best.cricket.game.screen.SpinWheel;
import best.cricket.game.screen2.HomeScreen;

public class FreeSpinDialog extends BaseMenu {

    private Assets assets;

    private TextureAtlas endAtlas;
    /**
     * Created in buildUi from the wheel atlas file. It supplies the label and icon backgrounds for
     * both header rows and the textures handed to SpinWheel.
     */
    private TextureAtlas wheelAtlas;

    /**
     * Set in layoutUi, which the constructor calls. drawDialog reads it on every frame to draw the
     * wheel's burst.
     */
    private SpinWheel wheel;
    /**
     * Read only to choose the two attempt hearts: above 1 both are full, exactly 1 gives one full
     * heart, and 0 or less leaves both empty.
     */
    private int spinCount;

    private ScreenMetrics metrics;

    /**
     * spinCount is set before layoutUi because layoutUi reads it to pick the attempt hearts.
     * layoutUi also relies on metrics, assets, endAtlas and wheelAtlas from buildUi, so buildUi has
     * to have run by then.
     */
    public FreeSpinDialog(BaseScreen screen, int spinCount) {
        super(screen, false);
        this.spinCount = spinCount;
        layoutUi();
    }

    @Override
    public void buildUi() {
        // These fields must be filled before layoutUi runs, because layoutUi and both row helpers
        // read them directly.
        this.metrics = ScreenMetrics.getInstance();
        assets = Assets.getInstance();

        endAtlas = assets.endAtlas;
        wheelAtlas = assets.createAtlas("wheel", "textures/atlas/wheel.atlas");
    }

    @Override
    public void layoutUi() {

        Table rootTable = getContentTable();

        final Table headerContainer = new Table();

        // The life and cash labels share this font, and its line height sets imgHeight for both
        // header rows.
        final FontFactory grobFont = FontFactory.create(Fonts.grobFont, 20.0f);
        grobFont.withBorder(0.25f, Color.BLACK);
        grobFont.withShadow(0.1f, 0.10f, Color.BLACK);
        final Label.LabelStyle lifeStyle = new Label.LabelStyle() {{
            this.font = grobFont;
            this.fontColor = Color.WHITE;
        }};

        // With a line height of 20, imgHeight is 30. That is the height of the label backgrounds,
        // and the icon backgrounds are 1.3 times it, so 39.
        final float imgHeight = grobFont.getLineHeight() * 1.5f;

        // The same two drawables go to both row helpers, which set their min sizes. Both helpers
        // compute from the same imgHeight, so the second call writes the same values as the first.
        final TextureRegionDrawable bgFlatLabel = new TextureRegionDrawable(wheelAtlas.findRegion("bg_label"));
        final TextureRegionDrawable bgFlatIcon = new TextureRegionDrawable(wheelAtlas.findRegion("bg_icon"));

        final Table lifeRow = new Table();
        // Example: with 5 lives and a life prize of 2, the label starts at 3, and onLifeWon adds
        // the 2 back so it shows 5.
        int userLife = GameState.userProfile.getLives();
        // A life prize is left out of the label; the wheel adds it back when it stops
        if (GameState.matchResult.getPrizeType().matches(GameState.lifeCurrency)) {
            userLife = userLife - GameState.matchResult.getPrizeAmount();
        }

        TextureAtlas.AtlasRegion heart;
        // The wheel callbacks capture this label and parse its text, so the text must stay a plain
        // integer.
        Label lifeLabel = new Label(userLife + "", lifeStyle);
        lifeRow.add(lifeLabel);
        heart = assets.commonAtlas.findRegion("icon_heart_fill");

        final Stack lifeHeader = buildPrizeRow(imgHeight, bgFlatLabel, bgFlatIcon, heart, lifeRow, null);

        final Table cashRow = new Table();
        // cashValue stays 0 for a user with neither flag. If both flags are set, the PayPal branch
        // runs second and its balance is shown.
        int cashValue = 0;
        if (GameState.userProfile.isPaytmUser()) {
            // The balance is read before the prize is added to the profile, so the label shows the
            // pre-prize amount while the profile already holds it. Example: a balance of 100 and a
            // prize of 20 give a label of 100 and a profile of 120, and onCashWon later raises the
            // label to 120.
            cashValue = GameState.userProfile.getPaytmCash();
            if (GameState.matchResult.getPrizeType().matches(GameState.paytmCurrency)) {
                GameState.userProfile.setPaytmCash(GameState.userProfile.getPaytmCash() + GameState.matchResult.getPrizeAmount());
            }
        }
        if (GameState.userProfile.isPaypalUser()) {
            cashValue = GameState.userProfile.getPaypalCash();
            if (GameState.matchResult.getPrizeType().matches(GameState.paypalCurrency)) {
                GameState.userProfile.setPaypalCash(GameState.userProfile.getPaypalCash() + GameState.matchResult.getPrizeAmount());
            }
        }

        Label.LabelStyle cashStyle = new Label.LabelStyle() {{
            this.font = grobFont;
            this.fontColor = Color.CYAN;
        }};
        final Label cashLabel = new Label(cashValue + "", cashStyle);
        // The right padding scales with density and keeps the digits inside the label background.
        cashRow.add(cashLabel).padRight(metrics.density * 4.0f);

        final Stack cashHeader = buildCounterRow(bgFlatLabel, bgFlatIcon, assets.commonAtlas.findRegion("icon_wallet"), cashRow, imgHeight);

        // uniformX gives both header cells the same width, with lives pinned left and cash pinned
        // right.
        headerContainer.add(lifeHeader).expandX().align(Align.left).uniformX();
        headerContainer.add(cashHeader).expandX().align(Align.right).uniformX();

        rootTable.add(headerContainer).expandX().fillX().row();

        TextureAtlas.AtlasRegion backgroundRegion = endAtlas.findRegion("bg_dialog_common");
        TextureRegionDrawable background = ImageFactory.createImage(backgroundRegion, metrics.screenWidth, metrics.screenHeight);

        Table mainLayout = new Table();
        mainLayout.setBackground(background);
        // On a 1080-wide screen the margin is 54. It pads the dialog body and sets the gap below
        // the stats panel.
        final float margin = metrics.screenWidth * 0.05f;
        mainLayout.pad(margin);
        final FontFactory titleFont = FontFactory.create(Fonts.gameFont, 25.0f).withShadow(0.2f, 0.2f, Color.BLACK);

        Label.LabelStyle dialogTitleStyle = new Label.LabelStyle() {{
            this.font = titleFont;
            this.fontColor = Color.WHITE;
        }};

        Label congratsLabel = new Label("CONGRATULATIONS", dialogTitleStyle);
        mainLayout.add(congratsLabel).padTop(metrics.screenWidth * 0.01f).row();

        final FontFactory messageFont = FontFactory.create(Fonts.robotoFont, 12.0f).withShadow(0.5f, 0.5f, Color.BLACK);
        Label.LabelStyle dialogMessageStyle = new Label.LabelStyle() {{
            this.font = messageFont;
            this.fontColor = Color.WHITE;
        }};

        Label messageLabel = new Label("You have got a free spin.", dialogMessageStyle);
        mainLayout.add(messageLabel).padBottom(metrics.screenWidth * 0.02f).row();

        final Table center = new Table();

        TextureAtlas.AtlasRegion ledRegion = assets.assetManager.get("atlas/game_back.atlas", TextureAtlas.class).findRegion("screen_led");
        // The 20-pixel borders on each side stay fixed, so the frame corners do not stretch when
        // the panel is widened to 90% of the screen width.
        NinePatchDrawable ledBorder = new NinePatchDrawable(new NinePatch(ledRegion, 20, 20, 20, 20));
        center.setBackground(ledBorder);

        final FontFactory valueFont = FontFactory.create(Fonts.robotoFont, 16.0f).withBorder(0.1f, Color.WHITE).withShadow(0.3f, 0.3f, Color.BLACK);

        Label.LabelStyle valueStyle = new Label.LabelStyle() {{
            this.font = valueFont;
            this.fontColor = Color.WHITE;
        }};


        final FontFactory captionFont = FontFactory.create(Fonts.robotoFont, 14.0f).withBorder(0.1f, Color.CYAN).withShadow(0.3f, 0.3f, Color.BLACK);

        Label.LabelStyle captionStyle = new Label.LabelStyle() {{
            this.font = captionFont;
            this.fontColor = Color.CYAN;
        }};


        final TextureRegion emptyHeart = assets.commonAtlas.findRegion("icon_heart_empty");
        final TextureAtlas.AtlasRegion fullHeart = assets.commonAtlas.findRegion("icon_heart_fill");

        // Using the caption line height keeps the hearts the same height as the caption text.
        final float heartSize = captionFont.getLineHeight();
        // heartWidth = getRegionWidth() * heartSize / getRegionHeight() of the empty heart. With 40,
        // 20 and heartSize 14 it is 28.
        final float heartWidth = emptyHeart.getRegionWidth() * heartSize / emptyHeart.getRegionHeight();

        final Table heartHolder = new Table();
        heartHolder.setBackground(new RoundRectBuilder(4f, 4f).setFillColor(Color.valueOf("ffffff" + "99")).build());
        // With heartSize 14 and heartWidth 28, this gives 2.8 of vertical padding and 14 of
        // horizontal padding.
        heartHolder.pad(heartSize * 0.2f, heartWidth * 0.5f, heartSize * 0.2f, heartWidth * 0.5f);

        final Image attemptLeft1, attemptLeft2;
        // Example: spinCount 2 gives two full hearts. spinCount 1 gives a full attemptLeft2 and an
        // empty attemptLeft1. spinCount 0 gives two empty hearts. attemptLeft2 is added first, so
        // it is the left heart.
        if (spinCount > 0) {
            attemptLeft1 = spinCount > 1 ? new Image(fullHeart) : new Image(emptyHeart);
            attemptLeft2 = new Image(fullHeart);
        } else {
            attemptLeft2 = new Image(emptyHeart);
            attemptLeft1 = new Image(emptyHeart);
        }
        heartHolder.add(attemptLeft2).width(heartWidth).height(heartSize).expandX();
        heartHolder.add(attemptLeft1).width(heartWidth).height(heartSize).expandX();

        // The hearts take the first row of the LED panel. The avatar and the stats table then
        // share the next row.
        center.row();
        center.add(heartHolder).expandX().fillX().row();

        final float imageSize = metrics.screenWidth * 0.2f;
        final BackgroundActor roundFrame = new BackgroundActor(Masks.getCircleMask());

        // The avatar texture is requested only when a URL is set, but the circle-masked frame is
        // added either way.
        if (GameState.userProfile.getAvatarUrl() != null) {
            ImageLoader.loadTexture(GameState.userProfile.getAvatarUrl(), roundFrame);
        }

        center.add(roundFrame).width(imageSize).height(imageSize).padRight(imageSize * 0.05f);

        // Each of the four rows is a caption, a colon and a value, with captions aligned left and
        // values aligned right. The runs and balls text pass through GameScreen.decryptScore
        // before display, and balls are shown out of 60.
        final Table spinStatsTable = new Table();
        Label label = new Label("TARGET", captionStyle);
        spinStatsTable.add(label).expand().align(Align.left);
        Label colon = new Label(":", captionStyle);
        spinStatsTable.add(colon);
        label = new Label(GameState.matchResult.getTargetScore() + "", valueStyle);
        spinStatsTable.add(label).expand().align(Align.right).row();
        label = new Label("RUNS", captionStyle);
        spinStatsTable.add(label).expand().align(Align.left);
        colon = new Label(":", captionStyle);
        spinStatsTable.add(colon);
        label = new Label(GameScreen.decryptScore(GameState.matchResult.getRunsText()), valueStyle);
        spinStatsTable.add(label).expand().align(Align.right).row();
        label = new Label("BALLS", captionStyle);
        spinStatsTable.add(label).expand().align(Align.left);
        colon = new Label(":", captionStyle);
        spinStatsTable.add(colon);
        label = new Label(GameScreen.decryptScore(GameState.matchResult.getBallsText()) + "/60", valueStyle);
        spinStatsTable.add(label).expand().align(Align.right).row();
        label = new Label("S/R", captionStyle);
        spinStatsTable.add(label).expand().align(Align.left);
        colon = new Label(":", captionStyle);
        spinStatsTable.add(colon);
        label = new Label(GameState.matchResult.getStrikeRate() + "", valueStyle);
        spinStatsTable.add(label).expand().align(Align.right);

        center.add(spinStatsTable).expandX().fillX();

        mainLayout.add(center).width(metrics.screenWidth * 0.9f).padBottom(margin).row();

        // The SPIN and OK styles differ only in their fill colours. Each style creates its own
        // 20-point font.
        TextButton.TextButtonStyle spinButtonStyle = new TextButton.TextButtonStyle() {{
            this.font = FontFactory.create(Fonts.robotoFont, 20.0f);
            this.fontColor = Color.WHITE;
            this.downFontColor = Color.LIGHT_GRAY;
            this.up = new RoundRectBuilder(20f, 20f)
                    .setFillColor(Color.valueOf("00cfd7"))
                    .setBorder(4f, Color.WHITE)
                    .setCornerRadius(8f)
                    .build();

            this.down = new RoundRectBuilder(20f, 20f)
                    .setFillColor(Color.valueOf("028388"))
                    .setBorder(4f, Color.WHITE)
                    .setCornerRadius(8f)
                    .build();
        }};

        TextButton.TextButtonStyle okButtonStyle = new TextButton.TextButtonStyle() {{
            this.font = FontFactory.create(Fonts.robotoFont, 20.0f);
            this.fontColor = Color.WHITE;
            this.downFontColor = Color.LIGHT_GRAY;
            this.up = new RoundRectBuilder(20f, 20f)
                    .setFillColor(Color.valueOf("15db00"))
                    .setBorder(4f, Color.WHITE)
                    .setCornerRadius(8f)
                    .build();

            this.down = new RoundRectBuilder(20f, 20f)
                    .setFillColor(Color.valueOf("10a500"))
                    .setBorder(4f, Color.WHITE)
                    .setCornerRadius(8f)
                    .build();
        }};

        final Table buttonLayout = new Table();

        final TextButton spinButton = new TextButton("SPIN", spinButtonStyle);

        final TextButton okButton = new TextButton("OK", okButtonStyle);

        // Both callbacks use this single action instance: it scales up to 1.2 over 0.2 s, then
        // back to 1.0 over 0.05 s.
        final Action anim = Actions.sequence(
                Actions.scaleTo(1.2f, 1.2f, .2f, Interpolation.smooth),
                Actions.scaleTo(1.0f, 1.0f, 0.05f, Interpolation.smooth));

        // The wheel is 80% of the screen width, and the two boolean flags are passed to SpinWheel
        // as they are.
        wheel = new SpinWheel(wheelAtlas, metrics.screenWidth * 0.8f, true, false) {
            @Override
            public void onLifeWon(int selectedLife) {
                // Example: a label reading "3" and selectedLife 2 become "5".
                int lifeCounter = Integer.parseInt(lifeLabel.getText().toString());
                lifeCounter = lifeCounter + selectedLife;
                lifeLabel.setText(lifeCounter + "");

                // Clearing buttonLayout removes the SPIN cell, so OK is left alone at 60% of the
                // screen width.
                buttonLayout.clearChildren();
                buttonLayout.add(okButton).width(metrics.screenWidth * 0.6f);

                // pack resizes the label to its new text first, so the centre origin and the pulse
                // scale around the new size.
                lifeLabel.pack();
                lifeLabel.setOrigin(lifeLabel.getWidth() * 0.5f, lifeLabel.getHeight() * 0.5f);
                lifeLabel.addAction(anim);
            }

            @Override
            public void onCashWon(int cashPrize) {
                // Adds the prize to the displayed pre-prize balance, bringing the label in line
                // with the profile that layoutUi already raised.
                int cashValue = Integer.parseInt(cashLabel.getText().toString());
                cashValue = cashValue + cashPrize;
                cashLabel.setText(cashValue + "");

                buttonLayout.clearChildren();
                buttonLayout.add(okButton).width(metrics.screenWidth * 0.6f);

                cashLabel.pack();
                cashLabel.setOrigin(cashLabel.getWidth() * 0.5f, cashLabel.getHeight() * 0.5f);
                cashLabel.addAction(anim);
            }

            @Override
            public void onSpinDone() {
                // Swaps in OK without touching either counter. All three callbacks do this same
                // swap, so OK appears whichever one the wheel calls.
                buttonLayout.clearChildren();
                buttonLayout.add(okButton).width(metrics.screenWidth * 0.6f);
            }

            @Override
            public void startSpin() {
                super.startSpin();
                // Hiding SPIN after the spin starts stops a second tap. Its cell keeps its place
                // until a callback clears buttonLayout.
                spinButton.setVisible(false);
            }
        };
        // The wheel gets the same prize type and amount from matchResult that were used to adjust
        // the starting counters. Both places must keep reading the same values.
        wheel.selectPrize(GameState.matchResult.getPrizeType(), GameState.matchResult.getPrizeAmount());

        // SPIN is the only button at first; OK is added only from a wheel callback.
        buttonLayout.add(spinButton).width(metrics.screenWidth * 0.6f);

        mainLayout.add(wheel).expand().row();
        mainLayout.add(buttonLayout);

        spinButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // This goes through the overridden startSpin, so the button is also hidden.
                wheel.startSpin();
            }
        });

        okButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Closing also moves to the home screen, through the override below.
                closeDialog();
            }
        });

        rootTable.add(mainLayout);
    }

    /**
     * Builds one counter row: the value over its label background, then the icon background with
     * the icon in the middle. The heart is 0.6 of the background height. underlay becomes a
     * leading cell only when it is not null, and the only call here passes null.
     */
    private Stack buildPrizeRow(float imgHeight, TextureRegionDrawable bgFlatLabel, TextureRegionDrawable bgFlatIcon,
            TextureRegion heart, Table valueRow, Table underlay) {

        // bgLabelWidth is derived the same way in buildCounterRow, and it is only used to set the
        // min width.
        final TextureRegion bgLabel = bgFlatLabel.getRegion();
        // bgLabelWidth = getRegionWidth() * imgHeight / getRegionHeight(). With 200, 50 and imgHeight
        // 30 it is 120.
        final float bgLabelWidth = bgLabel.getRegionWidth() * imgHeight / bgLabel.getRegionHeight();
        bgFlatLabel.setMinWidth(bgLabelWidth);
        bgFlatLabel.setMinHeight(imgHeight);

        final TextureRegion bgIcon = bgFlatIcon.getRegion();
        // The icon background is 1.3 times the label height, so it stands out above and below the
        // value band.
        final float bgIconHeight = imgHeight * 1.3f;
        final float bgIconWidth = bgIcon.getRegionWidth() * bgIconHeight / bgIcon.getRegionHeight();
        bgFlatIcon.setMinWidth(bgIconWidth);
        bgFlatIcon.setMinHeight(bgIconHeight);

        final Table rowContainer = new Table();
        valueRow.setBackground(bgFlatLabel);
        // With an icon background 39 wide, the band starts 27.3 in and the value a further 15.6
        // in. The icon therefore overlaps the left end of the band.
        valueRow.padLeft(bgIconWidth * 0.4f);
        rowContainer.add(valueRow).padLeft(bgIconWidth * 0.7f);

        final Table rowIconContainer = new Table();
        rowIconContainer.left();
        final Table rowIconBackground = new Table();
        rowIconBackground.setBackground(bgFlatIcon);
        // The bottom padding lifts the heart by 8% of the icon background height within it.
        rowIconBackground.padBottom(bgIconHeight * 0.08f);
        rowIconContainer.add(rowIconBackground);

        final float heartSize = bgIconHeight * 0.6f;
        final float heartWidth = heart.getRegionWidth() * heartSize / heart.getRegionHeight();
        rowIconBackground.add(new Image(heart)).width(heartWidth).height(heartSize);

        // A Stack draws its children in the order they are added, so the icon layer sits on top of
        // the value band.
        final Stack counter = new Stack();
        if (underlay != null) {
            counter.add(underlay);
        }
        counter.add(rowContainer);
        counter.add(rowIconContainer);

        return counter;
    }

    /**
     * Builds the same layered counter as buildPrizeRow, with the same sizes, but the icon
     * background is a separate Image anchored bottom-left and the icon is its own third layer. The
     * icon is 0.8 of the background height with 0.2 padding on each side; with a background height
     * of 39 that is 31.2 and 7.8.
     */
    private Stack buildCounterRow(TextureRegionDrawable bgFlatLabel, TextureRegionDrawable bgFlatIcon,
            TextureRegion icon, Table valueRow, float imgHeight) {

        final TextureRegion bgLabel = bgFlatLabel.getRegion();
        final float bgLabelWidth = bgLabel.getRegionWidth() * imgHeight / bgLabel.getRegionHeight();
        bgFlatLabel.setMinWidth(bgLabelWidth);
        bgFlatLabel.setMinHeight(imgHeight);

        final TextureRegion bgIcon = bgFlatIcon.getRegion();
        final float bgIconHeight = imgHeight * 1.3f;
        final float bgIconWidth = bgIcon.getRegionWidth() * bgIconHeight / bgIcon.getRegionHeight();
        bgFlatIcon.setMinWidth(bgIconWidth);
        bgFlatIcon.setMinHeight(bgIconHeight);

        final Table rowContainer = new Table();
        valueRow.setBackground(bgFlatLabel);
        valueRow.padLeft(bgIconWidth * 0.4f);
        rowContainer.add(valueRow).padLeft(bgIconWidth * 0.7f);

        final Table rowIconContainer = new Table();
        rowIconContainer.left().bottom();
        rowIconContainer.add(new Image(bgIcon)).width(bgIconWidth).height(bgIconHeight);

        final Table rowIcon = new Table();
        rowIcon.left();
        final float iconSize = bgIconHeight * 0.8f;
        final float iconWidth = icon.getRegionWidth() * iconSize / icon.getRegionHeight();
        rowIcon.add(new Image(icon)).width(iconWidth).height(iconSize).pad(bgIconHeight * 0.2f);


        final Stack counter = new Stack();
        counter.add(rowContainer);
        counter.add(rowIconContainer);
        counter.add(rowIcon);

        return counter;
    }

    @Override
    public void drawDialog(Batch batch, float parentAlpha) {
        // The burst is drawn after the dialog, so it appears above it.
        super.drawDialog(batch, parentAlpha);
        wheel.drawBurst(batch, parentAlpha);
    }

    @Override
    public void closeDialog() {
        // Every close path, the OK button and code 21 alike, ends with a new HomeScreen being set.
        super.closeDialog();

        game.setScreen(new HomeScreen(game));
    }

    @Override
    public void onResult(final int code, final String data) {
        // postRunnable runs the check on the render thread before the next frame, so closeDialog
        // changes the UI there. Codes other than 21 are ignored.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                if (code == 21) {
                    closeDialog();
                }
            }
        });
    }
}
