/*
 * Builds the end-of-match result dialog: a panel with two life hearts, the player's avatar, runs,
 * balls and strike rate, a contest rank row, an OK or replay button and a share button, all
 * layered under a logo and a close button. The constructor stores the contest flags and life
 * count, then calls layoutUi, which reads the atlases and metrics that buildUi sets, so buildUi
 * must run first. Button clicks lead to close, which opens the home screen; to a fresh match for
 * replay; or to a storage-permission flow that ends in saveScreenshot.
 */
package best.cricket.game.dialog;

import best.cricket.game.field.GameScreen;
import best.cricket.game.screen2.HomeScreen;
import best.cricket.game.screen2.MatchScreen;
import best.cricket.game.data.GameState;
import best.cricket.game.screen.BackgroundActor;
import best.cricket.game.screen.BaseMenu;
import best.cricket.game.screen.BaseScreen;
import best.cricket.game.core.Assets;
import best.cricket.game.core.GameHelper;
import best.cricket.game.core.ImageLoader;
import best.cricket.game.core.ResultCallback;
import best.cricket.game.core.RoundRectBuilder;
import best.cricket.game.core.ScreenMetrics;
import best.cricket.game.core.text.FontFactory;
import best.cricket.game.core.text.Fonts;
import best.cricket.game.core.actors.ImageFactory;
import best.cricket.game.ui.masks.Masks;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.BufferUtils;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.Align;

import java.util.UUID;

public class ResultDialog
        extends BaseMenu {
    private Assets assets;
    private ScreenMetrics metrics;
    private TextureAtlas uiAtlas;
    private TextureAtlas buttonAtlas;
    /**
     * Selects the hourly contest row and the OK button; it takes priority over luckyWheel when
     * both are true.
     */
    private boolean hourly;
    private boolean luckyWheel;
    /**
     * Only 0, 1 or more than 1 matter: the value picks how many of the two hearts are drawn full.
     */
    private int lives;


    /**
     * The fields are assigned before layoutUi is called because layoutUi reads hourly, luckyWheel
     * and lives to choose the hearts, the contest row and the button.
     */
    public ResultDialog(BaseScreen screen, boolean hourlyContest, int totalLives, boolean isLuckyWheel) {
        super(screen, false);
        this.hourly = hourlyContest;
        this.luckyWheel = isLuckyWheel;
        this.lives = totalLives;
        layoutUi();
        showBackButton(true);
    }

    /**
     * Caches the singletons and atlases that layoutUi depends on; layoutUi dereferences uiAtlas
     * and metrics without null checks, so it fails if called before this.
     */
    @Override
    public void buildUi() {
        metrics = ScreenMetrics.getInstance();
        assets = Assets.getInstance();
        uiAtlas = assets.endAtlas;
        buttonAtlas = assets.dialogAtlas;
    }


    /**
     * Builds the panel top to bottom (stats box, contest row, button row) and stacks it with the
     * logo and close button into the content table. Sizes scale from maxWidth and keep each
     * region's aspect ratio.
     */
    @Override
    public void layoutUi() {
        NinePatchDrawable bg;
        TextureRegion backgroundRegion = uiAtlas.findRegion("bg_dialog_common");

        float maxWidth = metrics.screenWidth * 0.9f;
        // Height keeps the background's aspect ratio; for example a 1000 px screen gives maxWidth
        // 900, and a 600x400 region then gives a height of 600.
        float backgroundHeight = (maxWidth * backgroundRegion.getRegionHeight()) / backgroundRegion.getRegionWidth();
        TextureRegionDrawable backgroundImage = ImageFactory.createImage(backgroundRegion, maxWidth, backgroundHeight);

        Table panel = new Table();
        panel.setBackground(backgroundImage);
        float padding = (maxWidth * 0.05f);
        // The larger top padding (15% of width against 5%) leaves room at the top of the panel;
        // with maxWidth 900 that is 135 px on top and 45 px on the other sides.
        panel.pad(maxWidth * 0.15f, padding, padding, padding);

        Table statsTable = new Table();
        TextureAtlas.AtlasRegion ledRegion = assets.assetManager.get("atlas/game_back.atlas", TextureAtlas.class).findRegion("screen_led");
        // The 20 px nine-patch borders stay unscaled while the middle stretches to fit the stats.
        bg = new NinePatchDrawable(new NinePatch(ledRegion, 20, 20, 20, 20));
        statsTable.setBackground(bg);

        FontFactory valueFont = FontFactory.create(Fonts.robotoFont, 20).setOutline(0.1f, Color.WHITE).setShadow(0.3f, 0.3f, Color.BLACK);
        Label.LabelStyle valueStyle = new Label.LabelStyle();
        valueStyle.font = valueFont;
        valueStyle.fontColor = Color.WHITE;

        FontFactory captionFont = FontFactory.create(Fonts.robotoFont, 16).setOutline(0.1f, Color.CYAN).setShadow(0.3f, 0.3f, Color.BLACK);
        Label.LabelStyle captionStyle = new Label.LabelStyle();
        captionStyle.font = captionFont;
        captionStyle.fontColor = Color.CYAN;

        TextureRegion emptyHeart = assets.commonAtlas.findRegion("icon_heart_empty");
        TextureAtlas.AtlasRegion fullHeart = assets.commonAtlas.findRegion("icon_heart_fill");

        // Hearts match the caption line height, and the width follows the empty-heart region's
        // aspect ratio so both icons line up.
        float heartHeight = captionFont.getLineHeight();
        float heartWidth = heartHeight * emptyHeart.getRegionWidth() / emptyHeart.getRegionHeight();

        Table heartRow = new Table();
        heartRow.setBackground(new RoundRectBuilder(4f, 4f).setFillColor(Color.valueOf("ffffff99")).build());
        float heartPadY = heartHeight * 0.2f;
        float heartPadX = heartWidth * 0.5f;
        heartRow.pad(heartPadY, heartPadX, heartPadY, heartPadX);
        Image heart1;
        Image heart2;
        // Zero or negative lives give two empty hearts, exactly 1 gives one full and one empty,
        // and 2 or more give two full.
        if (lives > 0) {
            if (lives > 1) {
                heart2 = new Image(fullHeart);              //life full
            } else {
                heart2 = new Image(emptyHeart);
            }
            heart1 = new Image(fullHeart);
        } else {
            heart1 = new Image(emptyHeart);
            heart2 = new Image(emptyHeart);
        }

        heartRow.add(heart1).width(heartWidth).height(heartHeight).expandX();
        heartRow.add(heart2).width(heartWidth).height(heartHeight).expandX();
        statsTable.row();
        statsTable.add(heartRow).expandX().fillX().row();

        float avatarSize = (maxWidth * 30) / 100;
        BackgroundActor avatar = new BackgroundActor(Masks.getRoundedMask());
        // Without an avatar URL, the masked actor stays empty and still takes its square cell, so
        // the layout does not shift.
        if (GameState.userProfile.getAvatarUrl() != null) {
            ImageLoader.loadTexture(GameState.userProfile.getAvatarUrl(), avatar);
        }
        // The avatar is 30% of maxWidth square, with a right gap of 5% of its own size.
        statsTable.add(avatar).width(avatarSize).height(avatarSize).padRight(avatarSize * 0.05f);

        Table statsColumn = new Table();
        Label runsCaption = new Label("RUNS", captionStyle);
        statsColumn.add(runsCaption).expand().align(Align.left);
        Label colon = new Label(":", captionStyle);
        statsColumn.add(colon);
        // Runs and balls are stored as text and shown only after passing through
        // GameScreen.decryptScore.
        Label value = new Label(GameScreen.decryptScore(GameState.matchResult.getRunsText()), valueStyle);
        statsColumn.add(value).expand().align(Align.right).row();

        Label ballsCaption = new Label("BALLS", captionStyle);
        statsColumn.add(ballsCaption).expand().align(Align.left);
        colon = new Label(":", captionStyle);
        statsColumn.add(colon);
        // The ball count is shown against a fixed total of 60.
        value = new Label(GameScreen.decryptScore(GameState.matchResult.getBallsText()) + "/60", valueStyle);
        statsColumn.add(value).expand().align(Align.right).row();

        Label strikeRateCaption = new Label("S/R", captionStyle);
        statsColumn.add(strikeRateCaption).expand().align(Align.left);
        colon = new Label(":", captionStyle);
        statsColumn.add(colon);
        value = new Label("" + GameState.matchResult.getStrikeRate(), valueStyle);
        statsColumn.add(value).expand().align(Align.right);

        statsTable.add(statsColumn).expandX().fillX();

        panel.add(statsTable).width((maxWidth * 90) / 100).padBottom(padding).row();


        //row 2
        TextureAtlas.AtlasRegion boxRegion = uiAtlas.findRegion("bg_box");
        // The same 19 px-border box drawable is used for the contest row and the share button
        // frame.
        bg = new NinePatchDrawable(new NinePatch(boxRegion, 19, 19, 19, 19));
        bg.setMinHeight(40);
        bg.setMinWidth(40);

        FontFactory rankCaptionFont = FontFactory.create(Fonts.normalFont, 12);
        rankCaptionFont.setOutline(0.5f, Color.BLACK);
        rankCaptionFont.setShadow(0.4f, 0.4f, Color.BLACK);

        FontFactory rankFont = FontFactory.create(Fonts.grobFont, 20);
        rankFont.setOutline(0.1f, Color.BLACK);
        rankFont.setShadow(0.2f, 0.2f, Color.BLACK);

        FontFactory contestFont = FontFactory.create(Fonts.normalFont, 23);
        contestFont.setOutline(0.25f, Color.BLACK);
        contestFont.setShadow(0.1f, 0.1f, Color.BLACK);

        Label.LabelStyle rankCaptionStyle = new Label.LabelStyle();
        rankCaptionStyle.font = rankCaptionFont;
        rankCaptionStyle.fontColor = Color.WHITE;

        Label.LabelStyle rankStyle = new Label.LabelStyle();
        rankStyle.font = rankFont;
        rankStyle.fontColor = Color.WHITE;

        Label.LabelStyle contestLabelStyle = new Label.LabelStyle();
        contestLabelStyle.font = contestFont;
        contestLabelStyle.fontColor = Color.WHITE;


        // Exactly one contest row is added: hourly first, then lucky wheel, else daily. The hourly
        // and lucky rows are 85% of maxWidth and the daily row 90%.
        if (hourly) {
            Table contestRow = new Table();
            contestRow.setBackground(bg);

            Label label = new Label("HOURLY", contestLabelStyle);
            contestRow.add(label).expandX().align(Align.left);

            Table rankColumn = new Table();
            Label rankCaption = new Label("RANK", rankCaptionStyle);
            rankColumn.add(rankCaption).row();

            Label rankLabel = new Label("" + GameState.userProfile.getRank(), rankStyle);
            rankColumn.add(rankLabel);

            contestRow.add(rankColumn);
            panel.add(contestRow).width(0.85f * maxWidth).expandY().row();
        } else if (luckyWheel) {
            Table contestRow = new Table();
            contestRow.setBackground(bg);

            Label label = new Label("Lucky Wheel Contest", contestLabelStyle);
            // Unlike the other rows, the title takes a full row here, so the rank column sits
            // under it rather than to its right.
            contestRow.add(label).expandX().row();

            Table rankColumn = new Table();
            Label rankCaption = new Label("RANK", rankCaptionStyle);
            rankColumn.add(rankCaption).row();
            // The primary entry's rank is preferred, then the fallback's. If both are null, only
            // the RANK caption is shown.
            if (GameState.luckyWheelContest.getLuckyWheelEntry() != null) {
                Label rankLabel = new Label("" + GameState.luckyWheelContest.getLuckyWheelEntry().getRank(), rankStyle);
                rankColumn.add(rankLabel);
            } else if (GameState.luckyWheelContest.getLuckyWheelFallbackEntry() != null) {
                Label rankLabel = new Label("" + GameState.luckyWheelContest.getLuckyWheelFallbackEntry().getRank(), rankStyle);
                rankColumn.add(rankLabel);
            }

            contestRow.add(rankColumn);
            panel.add(contestRow).width(0.85f * maxWidth).expandY().row();

        } else {
            Table contestRow = new Table();
            contestRow.setBackground(bg);

            Label label = new Label("DAILY", contestLabelStyle);
            contestRow.add(label).expandX().align(Align.left);

            Table rankColumn = new Table();
            // Only the daily rank column gets padding, scaled by screen density (8 units).
            rankColumn.pad(metrics.density * 8);
            Label rankCaption = new Label("RANK", rankCaptionStyle);
            rankColumn.add(rankCaption).row();

            Label rankLabel = new Label("" + GameState.userProfile.getDailyRank(), rankStyle);
            rankColumn.add(rankLabel);

            contestRow.add(rankColumn);
            panel.add(contestRow).width((maxWidth * 90) / 100).expandY().row();
        }

        TextureRegion okRegion = null;
        // Contest results get an OK button that closes the dialog. Normal matches get a replay
        // button from the common atlas.
        if (luckyWheel || hourly) {
            okRegion = uiAtlas.findRegion("btn_ok_blue");

        } else {
            okRegion = assets.commonAtlas.findRegion("btn_replay");
        }

        float buttonWidth = (maxWidth * 40) / 100;
        // The button is 40% of maxWidth wide, and its height follows the region's aspect ratio;
        // the share button reuses this height.
        float buttonHeight = (okRegion.getRegionHeight() * buttonWidth) / okRegion.getRegionWidth();
        TextureRegionDrawable okImage = ImageFactory.createImage(okRegion, buttonWidth, buttonHeight);
        // The same drawable is used for the up, down and checked states, so pressing shows no
        // visual change.
        ImageButton okButton = new ImageButton(okImage, okImage, okImage);
        okButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameHelper.applyDefaultVolume();
                if (!luckyWheel && !hourly) {
                    GameState.isReplay = true;
                    // Replay sets the replay flag before creating the match screen, which gets a
                    // new random UUID string.
                    game.setScreen(new MatchScreen(game, UUID.randomUUID().toString(), false, false));
                } else {
                    close();
                }
            }
        });

        final Table buttonRow = new Table();
        //share button
        Table shareTable = new Table();
        shareTable.setBackground(bg);
        TextureRegion shareRegion = uiAtlas.findRegion("share");
        // The share width comes from the share region's aspect ratio at the OK button's height, so
        // both buttons are the same height.
        float shareButtonWidth = (shareRegion.getRegionWidth() * buttonHeight) / shareRegion.getRegionHeight();
        TextureRegionDrawable shareImage = ImageFactory.createImage(shareRegion, shareButtonWidth, buttonHeight);
        ImageButton shareButton = new ImageButton(shareImage, shareImage, shareImage);
        shareTable.add(shareButton).width(shareButtonWidth).height(buttonHeight);

        // Sets defaults for the row's cells: they expand horizontally and share a uniform size.
        buttonRow.row().expandX().uniform();
        buttonRow.add(okButton).width(buttonWidth).height(buttonHeight);
        buttonRow.add(shareTable).expandX().align(Align.right).uniform();

        // the share handling listens on the share button alone, so ok and replay do not share
        shareButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameHelper.applyDefaultVolume();
                // With both permissions the screenshot is taken at once. Otherwise one permission
                // is requested: write if only write is missing, and read in both cases where read
                // is missing. A granted request continues through createShareCallback.
                if(resources.hasReadStoragePermission() && resources.hasWriteStoragePermission()) {
                    saveScreenshot();
                } else if (resources.hasReadStoragePermission() && !resources.hasWriteStoragePermission()) {
                    resources.requestWriteStoragePermission(createShareCallback());
                } else if(!resources.hasReadStoragePermission() && resources.hasWriteStoragePermission()) {
                    resources.requestReadStoragePermission(createShareCallback());
                } else {
                    resources.requestReadStoragePermission(createShareCallback());
                }
            }
        });

        panel.add(buttonRow).width((maxWidth * 90) / 100).padTop(padding);


        Table logoTable = new Table();
        TextureRegion logo = uiAtlas.findRegion("logo_end");
        float logoWidth = (maxWidth * 40) / 100;
        float logoHeight = (logo.getRegionHeight() * logoWidth) / logo.getRegionWidth();
        logoTable.top();
        logoTable.add(new Image(logo)).width(logoWidth).height(logoHeight).padTop(backgroundHeight * 0.05f);

        Table panelHolder = new Table();
        // The top padding of 0.9 times the logo height pushes the panel down so the logo, stacked
        // above it, overlaps only the panel's top edge.
        panelHolder.add(panel).padTop(0.9f * logoHeight).padLeft(metrics.screenWidth * 0.04f).padRight(metrics.screenWidth * 0.04f);

        TextureRegion closeRegion = buttonAtlas.findRegion("btn_close");
        float closeWidth = metrics.screenWidth * 0.15f;
        float closeHeight = (closeWidth * closeRegion.getRegionHeight()) / closeRegion.getRegionWidth();
        TextureRegionDrawable closeImage = ImageFactory.createImage(closeRegion, closeWidth, closeHeight);
        ImageButton closeBtn = new ImageButton(closeImage, closeImage, closeImage);
        closeBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameHelper.applyDefaultVolume();
                close();
            }
        });
        Table closeTable = new Table();
        closeTable.top().right();
        // The close button is pinned top-right and dropped by 80% of the logo height so it lines
        // up with the panel's top edge rather than the screen's.
        closeTable.add(closeBtn).width(closeWidth).height(closeHeight).padTop(logoHeight * 0.8f);

        Table content = getContentTable();
        // Stack order is also draw order: the panel first, then the logo, then the close button on
        // top, so the button stays clickable over the logo.
        Stack layers = new Stack();
        layers.add(panelHolder);
        layers.add(logoTable);
        layers.add(closeTable);

        content.add(layers);
    }

    /**
     * Every exit through this method, from the OK and close buttons or onResult, leaves the dialog
     * and opens the home screen.
     */
    @Override
    public void close() {
        super.close();
        game.setScreen(new HomeScreen(game));
    }

    @Override
    public void onResult(final int code, final String msg) {
        // The result can arrive off the render thread, so the check and close run in a runnable
        // posted to the libGDX application loop. Only code 21 acts; any other code is ignored.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                if (code == 21) {
                    close();
                }
            }
        });
    }

    /**
     * Only success continues to the screenshot. Error and failure are ignored, so a denied
     * permission simply ends the share attempt.
     */
    private ResultCallback<String> createShareCallback() {
        return new ResultCallback<String>() {
            @Override
            public void onSuccess(String message) {
                saveScreenshot();
            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onFailure(String msg) {

            }
        };
    }


    private void saveScreenshot() {
        // Reads the whole back buffer with the Y axis flipped so rows run top-down, the order
        // Pixmap and PNG output expect.
        byte[] pixels = ScreenUtils.getFrameBufferPixels(0, 0, Gdx.graphics.getBackBufferWidth(), Gdx.graphics.getBackBufferHeight(), true);
        // force every pixel fully opaque
        for (int i = 4; i <= pixels.length; i += 4) {
            // RGBA bytes come in groups of four, so index i-1 is each pixel's alpha. For an 8-byte
            // buffer the loop sets indices 3 and 7.
            pixels[i - 1] = (byte) 255;
        }

        Pixmap pixmap = new Pixmap(Gdx.graphics.getBackBufferWidth(), Gdx.graphics.getBackBufferHeight(), Pixmap.Format.RGBA8888);
        // The Pixmap has the same size and RGBA8888 format as the read, so the byte count matches
        // its buffer exactly.
        BufferUtils.copy(pixels, 0, pixmap.getPixels(), pixels.length);
        try {
            PixmapIO.writePNG(Gdx.files.external("/Download/screenshot.png"), pixmap);
        } finally {
            // The Pixmap holds native memory, so it is disposed even if writing the PNG throws. In
            // that case the exception still propagates and no interstitial is shown.
            pixmap.dispose();
        }

        game.screenManager.showInterstitial();
    }
}
