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

/**
 * Dialog for a free spin: life and cash counters at the top, the friend's match stats, a prize
 * wheel, and a SPIN button. After the wheel reports a result, OK is added to the button row.
 * Closing always leads to the home screen.
 */
public class FreeSpinDialog extends BaseMenu {

    private Assets assets;

    private TextureAtlas endAtlas;
    private TextureAtlas wheelAtlas;

    private SpinWheel wheel;
    private int spinCount;

    private ScreenMetrics metrics;

    /**
     * spinCount is set before layoutUi because layoutUi reads it to pick the attempt hearts.
     * layoutUi also relies on settings, assets, skin and wheelAtlas from buildUi, so buildUi has
     * to have run by then.
     */
    public FreeSpinDialog(BaseScreen game, int states) {
        super(game, false);
        this.spinCount = states;
        layoutUi();
    }

    @Override
    public void buildUi() {
        this.metrics = ScreenMetrics.getInstance();
        assets = Assets.getInstance();

        endAtlas = assets.endAtlas;
        wheelAtlas = assets.createAtlas("wheel", "textures/atlas/wheel.atlas");
    }

    @Override
    public void layoutUi() {

        Table rootTable = getContentTable();

        final Table headerContainer = new Table();

        final FontFactory grobFont = FontFactory.create(Fonts.grobFont, 20.0f);
        grobFont.withBorder(0.25f, Color.BLACK);
        grobFont.withShadow(0.1f, 0.10f, Color.BLACK);
        final Label.LabelStyle lifeStyle = new Label.LabelStyle() {{
            this.font = grobFont;
            this.fontColor = Color.WHITE;
        }};

        // Row sizes follow the font. A line height of 20 gives imgHeight 30, icon backgrounds 39
        // high, a prize-row heart of 23.4 and a counter-row icon of 31.2.
        final float imgHeight = grobFont.getLineHeight() * 1.5f;

        final TextureRegionDrawable bgFlatLabel = new TextureRegionDrawable(wheelAtlas.findRegion("bg_label"));
        final TextureRegionDrawable bgFlatIcon = new TextureRegionDrawable(wheelAtlas.findRegion("bg_icon"));

        final Table lifePrize = new Table();
        int userLife = GameState.userProfile.getLives();
        // A life prize is left out of the label; the wheel adds it back when it stops
        if (GameState.matchResult.getPrizeType().matches(GameState.lifeCurrency)) {
            userLife = userLife - GameState.matchResult.getPrizeAmount();
        }

        TextureAtlas.AtlasRegion heart;
        Label lifeLabel = new Label(userLife + "", lifeStyle);
        lifePrize.add(lifeLabel);
        final Label finalLifeLabel = lifeLabel;
        heart = assets.commonAtlas.findRegion("icon_heart_fill");

        final Stack prizeHeader = buildPrizeRow(imgHeight, bgFlatLabel, bgFlatIcon, heart, lifePrize, null);

        final Table rupayPrize = new Table();
        // cashValue is read before the profile is credited, so the cash label starts at the
        // balance without the prize, and onCashWon adds the prize on top. If both the Paytm and
        // PayPal flags are set, the PayPal balance is shown. Each currency is credited only when
        // the prize type matches it.
        int cashValue = 0;
        if (GameState.userProfile.isPaytmUser()) {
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

        Label.LabelStyle rupeeStyle = new Label.LabelStyle() {{
            this.font = grobFont;
            this.fontColor = Color.CYAN;
        }};
        final Label cash = new Label(cashValue + "", rupeeStyle);
        rupayPrize.add(cash).padRight(metrics.density * 4.0f);

        final Stack prizeFailure = buildCounterRow(bgFlatLabel, bgFlatIcon, assets.commonAtlas.findRegion("icon_wallet"), rupayPrize, imgHeight);

        headerContainer.add(prizeHeader).expandX().align(8).uniformX();
        headerContainer.add(prizeFailure).expandX().align(16).uniformX();

        rootTable.add(headerContainer).expandX().fillX().row();

        TextureAtlas.AtlasRegion currentBackground = endAtlas.findRegion("bg_dialog_common");
        TextureRegionDrawable background = ImageFactory.createImage(currentBackground, metrics.screenWidth, metrics.screenHeight);

        Table mainLayout = new Table();
        mainLayout.setBackground(background);
        // Layout widths are fractions of the screen. At 1080 wide: margin 54, centre block 972,
        // wheel 864, each button 648.
        final float margin = metrics.screenWidth * 0.05f;
        mainLayout.pad(margin);
        final FontFactory openSans = FontFactory.create(Fonts.gameFont, 25.0f).withShadow(0.2f, 0.2f, Color.BLACK);

        Label.LabelStyle dialogTitleStyle = new Label.LabelStyle() {{
            this.font = openSans;
            this.fontColor = Color.WHITE;
        }};

        Label congratTxt = new Label("CONGRATULATIONS", dialogTitleStyle);
        mainLayout.add(congratTxt).padTop(metrics.screenWidth * 0.01f).row();

        final FontFactory robotoFont = FontFactory.create(Fonts.robotoFont, 12.0f).withShadow(0.5f, 0.5f, Color.BLACK);
        Label.LabelStyle dialogMessageStyle = new Label.LabelStyle() {{
            this.font = robotoFont;
            this.fontColor = Color.WHITE;
        }};

        Label auxiliary = new Label("You have got a free spin.", dialogMessageStyle);
        mainLayout.add(auxiliary).padBottom(metrics.screenWidth * 0.02f).row();

        final Table center = new Table();

        TextureAtlas.AtlasRegion thinBorderRegion = assets.assetManager.get("atlas/game_back.atlas", TextureAtlas.class).findRegion("screen_led");
        NinePatchDrawable shuffleRoot = new NinePatchDrawable(new NinePatch(thinBorderRegion, 20, 20, 20, 20));
        center.setBackground(shuffleRoot);

        final FontFactory oswaldFont3 = FontFactory.create(Fonts.robotoFont, 16.0f).withBorder(0.1f, Color.WHITE).withShadow(0.3f, 0.3f, Color.BLACK);

        Label.LabelStyle attemptsRemainingStyle = new Label.LabelStyle() {{
            this.font = oswaldFont3;
            this.fontColor = Color.WHITE;
        }};


        final FontFactory captionFont = FontFactory.create(Fonts.robotoFont, 14.0f).withBorder(0.1f, Color.CYAN).withShadow(0.3f, 0.3f, Color.BLACK);

        Label.LabelStyle attemptsExhaustedStyle = new Label.LabelStyle() {{
            this.font = captionFont;
            this.fontColor = Color.CYAN;
        }};


        final TextureRegion attemptEmpty = assets.commonAtlas.findRegion("icon_heart_empty");
        final TextureAtlas.AtlasRegion attemptFull = assets.commonAtlas.findRegion("icon_heart_fill");

        final float heartSize = captionFont.getLineHeight();
        // bg_heartHeight = r * heartSize / s of the empty heart. With r 40, s 20 and heartSize 14
        // it is 28.
        final float bg_heartHeight = attemptEmpty.getRegionWidth() * heartSize / attemptEmpty.getRegionHeight();

        final Table bg_heartHolder = new Table();
        bg_heartHolder.setBackground(new RoundRectBuilder(4f, 4f).setFillColor(Color.valueOf("ffffff" + "99")).build());
        bg_heartHolder.pad(heartSize * 0.2f, bg_heartHeight * 0.5f, heartSize * 0.2f, bg_heartHeight * 0.5f);

        final Image attemptLeft1, attemptLeft2;
        // spinCount 2 or more shows two full hearts, exactly 1 shows one full and one empty, and 0
        // or below shows two empty. A full heart, if any, is always the first one added.
        if (spinCount > 0) {
            attemptLeft1 = spinCount > 1 ? new Image(attemptFull) : new Image(attemptEmpty);
            attemptLeft2 = new Image(attemptFull);
        } else {
            attemptLeft2 = new Image(attemptEmpty);
            attemptLeft1 = new Image(attemptEmpty);
        }
        bg_heartHolder.add(attemptLeft2).width(bg_heartHeight).height(heartSize).expandX();
        bg_heartHolder.add(attemptLeft1).width(bg_heartHeight).height(heartSize).expandX();

        center.row();
        center.add(bg_heartHolder).expandX().fillX().row();

        final float imageSize = metrics.screenWidth * 0.2f;
        final BackgroundActor roundFrame = new BackgroundActor(Masks.getCircleMask());

        // With no avatar URL nothing is loaded and the masked frame stays as built.
        if (GameState.userProfile.getAvatarUrl() != null) {
            ImageLoader.loadTexture(GameState.userProfile.getAvatarUrl(), roundFrame);
        }

        center.add(roundFrame).width(imageSize).height(imageSize).padRight(imageSize * 0.05f);

        final Table spinStatsTable = new Table();
        Label playerName = new Label("TARGET", attemptsExhaustedStyle);
        spinStatsTable.add(playerName).expand().align(8);
        Label comma = new Label(":", attemptsExhaustedStyle);
        spinStatsTable.add(comma);
        // Target and strike rate are shown as stored. Runs and balls go through
        // GameScreen.decryptScore first.
        playerName = new Label(GameState.matchResult.getTargetScore() + "", attemptsRemainingStyle);
        spinStatsTable.add(playerName).expand().align(16).row();
        playerName = new Label("RUNS", attemptsExhaustedStyle);
        spinStatsTable.add(playerName).expand().align(8);
        comma = new Label(":", attemptsExhaustedStyle);
        spinStatsTable.add(comma);
        playerName = new Label(GameScreen.decryptScore(GameState.matchResult.getRunsText()), attemptsRemainingStyle);
        spinStatsTable.add(playerName).expand().align(16).row();
        playerName = new Label("BALLS", attemptsExhaustedStyle);
        spinStatsTable.add(playerName).expand().align(8);
        comma = new Label(":", attemptsExhaustedStyle);
        spinStatsTable.add(comma);
        // Balls are always shown out of 60.
        playerName = new Label(GameScreen.decryptScore(GameState.matchResult.getBallsText()) + "/60", attemptsRemainingStyle);
        spinStatsTable.add(playerName).expand().align(16).row();
        playerName = new Label("S/R", attemptsExhaustedStyle);
        spinStatsTable.add(playerName).expand().align(8);
        comma = new Label(":", attemptsExhaustedStyle);
        spinStatsTable.add(comma);
        playerName = new Label(GameState.matchResult.getStrikeRate() + "", attemptsRemainingStyle);
        spinStatsTable.add(playerName).expand().align(16);

        center.add(spinStatsTable).expandX().fillX();

        mainLayout.add(center).width(metrics.screenWidth * 0.9f).padBottom(margin).row();

        TextButton.TextButtonStyle backButtonStyle2 = new TextButton.TextButtonStyle() {{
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

        final TextButton backButton2 = new TextButton("SPIN", backButtonStyle2);

        final TextButton continueButton = new TextButton("OK", okButtonStyle);

        final Action anim = Actions.sequence(
                Actions.scaleTo(1.2f, 1.2f, .2f, Interpolation.smooth),
                Actions.scaleTo(1.0f, 1.0f, 0.05f, Interpolation.smooth));

        // Every wheel outcome ends with OK added to the button row, and OK is the only button
        // wired to close. The win callbacks parse the label text back as an int, so these labels
        // must only ever hold the plain numbers written in this method.
        wheel = new SpinWheel(wheelAtlas, metrics.screenWidth * 0.8f, true, false) {
            @Override
            public void onLifeWon(int selectedLife) {
                // The label started from userLife with any life prize taken off, so adding
                // selectedLife brings it back to the profile's count. For example, 5 lives with a
                // 2-life prize shows 3, then 5 after the win.
                int lifeCounter = Integer.parseInt(finalLifeLabel.getText().toString());
                lifeCounter = lifeCounter + selectedLife;
                finalLifeLabel.setText(lifeCounter + "");

                buttonLayout.clearChildren();
                buttonLayout.add(continueButton).width(metrics.screenWidth * 0.6f);

                finalLifeLabel.pack();
                finalLifeLabel.setOrigin(finalLifeLabel.getWidth() * 0.5f, finalLifeLabel.getHeight() * 0.5f);
                finalLifeLabel.addAction(anim);
            }

            @Override
            public void onCashWon(int cashPrize) {
                // Starts from the balance read before the credit above. For example, 100 with a 50
                // prize shows 100, then 150.
                int cashValue = Integer.parseInt(cash.getText().toString());
                cashValue = cashValue + cashPrize;
                cash.setText(cashValue + "");

                buttonLayout.clearChildren();
                buttonLayout.add(continueButton).width(metrics.screenWidth * 0.6f);

                cash.pack();
                cash.setOrigin(cash.getWidth() * 0.5f, cash.getHeight() * 0.5f);
                cash.addAction(anim);
            }

            @Override
            public void onSpinDone() {
                buttonLayout.clearChildren();
                buttonLayout.add(continueButton).width(metrics.screenWidth * 0.6f);
            }

            @Override
            public void startSpin() {
                super.startSpin();
                backButton2.setVisible(false);
            }
        };
        // The wheel gets the same prize type and amount from friendsData that were used to adjust
        // the starting counters. Both places must keep reading the same values.
        wheel.selectPrize(GameState.matchResult.getPrizeType(), GameState.matchResult.getPrizeAmount());

        buttonLayout.add(backButton2).width(metrics.screenWidth * 0.6f);

        mainLayout.add(wheel).expand().row();
        mainLayout.add(buttonLayout);

        backButton2.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent actor, float x, float y) {
                wheel.startSpin();
            }
        });

        continueButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent actor, float x, float y) {
                closeDialog();
            }
        });

        rootTable.add(mainLayout);
    }

    /**
     * Builds one counter row: the value over its label background, then the icon background with
     * the icon in the middle. The heart is 0.6 of the background height. userProfile becomes a
     * leading cell only when it is not null, and the only call here passes null.
     */
    private Stack buildPrizeRow(float imgHeight, TextureRegionDrawable bgFlatLabel, TextureRegionDrawable bgFlatIcon,
            TextureRegion heart, Table lifePrize, Table userProfile) {

        final TextureRegion bgLabel = bgFlatLabel.getRegion();
        // bgLabelWidth = r * imgHeight / s. With r 200, s 50 and imgHeight 30 it is 120.
        final float bgLabelWidth = bgLabel.getRegionWidth() * imgHeight / bgLabel.getRegionHeight();
        bgFlatLabel.setMinWidth(bgLabelWidth);
        bgFlatLabel.setMinHeight(imgHeight);

        final TextureRegion bgIcon = bgFlatIcon.getRegion();
        // The icon background is 1.3 times the label height, so it stands out above and below the
        // label.
        final float bgIconHeight = imgHeight * 1.3f;
        final float bgIconWidth = bgIcon.getRegionWidth() * bgIconHeight / bgIcon.getRegionHeight();
        bgFlatIcon.setMinWidth(bgIconWidth);
        bgFlatIcon.setMinHeight(bgIconHeight);

        final Table rowContainer = new Table();
        lifePrize.setBackground(bgFlatLabel);
        lifePrize.padLeft(bgIconWidth * 0.4f);
        rowContainer.add(lifePrize).padLeft(bgIconWidth * 0.7f);

        final Table rowIconContainer = new Table();
        rowIconContainer.left();
        final Table rowIconBg = new Table();
        rowIconBg.setBackground(bgFlatIcon);
        rowIconBg.padBottom(bgIconHeight * 0.08f);
        rowIconContainer.add(rowIconBg);

        final float heartSize = bgIconHeight * 0.6f;
        final float heartWidth = heart.getRegionWidth() * heartSize / heart.getRegionHeight();
        rowIconBg.add(new Image(heart)).width(heartWidth).height(heartSize);

        final Stack rowOfRowS = new Stack();
        if (userProfile != null) {
            rowOfRowS.add(userProfile);
        }
        rowOfRowS.add(rowContainer);
        rowOfRowS.add(rowIconContainer);

        return rowOfRowS;
    }

    /**
     * Same sizing as buildPrizeRow, but the icon background and the icon are separate cells. The
     * icon is 0.8 of the background height instead of 0.6.
     */
    private Stack buildCounterRow(TextureRegionDrawable bgFlatLabel, TextureRegionDrawable bgFlatIcon,
            TextureRegion icon, Table lifePrize, float imgHeight) {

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
        lifePrize.setBackground(bgFlatLabel);
        lifePrize.padLeft(bgIconWidth * 0.4f);
        rowContainer.add(lifePrize).padLeft(bgIconWidth * 0.7f);

        final Table rowIconContainer = new Table();
        rowIconContainer.left().bottom();
        rowIconContainer.add(new Image(bgIcon)).width(bgIconWidth).height(bgIconHeight);

        final Table rowIconBg = new Table();
        rowIconBg.left();
        final float heartSize = bgIconHeight * 0.8f;
        final float heartWidth = icon.getRegionWidth() * heartSize / icon.getRegionHeight();
        rowIconBg.add(new Image(icon)).width(heartWidth).height(heartSize).pad(bgIconHeight * 0.2f);


        final Stack rowOfRowS = new Stack();
        rowOfRowS.add(rowContainer);
        rowOfRowS.add(rowIconContainer);
        rowOfRowS.add(rowIconBg);

        return rowOfRowS;
    }

    /**
     * The wheel's burst is drawn after the dialog so it appears above everything else in it.
     */
    @Override
    public void drawDialog(Batch batch, float parentAlpha) {
        super.drawDialog(batch, parentAlpha);
        wheel.drawBurst(batch, parentAlpha);
    }

    /**
     * Every close goes to a new HomeScreen, whether it comes from OK or from result code 21.
     */
    @Override
    public void closeDialog() {
        super.closeDialog();

        game.setScreen(new HomeScreen(game));
    }

    /**
     * Only result code 21 closes the dialog, and every other code is ignored. The close runs
     * inside the Runnable passed to Gdx.app, not directly in this call.
     */
    @Override
    public void onResult(final int code, final String data) {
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
