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

import java.util.UUID;

/**
 * End-of-match dialog showing the last innings, the player's contest rank and replay/ok, share and
 * close buttons. hourly takes precedence over luckyWheel when choosing the contest row and its
 * button.
 */
public class ResultDialog
        extends BaseMenu {
    private Assets assets;
    private ScreenMetrics metrics;
    private TextureAtlas uiAtlas;
    private TextureAtlas buttonAtlas;
    private boolean hourly;
    private boolean luckyWheel;
    private int lives;


    /**
     * The flags and lives are stored before layoutUi runs because layoutUi reads all three to pick
     * the hearts, contest row and button.
     */
    public ResultDialog(BaseScreen screen, boolean hourlyContest, int totalLives, boolean isLuckyWheel) {
        super(screen, false);
        this.hourly = hourlyContest;
        this.luckyWheel = isLuckyWheel;
        this.lives = totalLives;
        layoutUi();
        showBackButton(true);
    }

    @Override
    public void buildUi() {
        metrics = ScreenMetrics.getInstance();
        assets = Assets.getInstance();
        uiAtlas = assets.endAtlas;
        buttonAtlas = assets.dialogAtlas;
    }


    @Override
    public void layoutUi() {
        NinePatchDrawable bg;
        TextureRegion selectBgRg = uiAtlas.findRegion("bg_dialog_common");

        // Most sizes below derive from maxWidth. For example, screenWidth 1080 gives maxWidth 972,
        // a 48.6 padding (5%) and a first padding argument of 145.8 (15%).
        float maxWidth = metrics.screenWidth * 0.9f;
        float selectBgRgHeight = (maxWidth * selectBgRg.getRegionHeight()) / selectBgRg.getRegionWidth();
        TextureRegionDrawable selectBgImg = ImageFactory.createImage(selectBgRg, maxWidth, selectBgRgHeight);

        Table selectTable = new Table();
        selectTable.setBackground(selectBgImg);
        float selectBgImgpadding = (maxWidth * 0.05f);
        selectTable.pad(maxWidth * 0.15f, selectBgImgpadding, selectBgImgpadding, selectBgImgpadding);

        Table statsTable = new Table();
        TextureAtlas.AtlasRegion statsBgRg = assets.assetManager.get("atlas/game_back.atlas", TextureAtlas.class).findRegion("screen_led");
        bg = new NinePatchDrawable(new NinePatch(statsBgRg, 20, 20, 20, 20));
        statsTable.setBackground(bg);

        FontFactory fontFactory = FontFactory.create(Fonts.robotoFont, 20).setOutline(0.1f, Color.WHITE).setShadow(0.3f, 0.3f, Color.BLACK);
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = fontFactory;
        labelStyle.fontColor = Color.WHITE;

        FontFactory fontFactorybatter = FontFactory.create(Fonts.robotoFont, 16).setOutline(0.1f, Color.CYAN).setShadow(0.3f, 0.3f, Color.BLACK);
        Label.LabelStyle labelStylebatter = new Label.LabelStyle();
        labelStylebatter.font = fontFactorybatter;
        labelStylebatter.fontColor = Color.CYAN;

        float tableWidth;
        // Despite the names, lifeFull holds the empty heart and rgFull the filled heart.
        TextureRegion lifeFull = assets.commonAtlas.findRegion("icon_heart_empty");
        TextureAtlas.AtlasRegion rgFull = assets.commonAtlas.findRegion("icon_heart_fill");

        float imgHeight = fontFactorybatter.getLineHeight();
        float imgWidth = imgHeight * lifeFull.getRegionWidth() / lifeFull.getRegionHeight();
        tableWidth = imgWidth;

        Table lifeTbl = new Table();
        lifeTbl.setBackground(new RoundRectBuilder(4f, 4f).setFillColor(Color.valueOf("ffffff99")).build());
        float lifeTblPadd = imgHeight * 0.2f;
        float lifeTblPadV = tableWidth * 0.5f;
        lifeTbl.pad(lifeTblPadd, lifeTblPadV, lifeTblPadd, lifeTblPadV);
        Image lifeFImg1;
        Image lifeFImg2;
        // Lives map to hearts as follows: 0 or less gives two empty hearts, 1 gives filled then
        // empty, and 2 or more gives two filled hearts. Counts above 2 look the same as 2.
        if (lives > 0) {
            if (lives > 1) {
                lifeFImg2 = new Image(rgFull);              //life full
            } else {
                lifeFImg2 = new Image(lifeFull);
            }
            lifeFImg1 = new Image(rgFull);
        } else {
            lifeFImg1 = new Image(lifeFull);
            lifeFImg2 = new Image(lifeFull);
        }

        lifeTbl.add(lifeFImg1).width(imgWidth).height(imgHeight).expandX();
        lifeTbl.add(lifeFImg2).width(imgWidth).height(imgHeight).expandX();
        statsTable.row();
        statsTable.add(lifeTbl).expandX().fillX().row();

        // The avatar slot is square at 30% of maxWidth, so 291.6 when maxWidth is 972.
        float imgtableWidth = (maxWidth * 30) / 100;
        float imgtableHeight = imgtableWidth;
        BackgroundActor roundImg1 = new BackgroundActor(Masks.getRoundedMask());
        // With no avatar URL, no texture is requested and the masked actor is added as is.
        if (GameState.userProfile.getAvatarUrl() != null) {
            ImageLoader.loadTexture(GameState.userProfile.getAvatarUrl(), roundImg1);
        }
        statsTable.add(roundImg1).width(imgtableWidth).height(imgtableHeight).padRight(imgtableWidth * 0.05f);

        Table rsTable = new Table();
        Label rlb = new Label("RUNS", labelStylebatter);
        rsTable.add(rlb).expand().align(8);
        Label color = new Label(":", labelStylebatter);
        rsTable.add(color);
        Label lb = new Label(GameScreen.decryptScore(GameState.matchResult.getRunsText()), labelStyle);
        rsTable.add(lb).expand().align(16).row();

        Label blb = new Label("BALLS", labelStylebatter);
        rsTable.add(blb).expand().align(8);
        color = new Label(":", labelStylebatter);
        rsTable.add(color);
        // The decrypted ball count is always shown out of a fixed 60.
        lb = new Label(GameScreen.decryptScore(GameState.matchResult.getBallsText()) + "/60", labelStyle);
        rsTable.add(lb).expand().align(16).row();

        Label slb = new Label("S/R", labelStylebatter);
        rsTable.add(slb).expand().align(8);
        color = new Label(":", labelStylebatter);
        rsTable.add(color);
        lb = new Label("" + GameState.matchResult.getStrikeRate(), labelStyle);
        rsTable.add(lb).expand().align(16);

        statsTable.add(rsTable).expandX().fillX();

        selectTable.add(statsTable).width((maxWidth * 90) / 100).padBottom(selectBgImgpadding).row();


        //row 2
        TextureAtlas.AtlasRegion contestBgRg = uiAtlas.findRegion("bg_box");
        // The contest row table and the share table both use this same object, so anything set on
        // it affects both.
        bg = new NinePatchDrawable(new NinePatch(contestBgRg, 19, 19, 19, 19));
        bg.setMinHeight(40);
        bg.setMinWidth(40);

        FontFactory ldLabelFactory = FontFactory.create(Fonts.normalFont, 12);
        ldLabelFactory.setOutline(0.5f, Color.BLACK);
        ldLabelFactory.setShadow(0.4f, 0.4f, Color.BLACK);

        FontFactory labelFactory = FontFactory.create(Fonts.grobFont, 20);
        labelFactory.setOutline(0.1f, Color.BLACK);
        labelFactory.setShadow(0.2f, 0.2f, Color.BLACK);

        FontFactory contestFactory = FontFactory.create(Fonts.normalFont, 23);
        contestFactory.setOutline(0.25f, Color.BLACK);
        contestFactory.setShadow(0.1f, 0.1f, Color.BLACK);

        Label.LabelStyle ldLabelStyle = new Label.LabelStyle();
        ldLabelStyle.font = ldLabelFactory;
        ldLabelStyle.fontColor = Color.WHITE;

        Label.LabelStyle labelStyleCntRank = new Label.LabelStyle();
        labelStyleCntRank.font = labelFactory;
        labelStyleCntRank.fontColor = Color.WHITE;

        Label.LabelStyle contestLabelStyle = new Label.LabelStyle();
        contestLabelStyle.font = contestFactory;
        contestLabelStyle.fontColor = Color.WHITE;


        if (hourly) {
            Table selectHourlyTable = new Table();
            selectHourlyTable.setBackground(bg);

            Label label = new Label("HOURLY", contestLabelStyle);
            selectHourlyTable.add(label).expandX().align(8);

            Table hourlyRankTbl = new Table();
            Label hlb = new Label("RANK", ldLabelStyle);
            hourlyRankTbl.add(hlb).row();

            Label cntrnkLabel = new Label("" + GameState.userProfile.getRank(), labelStyleCntRank);
            hourlyRankTbl.add(cntrnkLabel);

            selectHourlyTable.add(hourlyRankTbl);
            selectTable.add(selectHourlyTable).width(0.85f * maxWidth).expandY().row();
        } else if (luckyWheel) {
            Table selectHourlyTable = new Table();
            selectHourlyTable.setBackground(bg);

            Label label = new Label("Lucky Wheel Contest", contestLabelStyle);
            selectHourlyTable.add(label).expandX().row();

            Table hourlyRankTbl = new Table();
            Label hlb = new Label("RANK", ldLabelStyle);
            hourlyRankTbl.add(hlb).row();
            // The rank comes from the primary entry, or from the fallback entry when the primary
            // is null. If both are null, only the "RANK" caption is shown.
            if (GameState.luckyWheelContest.getLuckyWheelEntry() != null) {
                Label cntrnkLabel = new Label("" + GameState.luckyWheelContest.getLuckyWheelEntry().getRank(), labelStyleCntRank);
                hourlyRankTbl.add(cntrnkLabel);
            } else if (GameState.luckyWheelContest.getLuckyWheelFallbackEntry() != null) {
                Label cntrnkLabel = new Label("" + GameState.luckyWheelContest.getLuckyWheelFallbackEntry().getRank(), labelStyleCntRank);
                hourlyRankTbl.add(cntrnkLabel);
            }

            selectHourlyTable.add(hourlyRankTbl);
            selectTable.add(selectHourlyTable).width(0.85f * maxWidth).expandY().row();

        } else {
            Table selectDailyTable = new Table();
            selectDailyTable.setBackground(bg);

            Label label = new Label("DAILY", contestLabelStyle);
            selectDailyTable.add(label).expandX().align(8);

            Table dailyRankTbl = new Table();
            dailyRankTbl.pad(metrics.density * 8);
            Label dlb = new Label("RANK", ldLabelStyle);
            dailyRankTbl.add(dlb).row();

            Label cntrnkLabel = new Label("" + GameState.userProfile.getDailyRank(), labelStyleCntRank);
            dailyRankTbl.add(cntrnkLabel);

            selectDailyTable.add(dailyRankTbl);
            selectTable.add(selectDailyTable).width((maxWidth * 90) / 100).expandY().row();
        }

        TextureRegion ok1 = null;
        // Contest modes get an ok button that returns home. Daily play gets a replay button
        // instead.
        if (luckyWheel || hourly) {
            ok1 = uiAtlas.findRegion("btn_ok_blue");

        } else {
            ok1 = assets.commonAtlas.findRegion("btn_replay");
        }

        float newButtonWidth = (maxWidth * 40) / 100;
        // The share button is sized to this same height, so both buttons in the row match.
        float newButtonHeight = (ok1.getRegionHeight() * newButtonWidth) / ok1.getRegionWidth();
        TextureRegionDrawable bw1Img = ImageFactory.createImage(ok1, newButtonWidth, newButtonHeight);
        ImageButton okButton = new ImageButton(bw1Img, bw1Img, bw1Img);
        okButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent actor, float x, float y) {
                GameHelper.applyDefaultVolume();
                // Replay starts a fresh MatchScreen with a random id and flags interstitial ads.
                // It does not call close, so it skips the HomeScreen switch.
                if (!luckyWheel && !hourly) {
                    GameState.isReplay = true;
                    game.setScreen(new MatchScreen(game, UUID.randomUUID().toString(), false, false));
                } else {
                    close();
                }
            }
        });

        final Table sTable = new Table();
        //share button
        Table shareTable = new Table();
        shareTable.setBackground(bg);
        TextureRegion shareRG = uiAtlas.findRegion("share");
        float shareButtonWidth = (shareRG.getRegionWidth() * newButtonHeight) / shareRG.getRegionHeight();
        TextureRegionDrawable img3 = ImageFactory.createImage(shareRG, shareButtonWidth, newButtonHeight);
        ImageButton shareButton = new ImageButton(img3, img3, img3);
        shareTable.add(shareButton).width(shareButtonWidth).height(newButtonHeight);

        sTable.row().expandX().uniform();
        sTable.add(okButton).width(newButtonWidth).height(newButtonHeight);
        sTable.add(shareTable).expandX().align(16).uniform();

        // the share handling listens on the share button alone, so ok and replay do not share
        shareButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent actor, float x, float y) {
                GameHelper.applyDefaultVolume();
                // Write permission is requested first whenever it is missing, whether or not share
                // access is already granted. Share access is only requested once write permission
                // is held.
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

        selectTable.add(sTable).width((maxWidth * 90) / 100).padTop(selectBgImgpadding);


        Table logoTable = new Table();
        TextureRegion logo = uiAtlas.findRegion("logo_end");
        float logoWidth = (maxWidth * 40) / 100;
        float logoHeight = (logo.getRegionHeight() * logoWidth) / logo.getRegionWidth();
        logoTable.top();
        logoTable.add(new Image(logo)).width(logoWidth).height(logoHeight).padTop(selectBgRgHeight * 0.05f);

        Table contTlb = new Table();
        contTlb.add(selectTable).padTop(0.9f * logoHeight).padLeft(metrics.screenWidth * 0.04f).padRight(metrics.screenWidth * 0.04f);

        TextureRegion closeImg = buttonAtlas.findRegion("btn_close");
        // The close button scales from the full screen width rather than maxWidth.
        float closeW = metrics.screenWidth * 0.15f;
        float closeH = (closeW * closeImg.getRegionHeight()) / closeImg.getRegionWidth();
        TextureRegionDrawable closeImage = ImageFactory.createImage(closeImg, closeW, closeH);
        ImageButton closeBtn = new ImageButton(closeImage, closeImage, closeImage);
        closeBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent actor, float x, float y) {
                GameHelper.applyDefaultVolume();
                close();
            }
        });
        Table crossTable = new Table();
        crossTable.top().right();
        crossTable.add(closeBtn).width(closeW).height(closeH).padTop(logoHeight * 0.8f);

        Table allIn1Table = getContentTable();
        Stack table = new Stack();
        table.add(contTlb);
        table.add(logoTable);
        table.add(crossTable);

        allIn1Table.add(table);
    }

    @Override
    public void close() {
        // Every close path ends on HomeScreen: the contest ok button, the close button and result
        // code 21.
        super.close();
        game.setScreen(new HomeScreen(game));
    }

    @Override
    public void onResult(final int code, final String msg) {
        final ResultDialog dialog = this;
        // The work is posted to the libGDX render thread because the callback may arrive on
        // another thread.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // Only code 21 closes the dialog. Every other code is ignored.
                if (code == 21) {
                    dialog.close();
                }
            }
        });
    }

    private ResultCallback<String> createShareCallback() {
        // Only onSuccess captures the screen. A failed or refused request does nothing, so no
        // screenshot is taken.
        ResultCallback<String> callBack = new ResultCallback<String>() {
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
        return callBack;
    }


    private void saveScreenshot() {
        // The same two dimensions size both the capture and the RGBA8888 Pixmap, so the byte
        // counts match at 4 bytes per pixel.
        byte[] pixels = ScreenUtils.getFrameBufferPixels(0, 0, Gdx.graphics.getBackBufferWidth(), Gdx.graphics.getBackBufferHeight(), true);
        // force every pixel fully opaque
        for (int i = 4; i <= pixels.length; i += 4) {
            pixels[i - 1] = (byte) 255;
        }

        Pixmap p = new Pixmap(Gdx.graphics.getBackBufferWidth(), Gdx.graphics.getBackBufferHeight(), Pixmap.Format.RGBA8888);
        BufferUtils.copy(pixels, 0, p.getPixels(), pixels.length);
        // Every save writes to the same fixed path.
        try {
            PixmapIO.writePNG(Gdx.files.external("/Download/screenshot.png"), p);
        } finally {
            p.dispose();
        }

        // An interstitial is shown after every successful save.
        game.screenManager.showInterstitial();
    }
}
