package best.cricket.game.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Timer;

import java.util.UUID;

import best.cricket.game.core.Assets;
import best.cricket.game.core.GameHelper;
import best.cricket.game.core.ResultCallback;
import best.cricket.game.core.RoundRectBuilder;
import best.cricket.game.core.ScreenMetrics;
import best.cricket.game.core.SettingsStore;
import best.cricket.game.core.actors.ImageFactory;
import best.cricket.game.core.text.FontFactory;
import best.cricket.game.core.text.Fonts;
import best.cricket.game.data.GameState;
import best.cricket.game.network.GameApi;
import best.cricket.game.screen.BaseMenu;
import best.cricket.game.screen.BaseScreen;
import best.cricket.game.screen.SpinWheel;
import best.cricket.game.screen2.HomeScreen;
import best.cricket.game.screen2.MatchScreen;

/**
 * Dialog with two layouts chosen in layoutUi by GameState.gameConfig.getSpinCount(): a spinnable
 * wheel when spins remain, or a contest card with an entry or leaderboard button otherwise.
 */
public class WheelContestDialog extends BaseMenu {
    private Assets assets;
    private TextureAtlas homeAtlas;
    private TextureAtlas commonAtlas;
    private TextureAtlas wheelAtlas;

    private com.badlogic.gdx.f.a.b.n wheelTable;
    private com.badlogic.gdx.f.a.b.n contentTable;

    private SpinWheel wheel;

    private ScreenMetrics screenSize;
    // for loading dialog
    private ProcessingDialog loadingDialog;
    /**
     * enterSuccess is set only after enterContest succeeds. spinSuccess and spinFailed are written
     * by the spinWheel callbacks and read by the polling thread in waitForSpinResult.
     */
    public boolean enterSuccess;
    public volatile boolean spinSuccess;
    public volatile boolean spinFailed;

    public WheelContestDialog (BaseScreen parent) {
        super(parent);
        showBackButton (true);
    }

    @Override
    public void buildUi() {
        screenSize =ScreenMetrics.getInstance();
        assets = Assets.getInstance();
        commonAtlas = assets.commonAtlas;
        homeAtlas = assets.createAtlas("home","textures/atlas/home.atlas");
        wheelAtlas = assets.createAtlas("wheel","textures/atlas/wheel.atlas");

        com.badlogic.gdx.f.a.c.n bg = ImageFactory.createImage (assets.skyBackground,screenSize.screenWidth, screenSize.screenHeight);
        a (bg);
    }

    @Override
    public void layoutUi() {

        TextureRegion t = homeAtlas.findRegion("bg_dialog");

        // Most sizes derive from this width. For example, a 1000 px screen gives 920 for
        // dialogWidth, 736 for spinW and 782 for wrap.
        float dialogWidth = screenSize.screenWidth*0.92f;
        t.getRegionHeight();
        t.getRegionWidth();
        com.badlogic.gdx.f.a.c.j dialogBg = new com.badlogic.gdx.f.a.c.j (new NinePatch (t,64,64,64,64));

        dialogBg.e(dialogWidth);
        dialogBg.f(100);

        TextureAtlas.AtlasRegion np  = homeAtlas.findRegion("bg_title");
        com.badlogic.gdx.f.a.c.j title = new com.badlogic.gdx.f.a.c.j (new NinePatch (np,40,40,0,0));

        com.badlogic.gdx.f.a.c.j box  = new com.badlogic.gdx.f.a.c.j (new NinePatch (homeAtlas.findRegion("bg_box"),10,10,10,10));
        box.e(40);
        box.f(40);

        com.badlogic.gdx.f.a.b.n root = o();
        root.W();

        wheelTable =new com.badlogic.gdx.f.a.b.n();
        contentTable =new com.badlogic.gdx.f.a.b.n();

        TextureRegion backIconTex = commonAtlas.findRegion("icon_back");
        float backHeight = screenSize.screenHeight*0.05f;
        float backWidth = backIconTex.getRegionWidth()*backHeight/backIconTex.getRegionHeight();
        com.badlogic.gdx.f.a.c.n backImg = ImageFactory.createPositionedImage(backIconTex, backWidth, backHeight);
        com.badlogic.gdx.f.a.b.f_2 backBtn = new com.badlogic.gdx.f.a.b.f_2(backImg);
        backBtn.a(new com.badlogic.gdx.f.a.c.e_2() {
            @Override
            public void a (com.badlogic.gdx.f.a.f_2 event, float x, float y) {
                GameHelper.applyDefaultVolume();
                WheelContestDialog.this.c();
            }
        });
        contentTable.a(backBtn).a(backWidth).b(backHeight).f().a(8);

        FontFactory normalBold = FontFactory.create(Fonts.robotoFont,14)
                .withBorder(0.1f, Color.BLACK);
          TextureRegion infoTex = commonAtlas.findRegion("btn_info");

            com.badlogic.gdx.f.a.b.p.a_2 style = new com.badlogic.gdx.f.a.b.p.a_2();
            style.s = normalBold;
            style.t = Color.WHITE;
            style.u = Color.LIGHT_GRAY;
          style.a=new RoundRectBuilder(20, 20)
              .setFillColor(Color.GOLDENROD)
              .setBorder(2, Color.GRAY)
              .setCornerRadius(8)
              .build();
            com.badlogic.gdx.f.a.b.p resultsButton = new com.badlogic.gdx.f.a.b.p("Results", style);
            resultsButton.a(new com.badlogic.gdx.f.a.c.e_2() {
                @Override
                public void a (com.badlogic.gdx.f.a.f_2 event, float x, float y) {
                    GameHelper.applyDefaultVolume();
                     resources.requestPermissions();
                }
            });
            com.badlogic.gdx.f.a.b.n buttons = new com.badlogic.gdx.f.a.b.n();
        wheelTable.a(contentTable).e().b();
        com.badlogic.gdx.f.a.b.h.a_2 labelStyle = new com.badlogic.gdx.f.a.b.h.a_2();

        FontFactory labelFont = FontFactory.create(Fonts.grobFont, 20);
        labelFont.withBorder(0.25f, Color.BLACK);
        labelFont.withShadow(0.1f,0.1f,Color.BLACK);
        labelStyle.a=labelFont;
        labelStyle.b=Color.WHITE;
        float iconWidth=labelFont.getLineHeight()*1.5f;

        com.badlogic.gdx.f.a.c.n labelIcon = new com.badlogic.gdx.f.a.c.n(wheelAtlas.findRegion ("bg_label"));
        com.badlogic.gdx.f.a.c.n iconBg = new com.badlogic.gdx.f.a.c.n(wheelAtlas.findRegion ("bg_icon"));

        com.badlogic.gdx.f.a.b.n lifeTable = new com.badlogic.gdx.f.a.b.n();
        // lifeLabel goes into cardLife, the card shown in the buttons row while a spin runs.
        // onLifeWon updates this label. Its text must stay a plain integer because onLifeWon
        // parses it back.
        com.badlogic.gdx.f.a.b.h lifeLabel = new com.badlogic.gdx.f.a.b.h ("" +  GameState.userProfile.getLives(), labelStyle);
        lifeTable.a(lifeLabel);
        com.badlogic.gdx.f.a.b.n lifeCard = new com.badlogic.gdx.f.a.b.n();
        // A second label with the same count, placed in the tappable card kept in contentTable.
        com.badlogic.gdx.f.a.b.h l = new com.badlogic.gdx.f.a.b.h ("" +  GameState.userProfile.getLives(), labelStyle);
        lifeCard.a(l);

        TextureAtlas.AtlasRegion heartTex  = assets.commonAtlas.findRegion("icon_heart_fill");
        com.badlogic.gdx.f.a.b.m cardLife = buildIconButton(iconWidth, labelIcon,iconBg,heartTex, lifeTable);

        com.badlogic.gdx.f.a.b.m lifeCardTouchable = buildIconButton(iconWidth, labelIcon,iconBg,
                assets.commonAtlas.findRegion("icon_heart_fill"), lifeCard);
        lifeCardTouchable.a(com.badlogic.gdx.f.a.i.enabled);
        lifeCardTouchable.a(new com.badlogic.gdx.f.a.c.e_2() {
            @Override
            public void a (com.badlogic.gdx.f.a.f_2 event, float x, float y) {
                GameHelper.applyDefaultVolume();
                // Without a network the shop is never requested, and NetworkErrorDialog is shown
                // instead.
                if(resources.isInterstitialReady()) {
                    ProcessingDialog pd = new ProcessingDialog(screen, "Please wait..");
                    pd.a(WheelContestDialog.this.y());
                    GameApi gameApi = new GameApi(game);

                    gameApi.fetchProducts("LIFE", new ResultCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            pd.c();
                            Gdx.app.a(new Runnable() {
                                @Override
                                public void run() {
                                   new ShopScreen (screen).a(WheelContestDialog.this.y());
                                }
                            });

                        }

                        @Override
                        public void onFailure(String result) {
                            pd.c();
                            resources.showToast("Please check your internet.");
                        }

                        @Override
                        public void onError(String result) {
                            pd.c();
                            resources.showToast("Server error.");
                        }

                    });
                }else{
                    new NetworkErrorDialog(screen).a(WheelContestDialog.this.y());
                }
            }
        });


        contentTable.a(lifeCardTouchable).f();
        contentTable.a(resultsButton).f().a(16);
        com.badlogic.gdx.f.a.b.n walletTable = new com.badlogic.gdx.f.a.b.n();

        // Wallet coins override plain coins when present. For example, coins 50 and wallet coins
        // 20 show "20". With neither set, the label shows "0".
        int coin;
        if(!GameState.userProfile.isPaytmUser())
            coin=0;
        else
            coin=GameState.userProfile.getPaytmCash();
        if(!GameState.userProfile.isPaypalUser())
            coin=coin;
        else
            coin=GameState.userProfile.getPaypalCash();
        com.badlogic.gdx.f.a.b.h.a_2 labelStyle2 = new com.badlogic.gdx.f.a.b.h.a_2();
        labelStyle2.a=labelFont;
        labelStyle2.b=Color.CYAN;

        // The text starts as a decimal integer so onCashWon can parse and add to it.
        com.badlogic.gdx.f.a.b.h walletLabel  = new com.badlogic.gdx.f.a.b.h (""+coin, labelStyle2);
        walletTable.a(walletLabel).i(4*ScreenMetrics.getInstance().density);
        com.badlogic.gdx.f.a.b.m walletBtn = buildIconButton(iconWidth, labelIcon,iconBg,assets.commonAtlas.findRegion("icon_wallet"), walletTable);
        buttons.a(cardLife).f().a(8).i();
        buttons.a(walletBtn).f().a(16).i();
        root.a(wheelTable)
                .e(screenSize.screenWidth*0.01f)
                .b(iconWidth*1.6f)
                .f().c().j();

        com.badlogic.gdx.f.a.b.h.a_2 menuStyleTitle = new com.badlogic.gdx.f.a.b.h.a_2();
        FontFactory titleFont = FontFactory.create (Fonts.gameFont,28);
        titleFont.withBorder(0.25f, Color.BLACK);
        titleFont.withShadow(0.1f, 0.1f, Color.BLACK);

        menuStyleTitle.a=titleFont;
        menuStyleTitle.b=Color.WHITE;

        com.badlogic.gdx.f.a.b.h titleLabel = new com.badlogic.gdx.f.a.b.h ("WHEEL  CONTEST",menuStyleTitle);

        com.badlogic.gdx.f.a.b.n spinStack = new com.badlogic.gdx.f.a.b.n();
        float spinW=dialogWidth*0.8f;
        float spinH=menuStyleTitle.a.getLineHeight()*2f;

        com.badlogic.gdx.f.a.b.m spinCard = buildWheelPanel(dialogBg, title, titleLabel, spinStack, spinW,spinH);

        // The spin layout is used only while the configured spin count is positive.
        if(GameState.gameConfig.getSpinCount()>0){

            com.badlogic.gdx.f.a.b.n table = new com.badlogic.gdx.f.a.b.n();

            com.badlogic.gdx.f.a.b.h.a_2 textStyle = new com.badlogic.gdx.f.a.b.h.a_2();
            textStyle.a=FontFactory.create (Fonts.normalFont,18)
                    .withBorder(0.05f, Color.BLACK);

            textStyle.b=Color.WHITE;
            com.badlogic.gdx.f.a.b.n inner = new com.badlogic.gdx.f.a.b.n();
            inner.a(box);
            inner.b(dialogWidth*0.02f);

            // Every prize outcome ends in waitForSpinResult, so the wheel result is reconciled
            // with the server response before the layout is rebuilt.
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    waitForSpinResult();
                }
            };

            wheel = new SpinWheel(wheelAtlas, spinW, false, true){
                @Override
                public void onLifeWon(int amount) {
                    // The new count is computed from the label, not from userProfile. For example,
                    // "3" plus amount 2 shows "5". Non-numeric label text would make parseInt
                    // throw.
                    String s = lifeLabel.c().toString();
                    int val = Integer.parseInt(s);
                    int updatedLives = val +  amount;
                    lifeLabel.a(""+updatedLives);
                    // Unlike onSpinDone, which runs r at once, the prize paths pass r through ao.b
                    // with 0.5f. The updated count is therefore set before waiting starts.
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            Gdx.app.a(r);
                        }
                    }, 0.5f);
                }

                @Override
                public void onSpinDone() {
                    r.run();
                }

                @Override
                public void onCashWon(int amount) {
                    String s = walletLabel.c().toString();
                    int val = Integer.parseInt(s);
                    int updatedCoins = val + amount;
                    walletLabel.a(""+updatedCoins);
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            Gdx.app.a(r);
                        }
                    }, 0.5f);
                }

               // While the wheel spins, the life and wallet cards in buttons are added to
               // wheelTable, so prize updates to lifeLabel and walletLabel can be seen.
               // waitForSpinResult adds contentTable back after a successful spin.
               @Override
               public void startSpin(){
                   super.startSpin();
                   wheelTable.x();
                   wheelTable.a(buttons).e().b();
                }
            };
            wheel.removeSpinListener();

            inner.a(wheel).j();

            table.a(inner).f().j();
            spinStack.a(inner);


            FontFactory spinFont = FontFactory.create(Fonts.robotoFont, 20)
                    .withBorder(0.1f, Color.BLACK);
            TextureRegion spinIconTex = commonAtlas.findRegion("btn_spin");
            float spinButtonHeight = spinFont.getLineHeight() *2;
            float spinButtonWidth = spinIconTex.getRegionWidth()*spinButtonHeight/spinIconTex.getRegionHeight();
            com.badlogic.gdx.f.a.c.n spinImg = ImageFactory.createPositionedImage(spinIconTex, spinButtonWidth, spinButtonHeight);
            spinImg.e(3*spinButtonHeight);

            float spinPadding=spinButtonHeight*1.2f;

            spinImg.a (spinPadding);
            spinImg.b (spinPadding);
            com.badlogic.gdx.f.a.b.p.a_2 spinStyle = new com.badlogic.gdx.f.a.b.p.a_2();
            spinStyle.s = spinFont;
            spinStyle.t = Color.WHITE;

            spinStyle.a = spinImg;
            com.badlogic.gdx.f.a.b.p spinButton = new com.badlogic.gdx.f.a.b.p("SPIN", spinStyle);
            spinButton.d(true);
            spinButton.af();
            spinButton.f(spinButton.G() / 2, spinButton.H() / 2);
            spinButton.b(spinAction());
            spinButton.a(new com.badlogic.gdx.f.a.c.e_2(){
                @Override
                public void a (com.badlogic.gdx.f.a.f_2 event, float x, float y) {
                    GameHelper.applyDefaultVolume();
                    wheel.startSpin();
                    spinButton.b(false);
                    // Both flags are cleared before the request is sent. waitForSpinResult would
                    // otherwise react to the outcome of an earlier spin.
                    spinSuccess=false;
                    spinFailed=false;

                    GameApi gameApi = new GameApi(game);
                    // The spin id is sent as a decimal string.
                    gameApi.fetchLuckyWheelResult(GameState.gameConfig.getSpinId()+"", new ResultCallback<String>() {

                        @Override
                        public void onSuccess(String result) {
                           // This flag alone lets the polling thread finish the success path. The
                           // top bar is rebuilt only when game.h() is a HomeScreen.
                           spinSuccess=true;
                            if(game.h() instanceof HomeScreen) {
                                HomeScreen hs = (HomeScreen) game.h();
                                hs.rebuildTopBar();
                            }

                         }

                        @Override
                        public void onFailure(String result) {
                            // spinFailed ends the polling loop without running its success branch;
                            // the loop then closes only the loading dialog.
                            spinFailed=true;
                            WheelContestDialog.this.c();
                            resources.showToast("Please check your internet");
                        }

                        @Override
                        public void onError(String result) {
                            spinFailed=true;
                            WheelContestDialog.this.c();
                            resources.showToast("Server error");
                        }

                    });
                }
            });

            float wrap = dialogWidth * 0.85f;
            com.badlogic.gdx.f.a.b.h middleLabel = new com.badlogic.gdx.f.a.b.h (GameState.gameConfig.getDescription(), textStyle);
            middleLabel.a(1);
            middleLabel.a(true);

            inner.a(middleLabel)
                        .a( wrap)
                        .f(8*ScreenMetrics.getInstance().density)
                        .h(8*ScreenMetrics.getInstance().density)
                        .j();

            // The prize the wheel stops on comes from gameConfig's index and value, set before the
            // spin button is added.
            wheel.selectPrize(GameState.gameConfig.getSpinMessage(), GameState.gameConfig.getSpinReward());

            inner.a(spinButton).j();
        }else{

            com.badlogic.gdx.f.a.b.n table = new com.badlogic.gdx.f.a.b.n();
            table.a(box);

            // The else branch has no spin. startSpin and onSpinDone are overridden as no-ops, and
            // the wheel only carries the action given below.
            wheel =  new SpinWheel (wheelAtlas,dialogWidth*0.75f, false, true){
                @Override
                public void onCashWon(int amount) {
                    wheelTable.x();
                    wheelTable.a(contentTable).e().b();
                }
                @Override
                public void onLifeWon(int amount) {
                    wheelTable.x();
                    wheelTable.a(contentTable).e().b();
                }

                @Override
                public void startSpin() {

                }

                @Override
                public void onSpinDone() {

                }
            };
            wheel.a(com.badlogic.gdx.f.a.a.a_2
                .a(-1,com.badlogic.gdx.f.a.a.a_2.a(-30, 2f, Interpolation.smooth)));
            table.a(wheel).f().j();
            com.badlogic.gdx.f.a.b.m cardStack =new com.badlogic.gdx.f.a.b.m();
            cardStack.a(table);

            com.badlogic.gdx.f.a.b.n infoTable = new com.badlogic.gdx.f.a.b.n();
            infoTable.Y().a_();
            float infoWidth = dialogWidth*0.10f;
            float infoHeight = infoTex.getRegionHeight()*infoWidth/infoTex.getRegionWidth();
            com.badlogic.gdx.f.a.c.n infoImg = ImageFactory.createPositionedImage(infoTex, infoWidth, infoHeight);
            com.badlogic.gdx.f.a.b.f_2 infoBtn = new com.badlogic.gdx.f.a.b.f_2(infoImg,infoImg,infoImg);

            infoBtn.a(new com.badlogic.gdx.f.a.c.e_2() {
                @Override
                public void a (com.badlogic.gdx.f.a.f_2 event, float x, float y) {
                    GameHelper.applyDefaultVolume();
                    new RulesDialog(screen, GameState.gameConfig.getRules()).a(WheelContestDialog.this.y());
                }
            });
            infoTable.a(infoBtn).a(infoWidth).b(infoHeight).e(infoWidth*0.1f);
            cardStack.a (infoTable);
            spinStack.a(cardStack).a(dialogWidth*0.85f).f(16*ScreenMetrics.getInstance().density)
                .h(16*ScreenMetrics.getInstance().density)
                .j();


            com.badlogic.gdx.f.a.c.j greenBtnBg = new com.badlogic.gdx.f.a.c.j(new NinePatch(commonAtlas.findRegion("btn_green"),
                    54, 54,54,54));
            greenBtnBg.f(60);
            greenBtnBg.e(60);
            com.badlogic.gdx.f.a.c.j yellowBtnBg = new com.badlogic.gdx.f.a.c.j(new NinePatch(commonAtlas.findRegion("btn_yellow"),
                    54, 54,54,54));
            yellowBtnBg.f(60);
            yellowBtnBg.e(60);
            com.badlogic.gdx.f.a.b.h.a_2 buttonLabelStyle = new com.badlogic.gdx.f.a.b.h.a_2();

            buttonLabelStyle.a=normalBold;
            buttonLabelStyle.b=Color.WHITE;
            com.badlogic.gdx.f.a.b.p.a_2 buttonStyleDc = new com.badlogic.gdx.f.a.b.p.a_2();
            buttonStyleDc.s = normalBold;
            buttonStyleDc.t = Color.WHITE;
            buttonStyleDc.a = yellowBtnBg;

            TextureRegion bgProg = commonAtlas .findRegion ("progress_bg");
            TextureAtlas.AtlasRegion prog = commonAtlas .findRegion ("progress_fill");

            // barHeight is computed for spinW width. The bar is laid out at dialogWidth*0.8f,
            // which is the same width, so the background's ratio holds.
            float barHeight = bgProg.getRegionHeight() * spinW / bgProg.getRegionWidth();

        final PlayerCountBar bar = new PlayerCountBar (bgProg, prog);
      spinStack.a(bar).a(dialogWidth*0.8f).b(barHeight).h(20*ScreenMetrics.getInstance().density).j();

            com.badlogic.gdx.f.a.b.n joinButton = new com.badlogic.gdx.f.a.b.n();
            joinButton.d(true);
            joinButton.a(greenBtnBg);
            TextureRegion heart = commonAtlas .findRegion ("icon_heart_fill");
            float textHeight2 = normalBold.getLineHeight();
            float iconWidth2 = heart.getRegionWidth()*textHeight2/heart.getRegionHeight();
            // String.matches needs the whole status to match the pattern. "ENTER" passes, while
            // "ENTERED" or "enter" fall to the Leaderboard label. A null status would throw here.
            if(GameState.gameConfig.getStatus().matches("ENTER")){
                com.badlogic.gdx.f.a.b.h l2 = new com.badlogic.gdx.f.a.b.h ("Entry "+GameState.gameConfig.getEntryFee(), buttonLabelStyle);
                joinButton.a(l2);
                com.badlogic.gdx.f.a.b.e_2 img = new com.badlogic.gdx.f.a.b.e_2 (heart);
                joinButton.a(img).a(iconWidth2).b(textHeight2)
                        .g(iconWidth2*0.2f);
            }else{
                com.badlogic.gdx.f.a.b.h l2 = new com.badlogic.gdx.f.a.b.h ("Leaderboard", buttonLabelStyle);
                joinButton.a(l2);
            }

            joinButton.af();
            joinButton.f(joinButton.G() / 2, joinButton.H() / 2);
            joinButton.b(spinAction());
            joinButton.a(com.badlogic.gdx.f.a.i.enabled);
            joinButton.a(new com.badlogic.gdx.f.a.c.e_2(){
                @Override
                public void a (com.badlogic.gdx.f.a.f_2 event, float x, float y) {
                    GameHelper.applyDefaultVolume();
                    if(GameState.gameConfig.getStatus().matches("ENTER")){
                        // The flag is cleared on every entry tap. createStyle sets it true only on
                        // the path that opens the shop for lives.
                        GameState.isLuckyWheelEnabled =false;
                        createStyle();
                    }else{
                      resources.showScreen(WheelContestDialog.this);
                    }
                }
            });
            // isCashContestActive, set by LeagueDialog2 while the last league is still playing, is
            // consumed the first time a layout reads it. A later refresh() shows only the join button.
            if(!GameState.isCashContestActive){
                spinStack.a(joinButton).j();
            }else{
                GameState.isCashContestActive =false;
                com.badlogic.gdx.f.a.b.p liveButton1 = new com.badlogic.gdx.f.a.b.p("LIVE", buttonStyleDc);
                com.badlogic.gdx.f.a.b.n t2 = new com.badlogic.gdx.f.a.b.n();
                t2.a(joinButton)
                    .f()
                    .a(8);
                t2.a(liveButton1).f().a(16);

                liveButton1.a(new com.badlogic.gdx.f.a.c.e_2(){
                    @Override
                    public void a (com.badlogic.gdx.f.a.f_2 event, float x, float y) {
                        GameHelper.applyDefaultVolume();
                        // This leaderboard is opened for the previous day of year and previous
                        // bucket stored in SettingsStore, not the current ones.
                        resources.showScreenAt(WheelContestDialog.this,SettingsStore.getInstance().getPreviousDayOfYear(),
                            SettingsStore.getInstance().getPreviousBucket());
                    }
                });
                spinStack.a(t2).a(spinW).j();
            }

            com.badlogic.gdx.f.a.b.h.a_2 middleLabelStyle = new com.badlogic.gdx.f.a.b.h.a_2();
            middleLabelStyle.a=FontFactory.create (Fonts.normalFont,12);
            middleLabelStyle.b=Color.WHITE;

            float wrap = dialogWidth*0.85f;
            com.badlogic.gdx.f.a.b.h middleLabel = new com.badlogic.gdx.f.a.b.h (GameState.gameConfig.getDescription(), middleLabelStyle);
            middleLabel.a(1);
            middleLabel.a(true);

            spinStack.a(middleLabel)
                    .a( wrap)
                    .f(16*ScreenMetrics.getInstance().density)
                    .h(16*ScreenMetrics.getInstance().density)
                    .j();

        }


        root.a(spinCard).a(dialogWidth).c().f(screenSize.screenHeight*0.01f).j();
    }

    /**
     * Entry flow. It checks the network, shows a loading dialog, then enters the contest when
     * lives cover the fee, or opens the shop to buy lives.
     */
    private void createStyle(){
        if(resources.isInterstitialReady()){
            this.loadingDialog = new ProcessingDialog (screen, "Please wait..");
            this.loadingDialog.a(y());
            // Lives equal to the fee are enough. For example, 5 lives with a fee of 5 enter the
            // contest, and 4 lives go to the shop.
            if(GameState.gameConfig!=null && GameState.userProfile.getLives()>= GameState.gameConfig.getEntryFee()){
                // A fresh random key is used for each attempt. The same key goes to enterContest
                // and MatchScreen, so the match is tied to this entry.
                String key = UUID.randomUUID().toString();
                GameApi gameApi = new GameApi(game);
                gameApi.participateLuckyWheel(key,false, new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        loadingDialog.c();
                        // enterSuccess is set before MatchScreen is created, and it is never
                        // cleared in this class.
                        enterSuccess = true;
                        Gdx.app.a(new Runnable() {
                            @Override
                            public void run() {
                                game.setScreen(new MatchScreen(game, key, false, true));

                            }
                        });

                    }

                    @Override
                    public void onFailure(String data) {
                        loadingDialog.c();
                        resources.showToast("Please check your internet.");
                    }

                    @Override
                    public void onError(String data) {
                        loadingDialog.c();
                        resources.showToast("Server error..");
                    }
                });

            }else{
                if(resources.isInterstitialReady()){
                    GameState.isLuckyWheelEnabled = true;
                    GameApi gameApi = new GameApi(game);

                    gameApi.fetchProducts("LIFE", new ResultCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            loadingDialog.c();
                            Gdx.app.a(new Runnable() {
                                @Override
                                public void run() {
                                   new ShopScreen (screen).a(WheelContestDialog.this.y());
                                }
                            });

                        }

                        @Override
                        public void onFailure(String result) {
                            loadingDialog.c();
                            resources.showToast("Please check your internet.");
                        }

                        @Override
                        public void onError(String result) {
                            loadingDialog.c();
                            resources.showToast("Server error.");
                        }

                    });
                }else{
                    new NetworkErrorDialog(screen).a(y());
                }

            }
        }else{
            new NetworkErrorDialog(screen).a(y());
        }
    }
    /**
     * layoutUi creates new widgets and re-reads GameState each time. Counts, status and the player
     * bar reflect the current data only after this call.
     */
    public void refresh(){
        o().x();
        layoutUi();
    }

    /**
     * LeagueDialog2 calls this from the Android thread when the current league is full and no
     * entry is still playing. The contest is over, so this dialog closes; LeagueDialog2's dismiss
     * then reloads the contest on the home screen.
     */
    public void onLeagueFull(){
        Gdx.app.a(new Runnable() {
            @Override
            public void run() {
                WheelContestDialog.this.c();
            }
        });
    }

    @Override
    public com.badlogic.gdx.f.a.b.d_2 a (com.badlogic.gdx.f.a.h stage) {
        com.badlogic.gdx.f.a.b.d_2 dlg =super.a (stage);
        // The flag is cleared before the tutorial opens, so it appears at most once across
        // openings.
        if(SettingsStore.getInstance().isShowTutorial()) {
            SettingsStore.getInstance().setShowTutorial(false);
            TutorialDialog dialog = new TutorialDialog(screen);
            dialog.a(y());
        }

        return dlg;
    }
    private com.badlogic.gdx.f.a.b.m buildWheelPanel (com.badlogic.gdx.f.a.c.j dialogBg, com.badlogic.gdx.f.a.c.j title, com.badlogic.gdx.f.a.b.h titleLabel,
                                     com.badlogic.gdx.f.a.b.n stack, float spinW, float spinH) {
        com.badlogic.gdx.f.a.b.m table = new com.badlogic.gdx.f.a.b.m();
        com.badlogic.gdx.f.a.b.n tab = new com.badlogic.gdx.f.a.b.n();
        stack.a(dialogBg);
        tab.a(stack).f().c().f(0.35f*spinH);
        stack.c(0.67f*spinH, 5*ScreenMetrics.getInstance().density,
                10*ScreenMetrics.getInstance().density, 5*ScreenMetrics.getInstance().density);

        com.badlogic.gdx.f.a.b.n titleTable = new com.badlogic.gdx.f.a.b.n();
        titleTable.W();
        com.badlogic.gdx.f.a.b.n t1 = new com.badlogic.gdx.f.a.b.n();
        t1.a(title);
        t1.a(titleLabel).a(1);
        titleTable.a(t1).a(spinW).b(spinH);

        table.a(tab);
        table.a(titleTable);

        return table;
    }

    /**
     * buttonBg is sized to textHeight and iconBg to 1.3 times that. For example, 30 gives an icon
     * background height of 39 and a heart height of 23.4, which is 0.6 of 39.
     */
    private com.badlogic.gdx.f.a.b.m buildIconButton (float textHeight, com.badlogic.gdx.f.a.c.n buttonBg, com.badlogic.gdx.f.a.c.n iconBg,
                                     TextureRegion heart, com.badlogic.gdx.f.a.b.n content) {
        TextureRegion r = buttonBg.h();

        float width = textHeight * r.getRegionWidth() / r.getRegionHeight();
        buttonBg.e(width);
        buttonBg.f(textHeight);

        r = iconBg.h();
        float scale = 1.3f;
        textHeight = textHeight * scale;
        width = textHeight * r.getRegionWidth() / r.getRegionHeight();
        iconBg.e(width);
        iconBg.f(textHeight);
        com.badlogic.gdx.f.a.b.n lifeTable = new com.badlogic.gdx.f.a.b.n();

        // block to be drawn in left (label -> font)
        content.a(buttonBg);
        // This offset uses the icon background's width, not the label background's, because width
        // was reassigned above.
        content.d(width*0.4f);
        lifeTable.a(content).g(width*0.7f);

        //block to be drawn on the right (icon)
        com.badlogic.gdx.f.a.b.n stackInner = new com.badlogic.gdx.f.a.b.n();
        stackInner.X();
        com.badlogic.gdx.f.a.b.n t3 = new com.badlogic.gdx.f.a.b.n();
        t3.a(iconBg);
        t3.p(textHeight*0.08f);
        stackInner.a(t3);
        float prizeHeight = textHeight * 0.6f;
        float prizeWidth = heart.getRegionWidth()* prizeHeight / heart.getRegionHeight();
        com.badlogic.gdx.f.a.b.e_2 heartImg = new com.badlogic.gdx.f.a.b.e_2(heart);
        t3.a(heartImg).a(prizeWidth).b(prizeHeight);

        com.badlogic.gdx.f.a.b.m button = new com.badlogic.gdx.f.a.b.m();
        button.a(lifeTable);
        button.a(stackInner);
        return button;
    }
    /**
     * Pulse action shared by the spin and join buttons. Its two steps take 0.78f and 0.22f, which
     * is 1.0 together.
     */
    private com.badlogic.gdx.f.a.a_2 spinAction() {
        return com.badlogic.gdx.f.a.a.a_2.a(-1,
                com.badlogic.gdx.f.a.a.a_2.a (com.badlogic.gdx.f.a.a.a_2.a(1.05f, 1.05f, 0.78f, Interpolation.elastic),
                        com.badlogic.gdx.f.a.a.a_2.a(1, 1, .22f, Interpolation.smooth))
        );
    }

    /**
     * wheel is assigned in both branches of layoutUi, so it is non-null once layoutUi has run. The
     * burst is drawn after the dialog so it sits on top.
     */
    @Override
    public void a(Batch batch, float parentAlpha) {
        super.a(batch,parentAlpha);
        wheel.drawBurst (batch, parentAlpha);
    }
    /**
     * Progress bar fill showing joined versus maximum players, animated in over `duration`
     * seconds.
     */
    private class ProgressFill extends com.badlogic.gdx.f.a.b.e_2 {
        private Rectangle bounds = new Rectangle();
        private Rectangle transformedBounds = new Rectangle();
        private TextureRegion r;
        private float progress = 0;
        private float duration = 3;
        private float elapsed = 0;

        public ProgressFill(TextureRegion bgRegion, TextureRegion fill) {
            super(bgRegion);
            // The float cast prevents integer division. For example, 30 joined of 100 gives 0.3,
            // not 0. A zero maximum with joined players gives Infinity, which the clamp turns into
            // 1. The value is fixed until the bar is rebuilt.
            progress= ((float)(GameState.gameConfig.getPlayerCount()))/GameState.gameConfig.getMaxPlayers();

            if(progress>1)
                progress=1;
            r  = fill;
            elapsed = 0;
        }

        @Override
        public void a (Batch batch, float f1) {

                elapsed += Gdx.graphics.f();
                // Capping elapsed at duration keeps the ratio below at most 1, so the fill stops
                // at progress instead of overshooting.
                if(elapsed>duration)
                    elapsed=duration;

                // The ratio elapsed/duration runs from 0 to 1 over 3 seconds. For example, 1.5
                // seconds passes 0.5 to the interpolation.
                float val = progress*Interpolation.circle.apply(elapsed/duration);

                super.a(batch, f1);
                // Only the width is scaled by val. The fill region is drawn at full size and cut
                // to these bounds.
                bounds.set(E(), F(), G() * val, H());

                batch.flush();
                y().a(bounds, transformedBounds);

                // draw the fill clipped to the animated progress width
                if (com.badlogic.gdx.f.a.c.k.a(transformedBounds)) {
                    batch.draw(r, E(), F(), G(), H());
                    batch.flush();
                    com.badlogic.gdx.f.a.c.k.a();
                }

        }
    }

    private class PlayerCountBar extends com.badlogic.gdx.f.a.b.m {
        private ProgressFill fill;
        private com.badlogic.gdx.f.a.b.h playerLabel;

        public PlayerCountBar(TextureRegion backGround, TextureRegion  fill) {
            com.badlogic.gdx.f.a.b.n fillTable = new com.badlogic.gdx.f.a.b.n();
            this.fill = new ProgressFill(backGround, fill);
            fillTable.a(this.fill).e().b();
            com.badlogic.gdx.f.a.b.n textTable = new com.badlogic.gdx.f.a.b.n();

            com.badlogic.gdx.f.a.b.h.a_2 labelStyle1 = new com.badlogic.gdx.f.a.b.h.a_2();
            labelStyle1.a=FontFactory.create (Fonts.robotoFont,24);
            labelStyle1.b=Color.WHITE;

            // For example, 30 joined of 100 shows "30/100 Players". The text is not clamped the
            // way progress is.
            playerLabel  = new com.badlogic.gdx.f.a.b.h (GameState.gameConfig.getPlayerCount()+"/"+GameState.gameConfig.getMaxPlayers()
                +" Players", labelStyle1);
            textTable.a(playerLabel);
            this.a(fillTable);
            this.a(textTable);

        }

        @Override
        public void a(Batch batch, float parentAlpha) {
            super.a (batch, parentAlpha);
        }
    }


    /**
     * Runs after the wheel reports its result. It polls once a second on a separate thread until
     * the spinWheel request sets spinSuccess or spinFailed, so the layout change waits for the
     * server.
     */
    public void waitForSpinResult() {

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    boolean dialogShown = false;
                    // If neither flag is ever set, this loop never ends.
                    while (!spinSuccess && !spinFailed) {
                        // show the waiting dialog only once while the result is pending
                        if (!dialogShown) {
                            dialogShown = true;
                            Gdx.app.a(new Runnable() {
                                @Override
                                public void run() {
                                    loadingDialog = new ProcessingDialog(screen, "Please wait..");
                                    loadingDialog.a(WheelContestDialog.this.y());
                                }
                            });
                        }

                        Thread.sleep(1000);
                    }

                    // On success the layout is rebuilt. The failure callbacks have already shown
                    // their toast and closed this dialog, so only the waiting dialog is closed.
                    if(spinSuccess) {
                        Gdx.app.a(new Runnable() {
                            @Override
                            public void run() {
                                if (loadingDialog != null) {
                                    loadingDialog.c();
                                }
                                // contentTable replaces the buttons row added in startSpin, and
                                // refresh() then rebuilds the dialog from the updated GameState.
                                wheelTable.x();
                                wheelTable.a(contentTable).e().b();
                              refresh();
                            }
                        });
                    } else {
                        Gdx.app.a(new Runnable() {
                            @Override
                            public void run() {
                                if (loadingDialog != null) {
                                    loadingDialog.c();
                                }
                            }
                        });
                    }
                }catch (Exception e){

                }
            }
        });

        thread.start();
    }



}
