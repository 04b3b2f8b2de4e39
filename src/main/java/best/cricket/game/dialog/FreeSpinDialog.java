package best.cricket.game.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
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

    private TextureAtlas skin;
    private TextureAtlas wheelAtlas;

    private SpinWheel wheelButton;
    private int spinCount;

    private ScreenMetrics settings;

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
        this.settings = ScreenMetrics.getInstance();
        assets = Assets.getInstance();

        skin = assets.endAtlas;
        wheelAtlas = assets.createAtlas("wheel", "textures/atlas/wheel.atlas");
    }

    @Override
    public void layoutUi() {

        com.badlogic.gdx.f.a.b.n rootTable = getContentTable();

        final com.badlogic.gdx.f.a.b.n headerContainer = new com.badlogic.gdx.f.a.b.n();

        final FontFactory grobFont = FontFactory.create(Fonts.grobFont, 20.0f);
        grobFont.withBorder(0.25f, Color.BLACK);
        grobFont.withShadow(0.1f, 0.10f, Color.BLACK);
        final com.badlogic.gdx.f.a.b.h.a_2 lifeStyle = new com.badlogic.gdx.f.a.b.h.a_2() {{
            this.a = grobFont;
            this.b = Color.WHITE;
        }};

        // Row sizes follow the font. A line height of 20 gives imgHeight 30, icon backgrounds 39
        // high, a prize-row heart of 23.4 and a counter-row icon of 31.2.
        final float imgHeight = grobFont.getLineHeight() * 1.5f;

        final com.badlogic.gdx.f.a.c.n bgFlatLabel = new com.badlogic.gdx.f.a.c.n(wheelAtlas.findRegion("bg_label"));
        final com.badlogic.gdx.f.a.c.n bgFlatIcon = new com.badlogic.gdx.f.a.c.n(wheelAtlas.findRegion("bg_icon"));

        final com.badlogic.gdx.f.a.b.n lifePrize = new com.badlogic.gdx.f.a.b.n();
        int userLife = GameState.userProfile.getLives();
        // A life prize is left out of the label; the wheel adds it back when it stops
        if (GameState.friendsData.getPrizeType().matches(GameState.lifeCurrency)) {
            userLife = userLife - GameState.friendsData.getPrizeAmount();
        }

        TextureAtlas.AtlasRegion heart;
        com.badlogic.gdx.f.a.b.h lifeLabel = new com.badlogic.gdx.f.a.b.h(userLife + "", lifeStyle);
        lifePrize.a(lifeLabel);
        final com.badlogic.gdx.f.a.b.h finalLifeLabel = lifeLabel;
        heart = assets.commonAtlas.findRegion("icon_heart_fill");

        final com.badlogic.gdx.f.a.b.m prizeHeader = buildPrizeRow(imgHeight, bgFlatLabel, bgFlatIcon, heart, lifePrize, null);

        final com.badlogic.gdx.f.a.b.n rupayPrize = new com.badlogic.gdx.f.a.b.n();
        // cashValue is read before the profile is credited, so the cash label starts at the
        // balance without the prize, and onCashWon adds the prize on top. If both the Paytm and
        // PayPal flags are set, the PayPal balance is shown. Each currency is credited only when
        // the prize type matches it.
        int cashValue = 0;
        if (GameState.userProfile.isPaytmUser()) {
            cashValue = GameState.userProfile.getPaytmCash();
            if (GameState.friendsData.getPrizeType().matches(GameState.paytmCurrency)) {
                GameState.userProfile.setPaytmCash(GameState.userProfile.getPaytmCash() + GameState.friendsData.getPrizeAmount());
            }
        }
        if (GameState.userProfile.isPaypalUser()) {
            cashValue = GameState.userProfile.getPaypalCash();
            if (GameState.friendsData.getPrizeType().matches(GameState.paypalCurrency)) {
                GameState.userProfile.setPaypalCash(GameState.userProfile.getPaypalCash() + GameState.friendsData.getPrizeAmount());
            }
        }

        com.badlogic.gdx.f.a.b.h.a_2 rupeeStyle = new com.badlogic.gdx.f.a.b.h.a_2() {{
            this.a = grobFont;
            this.b = Color.CYAN;
        }};
        final com.badlogic.gdx.f.a.b.h cash = new com.badlogic.gdx.f.a.b.h(cashValue + "", rupeeStyle);
        rupayPrize.a(cash).i(settings.density * 4.0f);

        final com.badlogic.gdx.f.a.b.m prizeFailure = buildCounterRow(bgFlatLabel, bgFlatIcon, assets.commonAtlas.findRegion("icon_wallet"), rupayPrize, imgHeight);

        headerContainer.a(prizeHeader).f().a(8).i();
        headerContainer.a(prizeFailure).f().a(16).i();

        rootTable.a((com.badlogic.gdx.f.a.b_2) headerContainer).f().c().j();

        TextureAtlas.AtlasRegion currentBackground = skin.findRegion("bg_dialog_common");
        com.badlogic.gdx.f.a.c.n background = ImageFactory.createImage(currentBackground, settings.screenWidth, settings.screenHeight);

        com.badlogic.gdx.f.a.b.n mainLayout = new com.badlogic.gdx.f.a.b.n();
        mainLayout.a(background);
        // Layout widths are fractions of the screen. At 1080 wide: margin 54, centre block 972,
        // wheel 864, each button 648.
        final float margin = settings.screenWidth * 0.05f;
        mainLayout.b(margin);
        final FontFactory openSans = FontFactory.create(Fonts.gameFont, 25.0f).withShadow(0.2f, 0.2f, Color.BLACK);

        com.badlogic.gdx.f.a.b.h.a_2 dialogTitleStyle = new com.badlogic.gdx.f.a.b.h.a_2() {{
            this.a = openSans;
            this.b = Color.WHITE;
        }};

        com.badlogic.gdx.f.a.b.h congratTxt = new com.badlogic.gdx.f.a.b.h("CONGRATULATIONS", dialogTitleStyle);
        mainLayout.a(congratTxt).f(settings.screenWidth * 0.01f).j();

        final FontFactory robotoFont = FontFactory.create(Fonts.robotoFont, 12.0f).withShadow(0.5f, 0.5f, Color.BLACK);
        com.badlogic.gdx.f.a.b.h.a_2 dialogMessageStyle = new com.badlogic.gdx.f.a.b.h.a_2() {{
            this.a = robotoFont;
            this.b = Color.WHITE;
        }};

        com.badlogic.gdx.f.a.b.h auxiliary = new com.badlogic.gdx.f.a.b.h("You have got a free spin.", dialogMessageStyle);
        mainLayout.a(auxiliary).h(settings.screenWidth * 0.02f).j();

        final com.badlogic.gdx.f.a.b.n center = new com.badlogic.gdx.f.a.b.n();

        TextureAtlas.AtlasRegion thinBorderRegion = assets.assetManager.a("atlas/game_back.atlas", TextureAtlas.class).findRegion("screen_led");
        com.badlogic.gdx.f.a.c.j shuffleRoot = new com.badlogic.gdx.f.a.c.j(new NinePatch(thinBorderRegion, 20, 20, 20, 20));
        center.a(shuffleRoot);

        final FontFactory oswaldFont3 = FontFactory.create(Fonts.robotoFont, 16.0f).withBorder(0.1f, Color.WHITE).withShadow(0.3f, 0.3f, Color.BLACK);

        com.badlogic.gdx.f.a.b.h.a_2 attemptsRemainingStyle = new com.badlogic.gdx.f.a.b.h.a_2() {{
            this.a = oswaldFont3;
            this.b = Color.WHITE;
        }};


        final FontFactory captionFont = FontFactory.create(Fonts.robotoFont, 14.0f).withBorder(0.1f, Color.CYAN).withShadow(0.3f, 0.3f, Color.BLACK);

        com.badlogic.gdx.f.a.b.h.a_2 attemptsExhaustedStyle = new com.badlogic.gdx.f.a.b.h.a_2() {{
            this.a = captionFont;
            this.b = Color.CYAN;
        }};


        final TextureRegion attemptEmpty = assets.commonAtlas.findRegion("icon_heart_empty");
        final TextureAtlas.AtlasRegion attemptFull = assets.commonAtlas.findRegion("icon_heart_fill");

        final float heartSize = captionFont.getLineHeight();
        // bg_heartHeight = r * heartSize / s of the empty heart. With r 40, s 20 and heartSize 14
        // it is 28.
        final float bg_heartHeight = attemptEmpty.getRegionWidth() * heartSize / attemptEmpty.getRegionHeight();

        final com.badlogic.gdx.f.a.b.n bg_heartHolder = new com.badlogic.gdx.f.a.b.n();
        bg_heartHolder.a(new RoundRectBuilder(4f, 4f).setFillColor(Color.valueOf("ffffff" + "99")).build());
        bg_heartHolder.c(heartSize * 0.2f, bg_heartHeight * 0.5f, heartSize * 0.2f, bg_heartHeight * 0.5f);

        final com.badlogic.gdx.f.a.b.e_2 attemptLeft1, attemptLeft2;
        // spinCount 2 or more shows two full hearts, exactly 1 shows one full and one empty, and 0
        // or below shows two empty. A full heart, if any, is always the first one added.
        if (spinCount > 0) {
            attemptLeft1 = spinCount > 1 ? new com.badlogic.gdx.f.a.b.e_2(attemptFull) : new com.badlogic.gdx.f.a.b.e_2(attemptEmpty);
            attemptLeft2 = new com.badlogic.gdx.f.a.b.e_2(attemptFull);
        } else {
            attemptLeft2 = new com.badlogic.gdx.f.a.b.e_2(attemptEmpty);
            attemptLeft1 = new com.badlogic.gdx.f.a.b.e_2(attemptEmpty);
        }
        bg_heartHolder.a(attemptLeft2).a(bg_heartHeight).b(heartSize).f();
        bg_heartHolder.a(attemptLeft1).a(bg_heartHeight).b(heartSize).f();

        center.r();
        center.a((com.badlogic.gdx.f.a.b_2) bg_heartHolder).f().c().j();

        final float imageSize = settings.screenWidth * 0.2f;
        final BackgroundActor roundFrame = new BackgroundActor(Masks.getCircleMask());

        // With no avatar URL nothing is loaded and the masked frame stays as built.
        if (GameState.userProfile.getAvatarUrl() != null) {
            ImageLoader.loadTexture(GameState.userProfile.getAvatarUrl(), roundFrame);
        }

        center.a(roundFrame).a(imageSize).b(imageSize).i(imageSize * 0.05f);

        final com.badlogic.gdx.f.a.b.n spinStatsTable = new com.badlogic.gdx.f.a.b.n();
        com.badlogic.gdx.f.a.b.h playerName = new com.badlogic.gdx.f.a.b.h("TARGET", attemptsExhaustedStyle);
        spinStatsTable.a(playerName).e().a(8);
        com.badlogic.gdx.f.a.b.h comma = new com.badlogic.gdx.f.a.b.h(":", attemptsExhaustedStyle);
        spinStatsTable.a(comma);
        // Target and strike rate are shown as stored. Runs and balls go through
        // GameScreen.decryptScore first.
        playerName = new com.badlogic.gdx.f.a.b.h(GameState.friendsData.getOvers() + "", attemptsRemainingStyle);
        spinStatsTable.a(playerName).e().a(16).j();
        playerName = new com.badlogic.gdx.f.a.b.h("RUNS", attemptsExhaustedStyle);
        spinStatsTable.a(playerName).e().a(8);
        comma = new com.badlogic.gdx.f.a.b.h(":", attemptsExhaustedStyle);
        spinStatsTable.a(comma);
        playerName = new com.badlogic.gdx.f.a.b.h(GameScreen.decryptScore(GameState.friendsData.getPitch()), attemptsRemainingStyle);
        spinStatsTable.a(playerName).e().a(16).j();
        playerName = new com.badlogic.gdx.f.a.b.h("BALLS", attemptsExhaustedStyle);
        spinStatsTable.a(playerName).e().a(8);
        comma = new com.badlogic.gdx.f.a.b.h(":", attemptsExhaustedStyle);
        spinStatsTable.a(comma);
        // Balls are always shown out of 60.
        playerName = new com.badlogic.gdx.f.a.b.h(GameScreen.decryptScore(GameState.friendsData.getVenue()) + "/60", attemptsRemainingStyle);
        spinStatsTable.a(playerName).e().a(16).j();
        playerName = new com.badlogic.gdx.f.a.b.h("S/R", attemptsExhaustedStyle);
        spinStatsTable.a(playerName).e().a(8);
        comma = new com.badlogic.gdx.f.a.b.h(":", attemptsExhaustedStyle);
        spinStatsTable.a(comma);
        playerName = new com.badlogic.gdx.f.a.b.h(GameState.friendsData.getStrikeRate() + "", attemptsRemainingStyle);
        spinStatsTable.a(playerName).e().a(16);

        center.a((com.badlogic.gdx.f.a.b_2) spinStatsTable).f().c();

        mainLayout.a((com.badlogic.gdx.f.a.b_2) center).a(settings.screenWidth * 0.9f).h(margin).j();

        com.badlogic.gdx.f.a.b.p.a_2 backButtonStyle2 = new com.badlogic.gdx.f.a.b.p.a_2() {{
            this.s = FontFactory.create(Fonts.robotoFont, 20.0f);
            this.t = Color.WHITE;
            this.u = Color.LIGHT_GRAY;
            this.a = new RoundRectBuilder(20f, 20f)
                    .setFillColor(Color.valueOf("00cfd7"))
                    .setBorder(4f, Color.WHITE)
                    .setCornerRadius(8f)
                    .build();

            this.b = new RoundRectBuilder(20f, 20f)
                    .setFillColor(Color.valueOf("028388"))
                    .setBorder(4f, Color.WHITE)
                    .setCornerRadius(8f)
                    .build();
        }};

        com.badlogic.gdx.f.a.b.p.a_2 okButtonStyle = new com.badlogic.gdx.f.a.b.p.a_2() {{
            this.s = FontFactory.create(Fonts.robotoFont, 20.0f);
            this.t = Color.WHITE;
            this.u = Color.LIGHT_GRAY;
            this.a = new RoundRectBuilder(20f, 20f)
                    .setFillColor(Color.valueOf("15db00"))
                    .setBorder(4f, Color.WHITE)
                    .setCornerRadius(8f)
                    .build();

            this.b = new RoundRectBuilder(20f, 20f)
                    .setFillColor(Color.valueOf("10a500"))
                    .setBorder(4f, Color.WHITE)
                    .setCornerRadius(8f)
                    .build();
        }};

        final com.badlogic.gdx.f.a.b.n buttonLayout = new com.badlogic.gdx.f.a.b.n();

        final com.badlogic.gdx.f.a.b.p backButton2 = new com.badlogic.gdx.f.a.b.p("SPIN", backButtonStyle2);

        final com.badlogic.gdx.f.a.b.p continueButton = new com.badlogic.gdx.f.a.b.p("OK", okButtonStyle);

        final com.badlogic.gdx.f.a.a_2 anim = com.badlogic.gdx.f.a.a.a_2.a(
                com.badlogic.gdx.f.a.a.a_2.a(1.2f, 1.2f, .2f, Interpolation.smooth),
                com.badlogic.gdx.f.a.a.a_2.a(1.0f, 1.0f, 0.05f, Interpolation.smooth));

        // Every wheel outcome ends with OK added to the button row, and OK is the only button
        // wired to close. The win callbacks parse the label text back as an int, so these labels
        // must only ever hold the plain numbers written in this method.
        wheelButton = new SpinWheel(wheelAtlas, settings.screenWidth * 0.8f, true, false) {
            @Override
            public void onLifeWon(int selectedLife) {
                // The label started from userLife with any life prize taken off, so adding
                // selectedLife brings it back to the profile's count. For example, 5 lives with a
                // 2-life prize shows 3, then 5 after the win.
                int lifeCounter = Integer.parseInt(finalLifeLabel.c().toString());
                lifeCounter = lifeCounter + selectedLife;
                finalLifeLabel.a(lifeCounter + "");

                buttonLayout.x();
                buttonLayout.a(continueButton).a(settings.screenWidth * 0.6f);

                finalLifeLabel.aa();
                finalLifeLabel.f(finalLifeLabel.G() * 0.5f, finalLifeLabel.H() * 0.5f);
                finalLifeLabel.b(anim);
            }

            @Override
            public void onCashWon(int cashPrize) {
                // Starts from the balance read before the credit above. For example, 100 with a 50
                // prize shows 100, then 150.
                int cashValue = Integer.parseInt(cash.c().toString());
                cashValue = cashValue + cashPrize;
                cash.a(cashValue + "");

                buttonLayout.x();
                buttonLayout.a(continueButton).a(settings.screenWidth * 0.6f);

                cash.aa();
                cash.f(cash.G() * 0.5f, cash.H() * 0.5f);
                cash.b(anim);
            }

            @Override
            public void onSpinDone() {
                buttonLayout.x();
                buttonLayout.a(continueButton).a(settings.screenWidth * 0.6f);
            }

            @Override
            public void startSpin() {
                super.startSpin();
                backButton2.b(false);
            }
        };
        // The wheel gets the same prize type and amount from friendsData that were used to adjust
        // the starting counters. Both places must keep reading the same values.
        wheelButton.selectPrize(GameState.friendsData.getPrizeType(), GameState.friendsData.getPrizeAmount());

        buttonLayout.a((com.badlogic.gdx.f.a.b_2) backButton2).a(settings.screenWidth * 0.6f);

        mainLayout.a((com.badlogic.gdx.f.a.b_2) wheelButton).e().j();
        mainLayout.a((com.badlogic.gdx.f.a.b_2) buttonLayout);

        backButton2.a(new com.badlogic.gdx.f.a.c.e_2() {
            @Override
            public void a(com.badlogic.gdx.f.a.f_2 actor, float x, float y) {
                wheelButton.startSpin();
            }
        });

        continueButton.a(new com.badlogic.gdx.f.a.c.e_2() {
            @Override
            public void a(com.badlogic.gdx.f.a.f_2 actor, float x, float y) {
                closeDialog();
            }
        });

        rootTable.a((com.badlogic.gdx.f.a.b_2) mainLayout);
    }

    /**
     * Builds one counter row: the value over its label background, then the icon background with
     * the icon in the middle. The heart is 0.6 of the background height. userProfile becomes a
     * leading cell only when it is not null, and the only call here passes null.
     */
    private com.badlogic.gdx.f.a.b.m buildPrizeRow(float imgHeight, com.badlogic.gdx.f.a.c.n bgFlatLabel, com.badlogic.gdx.f.a.c.n bgFlatIcon,
            TextureRegion heart, com.badlogic.gdx.f.a.b.n lifePrize, com.badlogic.gdx.f.a.b.n userProfile) {

        final TextureRegion bgLabel = bgFlatLabel.h();
        // bgLabelWidth = r * imgHeight / s. With r 200, s 50 and imgHeight 30 it is 120.
        final float bgLabelWidth = bgLabel.getRegionWidth() * imgHeight / bgLabel.getRegionHeight();
        bgFlatLabel.e(bgLabelWidth);
        bgFlatLabel.f(imgHeight);

        final TextureRegion bgIcon = bgFlatIcon.h();
        // The icon background is 1.3 times the label height, so it stands out above and below the
        // label.
        final float bgIconHeight = imgHeight * 1.3f;
        final float bgIconWidth = bgIcon.getRegionWidth() * bgIconHeight / bgIcon.getRegionHeight();
        bgFlatIcon.e(bgIconWidth);
        bgFlatIcon.f(bgIconHeight);

        final com.badlogic.gdx.f.a.b.n rowContainer = new com.badlogic.gdx.f.a.b.n();
        lifePrize.a(bgFlatLabel);
        lifePrize.d(bgIconWidth * 0.4f);
        rowContainer.a((com.badlogic.gdx.f.a.b_2) lifePrize).g(bgIconWidth * 0.7f);

        final com.badlogic.gdx.f.a.b.n rowIconContainer = new com.badlogic.gdx.f.a.b.n();
        rowIconContainer.X();
        final com.badlogic.gdx.f.a.b.n rowIconBg = new com.badlogic.gdx.f.a.b.n();
        rowIconBg.a(bgFlatIcon);
        rowIconBg.p(bgIconHeight * 0.08f);
        rowIconContainer.a((com.badlogic.gdx.f.a.b_2) rowIconBg);

        final float heartSize = bgIconHeight * 0.6f;
        final float heartWidth = heart.getRegionWidth() * heartSize / heart.getRegionHeight();
        rowIconBg.a(new com.badlogic.gdx.f.a.b.e_2(heart)).a(heartWidth).b(heartSize);

        final com.badlogic.gdx.f.a.b.m rowOfRowS = new com.badlogic.gdx.f.a.b.m();
        if (userProfile != null) {
            rowOfRowS.a((com.badlogic.gdx.f.a.b_2) userProfile);
        }
        rowOfRowS.a((com.badlogic.gdx.f.a.b_2) rowContainer);
        rowOfRowS.a((com.badlogic.gdx.f.a.b_2) rowIconContainer);

        return rowOfRowS;
    }

    /**
     * Same sizing as buildPrizeRow, but the icon background and the icon are separate cells. The
     * icon is 0.8 of the background height instead of 0.6.
     */
    private com.badlogic.gdx.f.a.b.m buildCounterRow(com.badlogic.gdx.f.a.c.n bgFlatLabel, com.badlogic.gdx.f.a.c.n bgFlatIcon,
            TextureRegion icon, com.badlogic.gdx.f.a.b.n lifePrize, float imgHeight) {

        final TextureRegion bgLabel = bgFlatLabel.h();
        final float bgLabelWidth = bgLabel.getRegionWidth() * imgHeight / bgLabel.getRegionHeight();
        bgFlatLabel.e(bgLabelWidth);
        bgFlatLabel.f(imgHeight);

        final TextureRegion bgIcon = bgFlatIcon.h();
        final float bgIconHeight = imgHeight * 1.3f;
        final float bgIconWidth = bgIcon.getRegionWidth() * bgIconHeight / bgIcon.getRegionHeight();
        bgFlatIcon.e(bgIconWidth);
        bgFlatIcon.f(bgIconHeight);

        final com.badlogic.gdx.f.a.b.n rowContainer = new com.badlogic.gdx.f.a.b.n();
        lifePrize.a(bgFlatLabel);
        lifePrize.d(bgIconWidth * 0.4f);
        rowContainer.a((com.badlogic.gdx.f.a.b_2) lifePrize).g(bgIconWidth * 0.7f);

        final com.badlogic.gdx.f.a.b.n rowIconContainer = new com.badlogic.gdx.f.a.b.n();
        rowIconContainer.X().Y();
        rowIconContainer.a(new com.badlogic.gdx.f.a.b.e_2(bgIcon)).a(bgIconWidth).b(bgIconHeight);

        final com.badlogic.gdx.f.a.b.n rowIconBg = new com.badlogic.gdx.f.a.b.n();
        rowIconBg.X();
        final float heartSize = bgIconHeight * 0.8f;
        final float heartWidth = icon.getRegionWidth() * heartSize / icon.getRegionHeight();
        rowIconBg.a(new com.badlogic.gdx.f.a.b.e_2(icon)).a(heartWidth).b(heartSize).e(bgIconHeight * 0.2f);


        final com.badlogic.gdx.f.a.b.m rowOfRowS = new com.badlogic.gdx.f.a.b.m();
        rowOfRowS.a((com.badlogic.gdx.f.a.b_2) rowContainer);
        rowOfRowS.a((com.badlogic.gdx.f.a.b_2) rowIconContainer);
        rowOfRowS.a((com.badlogic.gdx.f.a.b_2) rowIconBg);

        return rowOfRowS;
    }

    /**
     * The wheel's burst is drawn after the dialog so it appears above everything else in it.
     */
    @Override
    public void drawDialog(Batch batch, float parentAlpha) {
        super.drawDialog(batch, parentAlpha);
        wheelButton.drawBurst(batch, parentAlpha);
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
        Gdx.app.a(new Runnable() {
            @Override
            public void run() {
                if (code == 21) {
                    closeDialog();
                }
            }
        });
    }
}
