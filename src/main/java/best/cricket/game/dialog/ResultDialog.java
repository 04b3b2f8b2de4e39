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
import com.badlogic.gdx.f.a.b.e_2;
import com.badlogic.gdx.f.a.b.f_2;
import com.badlogic.gdx.f.a.b.h;
import com.badlogic.gdx.f.a.b.m;
import com.badlogic.gdx.f.a.b.n;
import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.f.a.c.j;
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
        j bg;
        TextureRegion selectBgRg = uiAtlas.findRegion("bg_dialog_common");

        // Most sizes below derive from maxWidth. For example, screenWidth 1080 gives maxWidth 972,
        // a 48.6 padding (5%) and a first padding argument of 145.8 (15%).
        float maxWidth = metrics.screenWidth * 0.9f;
        float selectBgRgHeight = (maxWidth * selectBgRg.getRegionHeight()) / selectBgRg.getRegionWidth();
        com.badlogic.gdx.f.a.c.n selectBgImg = ImageFactory.createImage(selectBgRg, maxWidth, selectBgRgHeight);

        n selectTable = new n();
        selectTable.a(selectBgImg);
        float selectBgImgpadding = (maxWidth * 0.05f);
        selectTable.c(maxWidth * 0.15f, selectBgImgpadding, selectBgImgpadding, selectBgImgpadding);

        n statsTable = new n();
        TextureAtlas.AtlasRegion statsBgRg = assets.assetManager.a("atlas/game_back.atlas", TextureAtlas.class).findRegion("screen_led");
        bg = new j(new NinePatch(statsBgRg, 20, 20, 20, 20));
        statsTable.a(bg);

        FontFactory fontFactory = FontFactory.create(Fonts.robotoFont, 20).setOutline(0.1f, Color.WHITE).setShadow(0.3f, 0.3f, Color.BLACK);
        h.a_2 labelStyle = new h.a_2();
        labelStyle.a = fontFactory;
        labelStyle.b = Color.WHITE;

        FontFactory fontFactorybatter = FontFactory.create(Fonts.robotoFont, 16).setOutline(0.1f, Color.CYAN).setShadow(0.3f, 0.3f, Color.BLACK);
        h.a_2 labelStylebatter = new h.a_2();
        labelStylebatter.a = fontFactorybatter;
        labelStylebatter.b = Color.CYAN;

        float tableWidth;
        // Despite the names, lifeFull holds the empty heart and rgFull the filled heart.
        TextureRegion lifeFull = assets.commonAtlas.findRegion("icon_heart_empty");
        TextureAtlas.AtlasRegion rgFull = assets.commonAtlas.findRegion("icon_heart_fill");

        float imgHeight = fontFactorybatter.getLineHeight();
        float imgWidth = imgHeight * lifeFull.getRegionWidth() / lifeFull.getRegionHeight();
        tableWidth = imgWidth;

        n lifeTbl = new n();
        lifeTbl.a(new RoundRectBuilder(4f, 4f).setFillColor(Color.valueOf("ffffff99")).build());
        float lifeTblPadd = imgHeight * 0.2f;
        float lifeTblPadV = tableWidth * 0.5f;
        lifeTbl.c(lifeTblPadd, lifeTblPadV, lifeTblPadd, lifeTblPadV);
        e_2 lifeFImg1;
        e_2 lifeFImg2;
        // Lives map to hearts as follows: 0 or less gives two empty hearts, 1 gives filled then
        // empty, and 2 or more gives two filled hearts. Counts above 2 look the same as 2.
        if (lives > 0) {
            if (lives > 1) {
                lifeFImg2 = new e_2(rgFull);              //life full
            } else {
                lifeFImg2 = new e_2(lifeFull);
            }
            lifeFImg1 = new e_2(rgFull);
        } else {
            lifeFImg1 = new e_2(lifeFull);
            lifeFImg2 = new e_2(lifeFull);
        }

        lifeTbl.a(lifeFImg1).a(imgWidth).b(imgHeight).f();
        lifeTbl.a(lifeFImg2).a(imgWidth).b(imgHeight).f();
        statsTable.r();
        statsTable.a((b_2) lifeTbl).f().c().j();

        // The avatar slot is square at 30% of maxWidth, so 291.6 when maxWidth is 972.
        float imgtableWidth = (maxWidth * 30) / 100;
        float imgtableHeight = imgtableWidth;
        BackgroundActor roundImg1 = new BackgroundActor(Masks.getRoundedMask());
        // With no avatar URL, no texture is requested and the masked actor is added as is.
        if (GameState.userProfile.getAvatarUrl() != null) {
            ImageLoader.loadTexture(GameState.userProfile.getAvatarUrl(), roundImg1);
        }
        statsTable.a(roundImg1).a(imgtableWidth).b(imgtableHeight).i(imgtableWidth * 0.05f);

        n rsTable = new n();
        h rlb = new h("RUNS", labelStylebatter);
        rsTable.a((b_2) rlb).e().a(8);
        h color = new h(":", labelStylebatter);
        rsTable.a((b_2) color);
        h lb = new h(GameScreen.decryptScore(GameState.friendsData.getPitch()), labelStyle);
        rsTable.a(lb).e().a(16).j();

        h blb = new h("BALLS", labelStylebatter);
        rsTable.a((b_2) blb).e().a(8);
        color = new h(":", labelStylebatter);
        rsTable.a((b_2) color);
        // The decrypted ball count is always shown out of a fixed 60.
        lb = new h(GameScreen.decryptScore(GameState.friendsData.getVenue()) + "/60", labelStyle);
        rsTable.a(lb).e().a(16).j();

        h slb = new h("S/R", labelStylebatter);
        rsTable.a((b_2) slb).e().a(8);
        color = new h(":", labelStylebatter);
        rsTable.a((b_2) color);
        lb = new h("" + GameState.friendsData.getStrikeRate(), labelStyle);
        rsTable.a(lb).e().a(16);

        statsTable.a((b_2) rsTable).f().c();

        selectTable.a((b_2) statsTable).a((maxWidth * 90) / 100).h(selectBgImgpadding).j();


        //row 2
        TextureAtlas.AtlasRegion contestBgRg = uiAtlas.findRegion("bg_box");
        // The contest row table and the share table both use this same object, so anything set on
        // it affects both.
        bg = new j(new NinePatch(contestBgRg, 19, 19, 19, 19));
        ((j) bg).f(40);
        ((j) bg).e(40);

        FontFactory ldLabelFactory = FontFactory.create(Fonts.normalFont, 12);
        ldLabelFactory.setOutline(0.5f, Color.BLACK);
        ldLabelFactory.setShadow(0.4f, 0.4f, Color.BLACK);

        FontFactory labelFactory = FontFactory.create(Fonts.grobFont, 20);
        labelFactory.setOutline(0.1f, Color.BLACK);
        labelFactory.setShadow(0.2f, 0.2f, Color.BLACK);

        FontFactory contestFactory = FontFactory.create(Fonts.normalFont, 23);
        contestFactory.setOutline(0.25f, Color.BLACK);
        contestFactory.setShadow(0.1f, 0.1f, Color.BLACK);

        h.a_2 ldLabelStyle = new h.a_2();
        ldLabelStyle.a = ldLabelFactory;
        ldLabelStyle.b = Color.WHITE;

        h.a_2 labelStyleCntRank = new h.a_2();
        labelStyleCntRank.a = labelFactory;
        labelStyleCntRank.b = Color.WHITE;

        h.a_2 contestLabelStyle = new h.a_2();
        contestLabelStyle.a = contestFactory;
        contestLabelStyle.b = Color.WHITE;


        if (hourly) {
            n selectHourlyTable = new n();
            selectHourlyTable.a(bg);

            h label = new h("HOURLY", contestLabelStyle);
            selectHourlyTable.a(label).f().a(8);

            n hourlyRankTbl = new n();
            h hlb = new h("RANK", ldLabelStyle);
            hourlyRankTbl.a(hlb).j();

            h cntrnkLabel = new h("" + GameState.userProfile.getRank(), labelStyleCntRank);
            hourlyRankTbl.a(cntrnkLabel);

            selectHourlyTable.a((b_2) hourlyRankTbl);
            selectTable.a((b_2) selectHourlyTable).a(0.85f * maxWidth).g().j();
        } else if (luckyWheel) {
            n selectHourlyTable = new n();
            selectHourlyTable.a(bg);

            h label = new h("Lucky Wheel Contest", contestLabelStyle);
            selectHourlyTable.a(label).f().j();

            n hourlyRankTbl = new n();
            h hlb = new h("RANK", ldLabelStyle);
            hourlyRankTbl.a(hlb).j();
            // The rank comes from the primary entry, or from the fallback entry when the primary
            // is null. If both are null, only the "RANK" caption is shown.
            if (GameState.gameConfig.getLuckyWheelEntry() != null) {
                h cntrnkLabel = new h("" + GameState.gameConfig.getLuckyWheelEntry().getIndex(), labelStyleCntRank);
                hourlyRankTbl.a(cntrnkLabel);
            } else if (GameState.gameConfig.getLuckyWheelFallbackEntry() != null) {
                h cntrnkLabel = new h("" + GameState.gameConfig.getLuckyWheelFallbackEntry().getIndex(), labelStyleCntRank);
                hourlyRankTbl.a(cntrnkLabel);
            }

            selectHourlyTable.a((b_2) hourlyRankTbl);
            selectTable.a((b_2) selectHourlyTable).a(0.85f * maxWidth).g().j();

        } else {
            n selectDailyTable = new n();
            selectDailyTable.a(bg);

            h label = new h("DAILY", contestLabelStyle);
            selectDailyTable.a(label).f().a(8);

            n dailyRankTbl = new n();
            dailyRankTbl.b(metrics.density * 8);
            h dlb = new h("RANK", ldLabelStyle);
            dailyRankTbl.a(dlb).j();

            h cntrnkLabel = new h("" + GameState.userProfile.getDailyRank(), labelStyleCntRank);
            dailyRankTbl.a(cntrnkLabel);

            selectDailyTable.a((b_2) dailyRankTbl);
            selectTable.a((b_2) selectDailyTable).a((maxWidth * 90) / 100).g().j();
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
        com.badlogic.gdx.f.a.c.n bw1Img = ImageFactory.createImage(ok1, newButtonWidth, newButtonHeight);
        f_2 okButton = new f_2(bw1Img, bw1Img, bw1Img);
        okButton.a(new com.badlogic.gdx.f.a.c.e_2() {
            @Override
            public void a(com.badlogic.gdx.f.a.f_2 actor, float x, float y) {
                GameHelper.applyDefaultVolume();
                // Replay starts a fresh MatchScreen with a random id and flags interstitial ads.
                // It does not call close, so it skips the HomeScreen switch.
                if (!luckyWheel && !hourly) {
                    GameState.hasInterstitialAds = true;
                    game.setScreen(new MatchScreen(game, UUID.randomUUID().toString(), false, false));
                } else {
                    close();
                }
            }
        });

        final n sTable = new n();
        //share button
        n shareTable = new n();
        shareTable.a(bg);
        TextureRegion shareRG = uiAtlas.findRegion("share");
        float shareButtonWidth = (shareRG.getRegionWidth() * newButtonHeight) / shareRG.getRegionHeight();
        com.badlogic.gdx.f.a.c.n img3 = ImageFactory.createImage(shareRG, shareButtonWidth, newButtonHeight);
        f_2 shareButton = new f_2(img3, img3, img3);
        shareTable.a((b_2) shareButton).a(shareButtonWidth).b(newButtonHeight);

        sTable.r().f().h();
        sTable.a((b_2) okButton).a(newButtonWidth).b(newButtonHeight);
        sTable.a((b_2) shareTable).f().a(16).h();

        // the share handling listens on the share button alone, so ok and replay do not share
        shareButton.a(new com.badlogic.gdx.f.a.c.e_2() {
            @Override
            public void a(com.badlogic.gdx.f.a.f_2 actor, float x, float y) {
                GameHelper.applyDefaultVolume();
                // Write permission is requested first whenever it is missing, whether or not share
                // access is already granted. Share access is only requested once write permission
                // is held.
                if(resources.isVideoReady() && resources.isNetworkAvailable()) {
                    saveScreenshot();
                } else if (resources.isVideoReady() && !resources.isNetworkAvailable()) {
                    resources.requestUserInfo(createStyle());
                } else if(!resources.isVideoReady() && resources.isNetworkAvailable()) {
                    resources.requestToken(createStyle());
                } else {
                    resources.requestToken(createStyle());
                }
            }
        });

        selectTable.a((b_2) sTable).a((maxWidth * 90) / 100).f(selectBgImgpadding);


        n logoTable = new n();
        TextureRegion logo = uiAtlas.findRegion("logo_end");
        float logoWidth = (maxWidth * 40) / 100;
        float logoHeight = (logo.getRegionHeight() * logoWidth) / logo.getRegionWidth();
        logoTable.W();
        logoTable.a(new e_2(logo)).a(logoWidth).b(logoHeight).f(selectBgRgHeight * 0.05f);

        n contTlb = new n();
        contTlb.a((b_2) selectTable).f(0.9f * logoHeight).g(metrics.screenWidth * 0.04f).i(metrics.screenWidth * 0.04f);

        TextureRegion closeImg = buttonAtlas.findRegion("btn_close");
        // The close button scales from the full screen width rather than maxWidth.
        float closeW = metrics.screenWidth * 0.15f;
        float closeH = (closeW * closeImg.getRegionHeight()) / closeImg.getRegionWidth();
        com.badlogic.gdx.f.a.c.n closeImage = ImageFactory.createImage(closeImg, closeW, closeH);
        f_2 closeBtn = new f_2(closeImage, closeImage, closeImage);
        closeBtn.a(new com.badlogic.gdx.f.a.c.e_2() {
            @Override
            public void a(com.badlogic.gdx.f.a.f_2 actor, float x, float y) {
                GameHelper.applyDefaultVolume();
                close();
            }
        });
        n crossTable = new n();
        crossTable.W().a_();
        crossTable.a((b_2) closeBtn).a(closeW).b(closeH).f(logoHeight * 0.8f);

        n allIn1Table = getContentTable();
        m table = new m();
        table.a((b_2) contTlb);
        table.a((b_2) logoTable);
        table.a((b_2) crossTable);

        allIn1Table.a((b_2) table);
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

    private ResultCallback<String> createStyle() {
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
        byte[] pixels = ScreenUtils.getFrameBufferPixels(0, 0, Gdx.graphics.d(), Gdx.graphics.e(), true);
        // force every pixel fully opaque
        for (int i = 4; i <= pixels.length; i += 4) {
            pixels[i - 1] = (byte) 255;
        }

        Pixmap p = new Pixmap(Gdx.graphics.d(), Gdx.graphics.e(), Pixmap.Format.RGBA8888);
        BufferUtils.copy(pixels, 0, p.getPixels(), pixels.length);
        // Every save writes to the same fixed path.
        try {
            PixmapIO.writePNG(Gdx.files.c("/Download/screenshot.png"), p);
        } finally {
            p.dispose();
        }

        // An interstitial is shown after every successful save.
        game.screenManager.showInterstitial();
    }
}
