package best.cricket.game.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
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

    private Table wheelTable;
    private Table contentTable;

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

        TextureRegionDrawable bg = ImageFactory.createImage (assets.skyBackground,screenSize.screenWidth, screenSize.screenHeight);
        setBackground (bg);
    }

    @Override
    public void layoutUi() {

        TextureRegion t = homeAtlas.findRegion("bg_dialog");

        // Most sizes derive from this width. For example, a 1000 px screen gives 920 for
        // dialogWidth, 736 for spinW and 782 for wrap.
        float dialogWidth = screenSize.screenWidth*0.92f;
        t.getRegionHeight();
        t.getRegionWidth();
        NinePatchDrawable dialogBg = new NinePatchDrawable (new NinePatch (t,64,64,64,64));

        dialogBg.setMinWidth(dialogWidth);
        dialogBg.setMinHeight(100);

        TextureAtlas.AtlasRegion np  = homeAtlas.findRegion("bg_title");
        NinePatchDrawable title = new NinePatchDrawable (new NinePatch (np,40,40,0,0));

        NinePatchDrawable box  = new NinePatchDrawable (new NinePatch (homeAtlas.findRegion("bg_box"),10,10,10,10));
        box.setMinWidth(40);
        box.setMinHeight(40);

        Table root = getContentTable();
        root.top();

        wheelTable =new Table();
        contentTable =new Table();

        TextureRegion backIconTex = commonAtlas.findRegion("icon_back");
        float backHeight = screenSize.screenHeight*0.05f;
        float backWidth = backIconTex.getRegionWidth()*backHeight/backIconTex.getRegionHeight();
        TextureRegionDrawable backImg = ImageFactory.createImage(backIconTex, backWidth, backHeight);
        ImageButton backBtn = new ImageButton(backImg);
        backBtn.addListener(new ClickListener() {
            @Override
            public void clicked (InputEvent event, float x, float y) {
                GameHelper.applyDefaultVolume();
                WheelContestDialog.this.hide();
            }
        });
        contentTable.add(backBtn).width(backWidth).height(backHeight).expandX().align(8);

        FontFactory normalBold = FontFactory.create(Fonts.robotoFont,14)
                .withBorder(0.1f, Color.BLACK);
          TextureRegion infoTex = commonAtlas.findRegion("btn_info");

            TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
            style.font = normalBold;
            style.fontColor = Color.WHITE;
            style.downFontColor = Color.LIGHT_GRAY;
          style.up=new RoundRectBuilder(20, 20)
              .setFillColor(Color.GOLDENROD)
              .setBorder(2, Color.GRAY)
              .setCornerRadius(8)
              .build();
            TextButton resultsButton = new TextButton("Results", style);
            resultsButton.addListener(new ClickListener() {
                @Override
                public void clicked (InputEvent event, float x, float y) {
                    GameHelper.applyDefaultVolume();
                     resources.showLuckyWheelResult();
                }
            });
            Table buttons = new Table();
        wheelTable.add(contentTable).expand().fill();
        Label.LabelStyle labelStyle = new Label.LabelStyle();

        FontFactory labelFont = FontFactory.create(Fonts.grobFont, 20);
        labelFont.withBorder(0.25f, Color.BLACK);
        labelFont.withShadow(0.1f,0.1f,Color.BLACK);
        labelStyle.font=labelFont;
        labelStyle.fontColor=Color.WHITE;
        float iconWidth=labelFont.getLineHeight()*1.5f;

        TextureRegionDrawable labelIcon = new TextureRegionDrawable(wheelAtlas.findRegion ("bg_label"));
        TextureRegionDrawable iconBg = new TextureRegionDrawable(wheelAtlas.findRegion ("bg_icon"));

        Table lifeTable = new Table();
        // lifeLabel goes into cardLife, the card shown in the buttons row while a spin runs.
        // onLifeWon updates this label. Its text must stay a plain integer because onLifeWon
        // parses it back.
        Label lifeLabel = new Label ("" +  GameState.userProfile.getLives(), labelStyle);
        lifeTable.add(lifeLabel);
        Table lifeCard = new Table();
        // A second label with the same count, placed in the tappable card kept in contentTable.
        Label l = new Label ("" +  GameState.userProfile.getLives(), labelStyle);
        lifeCard.add(l);

        TextureAtlas.AtlasRegion heartTex  = assets.commonAtlas.findRegion("icon_heart_fill");
        Stack cardLife = buildIconButton(iconWidth, labelIcon,iconBg,heartTex, lifeTable);

        Stack lifeCardTouchable = buildIconButton(iconWidth, labelIcon,iconBg,
                assets.commonAtlas.findRegion("icon_heart_fill"), lifeCard);
        lifeCardTouchable.setTouchable(Touchable.enabled);
        lifeCardTouchable.addListener(new ClickListener() {
            @Override
            public void clicked (InputEvent event, float x, float y) {
                GameHelper.applyDefaultVolume();
                // Without a network the shop is never requested, and NetworkErrorDialog is shown
                // instead.
                if(resources.isNetworkAvailable()) {
                    ProcessingDialog pd = new ProcessingDialog(screen, "Please wait..");
                    pd.show(WheelContestDialog.this.getStage());
                    GameApi gameApi = new GameApi(game);

                    gameApi.fetchProducts("LIFE", new ResultCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            pd.hide();
                            Gdx.app.postRunnable(new Runnable() {
                                @Override
                                public void run() {
                                   new ShopScreen (screen).show(WheelContestDialog.this.getStage());
                                }
                            });

                        }

                        @Override
                        public void onFailure(String result) {
                            pd.hide();
                            resources.showToast("Please check your internet.");
                        }

                        @Override
                        public void onError(String result) {
                            pd.hide();
                            resources.showToast("Server error.");
                        }

                    });
                }else{
                    new NetworkErrorDialog(screen).show(WheelContestDialog.this.getStage());
                }
            }
        });


        contentTable.add(lifeCardTouchable).expandX();
        contentTable.add(resultsButton).expandX().align(16);
        Table walletTable = new Table();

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
        Label.LabelStyle labelStyle2 = new Label.LabelStyle();
        labelStyle2.font=labelFont;
        labelStyle2.fontColor=Color.CYAN;

        // The text starts as a decimal integer so onCashWon can parse and add to it.
        Label walletLabel  = new Label (""+coin, labelStyle2);
        walletTable.add(walletLabel).padRight(4*ScreenMetrics.getInstance().density);
        Stack walletBtn = buildIconButton(iconWidth, labelIcon,iconBg,assets.commonAtlas.findRegion("icon_wallet"), walletTable);
        buttons.add(cardLife).expandX().align(8).uniformX();
        buttons.add(walletBtn).expandX().align(16).uniformX();
        root.add(wheelTable)
                .pad(screenSize.screenWidth*0.01f)
                .height(iconWidth*1.6f)
                .expandX().fillX().row();

        Label.LabelStyle menuStyleTitle = new Label.LabelStyle();
        FontFactory titleFont = FontFactory.create (Fonts.gameFont,28);
        titleFont.withBorder(0.25f, Color.BLACK);
        titleFont.withShadow(0.1f, 0.1f, Color.BLACK);

        menuStyleTitle.font=titleFont;
        menuStyleTitle.fontColor=Color.WHITE;

        Label titleLabel = new Label ("WHEEL  CONTEST",menuStyleTitle);

        Table spinStack = new Table();
        float spinW=dialogWidth*0.8f;
        float spinH=menuStyleTitle.font.getLineHeight()*2f;

        Stack spinCard = buildWheelPanel(dialogBg, title, titleLabel, spinStack, spinW,spinH);

        // The spin layout is used only while the configured spin count is positive.
        if(GameState.luckyWheelContest.getSpinCount()>0){

            Table table = new Table();

            Label.LabelStyle textStyle = new Label.LabelStyle();
            textStyle.font=FontFactory.create (Fonts.normalFont,18)
                    .withBorder(0.05f, Color.BLACK);

            textStyle.fontColor=Color.WHITE;
            Table inner = new Table();
            inner.setBackground(box);
            inner.pad(dialogWidth*0.02f);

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
                    String s = lifeLabel.getText().toString();
                    int val = Integer.parseInt(s);
                    int updatedLives = val +  amount;
                    lifeLabel.setText(""+updatedLives);
                    // Unlike onSpinDone, which runs r at once, the prize paths pass r through Timer.schedule
                    // with 0.5f. The updated count is therefore set before waiting starts.
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            Gdx.app.postRunnable(r);
                        }
                    }, 0.5f);
                }

                @Override
                public void onSpinDone() {
                    r.run();
                }

                @Override
                public void onCashWon(int amount) {
                    String s = walletLabel.getText().toString();
                    int val = Integer.parseInt(s);
                    int updatedCoins = val + amount;
                    walletLabel.setText(""+updatedCoins);
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            Gdx.app.postRunnable(r);
                        }
                    }, 0.5f);
                }

               // While the wheel spins, the life and wallet cards in buttons are added to
               // wheelTable, so prize updates to lifeLabel and walletLabel can be seen.
               // waitForSpinResult adds contentTable back after a successful spin.
               @Override
               public void startSpin(){
                   super.startSpin();
                   wheelTable.clearChildren();
                   wheelTable.add(buttons).expand().fill();
                }
            };
            wheel.removeSpinListener();

            inner.add(wheel).row();

            table.add(inner).expandX().row();
            spinStack.add(inner);


            FontFactory spinFont = FontFactory.create(Fonts.robotoFont, 20)
                    .withBorder(0.1f, Color.BLACK);
            TextureRegion spinIconTex = commonAtlas.findRegion("btn_spin");
            float spinButtonHeight = spinFont.getLineHeight() *2;
            float spinButtonWidth = spinIconTex.getRegionWidth()*spinButtonHeight/spinIconTex.getRegionHeight();
            TextureRegionDrawable spinImg = ImageFactory.createImage(spinIconTex, spinButtonWidth, spinButtonHeight);
            spinImg.setMinWidth(3*spinButtonHeight);

            float spinPadding=spinButtonHeight*1.2f;

            spinImg.setLeftWidth (spinPadding);
            spinImg.setRightWidth (spinPadding);
            TextButton.TextButtonStyle spinStyle = new TextButton.TextButtonStyle();
            spinStyle.font = spinFont;
            spinStyle.fontColor = Color.WHITE;

            spinStyle.up = spinImg;
            TextButton spinButton = new TextButton("SPIN", spinStyle);
            spinButton.setTransform(true);
            spinButton.pack();
            spinButton.setOrigin(spinButton.getWidth() / 2, spinButton.getHeight() / 2);
            spinButton.addAction(pulseAction());
            spinButton.addListener(new ClickListener(){
                @Override
                public void clicked (InputEvent event, float x, float y) {
                    GameHelper.applyDefaultVolume();
                    wheel.startSpin();
                    spinButton.setVisible(false);
                    // Both flags are cleared before the request is sent. waitForSpinResult would
                    // otherwise react to the outcome of an earlier spin.
                    spinSuccess=false;
                    spinFailed=false;

                    GameApi gameApi = new GameApi(game);
                    // The spin id is sent as a decimal string.
                    gameApi.fetchLuckyWheelResult(GameState.luckyWheelContest.getSpinId()+"", new ResultCallback<String>() {

                        @Override
                        public void onSuccess(String result) {
                           // This flag alone lets the polling thread finish the success path. The
                           // top bar is rebuilt only when game.getScreen() is a HomeScreen.
                           spinSuccess=true;
                            if(game.getScreen() instanceof HomeScreen) {
                                HomeScreen hs = (HomeScreen) game.getScreen();
                                hs.rebuildTopBar();
                            }

                         }

                        @Override
                        public void onFailure(String result) {
                            // spinFailed ends the polling loop without running its success branch;
                            // the loop then closes only the loading dialog.
                            spinFailed=true;
                            WheelContestDialog.this.hide();
                            resources.showToast("Please check your internet");
                        }

                        @Override
                        public void onError(String result) {
                            spinFailed=true;
                            WheelContestDialog.this.hide();
                            resources.showToast("Server error");
                        }

                    });
                }
            });

            float wrap = dialogWidth * 0.85f;
            Label middleLabel = new Label (GameState.luckyWheelContest.getDescription(), textStyle);
            middleLabel.setAlignment(1);
            middleLabel.setWrap(true);

            inner.add(middleLabel)
                        .width( wrap)
                        .padTop(8*ScreenMetrics.getInstance().density)
                        .padBottom(8*ScreenMetrics.getInstance().density)
                        .row();

            // The prize the wheel stops on comes from gameConfig's index and value, set before the
            // spin button is added.
            wheel.selectPrize(GameState.luckyWheelContest.getSpinMessage(), GameState.luckyWheelContest.getSpinReward());

            inner.add(spinButton).row();
        }else{

            Table table = new Table();
            table.setBackground(box);

            // The else branch has no spin. startSpin and onSpinDone are overridden as no-ops, and
            // the wheel only carries the action given below.
            wheel =  new SpinWheel (wheelAtlas,dialogWidth*0.75f, false, true){
                @Override
                public void onCashWon(int amount) {
                    wheelTable.clearChildren();
                    wheelTable.add(contentTable).expand().fill();
                }
                @Override
                public void onLifeWon(int amount) {
                    wheelTable.clearChildren();
                    wheelTable.add(contentTable).expand().fill();
                }

                @Override
                public void startSpin() {

                }

                @Override
                public void onSpinDone() {

                }
            };
            wheel.removeAction(Actions
                .repeat(-1,Actions.rotateBy(-30, 2f, Interpolation.smooth)));
            table.add(wheel).expandX().row();
            Stack cardStack =new Stack();
            cardStack.add(table);

            Table infoTable = new Table();
            infoTable.bottom().right();
            float infoWidth = dialogWidth*0.10f;
            float infoHeight = infoTex.getRegionHeight()*infoWidth/infoTex.getRegionWidth();
            TextureRegionDrawable infoImg = ImageFactory.createImage(infoTex, infoWidth, infoHeight);
            ImageButton infoBtn = new ImageButton(infoImg,infoImg,infoImg);

            infoBtn.addListener(new ClickListener() {
                @Override
                public void clicked (InputEvent event, float x, float y) {
                    GameHelper.applyDefaultVolume();
                    new RulesDialog(screen, GameState.luckyWheelContest.getRules()).show(WheelContestDialog.this.getStage());
                }
            });
            infoTable.add(infoBtn).width(infoWidth).height(infoHeight).pad(infoWidth*0.1f);
            cardStack.add (infoTable);
            spinStack.add(cardStack).width(dialogWidth*0.85f).padTop(16*ScreenMetrics.getInstance().density)
                .padBottom(16*ScreenMetrics.getInstance().density)
                .row();


            NinePatchDrawable greenBtnBg = new NinePatchDrawable(new NinePatch(commonAtlas.findRegion("btn_green"),
                    54, 54,54,54));
            greenBtnBg.setMinHeight(60);
            greenBtnBg.setMinWidth(60);
            NinePatchDrawable yellowBtnBg = new NinePatchDrawable(new NinePatch(commonAtlas.findRegion("btn_yellow"),
                    54, 54,54,54));
            yellowBtnBg.setMinHeight(60);
            yellowBtnBg.setMinWidth(60);
            Label.LabelStyle buttonLabelStyle = new Label.LabelStyle();

            buttonLabelStyle.font=normalBold;
            buttonLabelStyle.fontColor=Color.WHITE;
            TextButton.TextButtonStyle buttonStyleDc = new TextButton.TextButtonStyle();
            buttonStyleDc.font = normalBold;
            buttonStyleDc.fontColor = Color.WHITE;
            buttonStyleDc.up = yellowBtnBg;

            TextureRegion bgProg = commonAtlas .findRegion ("progress_bg");
            TextureAtlas.AtlasRegion prog = commonAtlas .findRegion ("progress_fill");

            // barHeight is computed for spinW width. The bar is laid out at dialogWidth*0.8f,
            // which is the same width, so the background's ratio holds.
            float barHeight = bgProg.getRegionHeight() * spinW / bgProg.getRegionWidth();

        final PlayerCountBar bar = new PlayerCountBar (bgProg, prog);
      spinStack.add(bar).width(dialogWidth*0.8f).height(barHeight).padBottom(20*ScreenMetrics.getInstance().density).row();

            Table joinButton = new Table();
            joinButton.setTransform(true);
            joinButton.setBackground(greenBtnBg);
            TextureRegion heart = commonAtlas .findRegion ("icon_heart_fill");
            float textHeight2 = normalBold.getLineHeight();
            float iconWidth2 = heart.getRegionWidth()*textHeight2/heart.getRegionHeight();
            // String.matches needs the whole status to match the pattern. "ENTER" passes, while
            // "ENTERED" or "enter" fall to the Leaderboard label. A null status would throw here.
            if(GameState.luckyWheelContest.getStatus().matches("ENTER")){
                Label l2 = new Label ("Entry "+GameState.luckyWheelContest.getEntryFee(), buttonLabelStyle);
                joinButton.add(l2);
                Image img = new Image (heart);
                joinButton.add(img).width(iconWidth2).height(textHeight2)
                        .padLeft(iconWidth2*0.2f);
            }else{
                Label l2 = new Label ("Leaderboard", buttonLabelStyle);
                joinButton.add(l2);
            }

            joinButton.pack();
            joinButton.setOrigin(joinButton.getWidth() / 2, joinButton.getHeight() / 2);
            joinButton.addAction(pulseAction());
            joinButton.setTouchable(Touchable.enabled);
            joinButton.addListener(new ClickListener(){
                @Override
                public void clicked (InputEvent event, float x, float y) {
                    GameHelper.applyDefaultVolume();
                    if(GameState.luckyWheelContest.getStatus().matches("ENTER")){
                        // The flag is cleared on every entry tap. createStyle sets it true only on
                        // the path that opens the shop for lives.
                        GameState.isLuckyWheelEnabled =false;
                        enterContest();
                    }else{
                      resources.showLuckyWheelLeaderboard(WheelContestDialog.this);
                    }
                }
            });
            // isCashContestActive, set by LeagueDialog2 while the last league is still playing, is
            // consumed the first time a layout reads it. A later refresh() shows only the join button.
            if(!GameState.isCashContestActive){
                spinStack.add(joinButton).row();
            }else{
                GameState.isCashContestActive =false;
                TextButton liveButton1 = new TextButton("LIVE", buttonStyleDc);
                Table t2 = new Table();
                t2.add(joinButton)
                    .expandX()
                    .align(8);
                t2.add(liveButton1).expandX().align(16);

                liveButton1.addListener(new ClickListener(){
                    @Override
                    public void clicked (InputEvent event, float x, float y) {
                        GameHelper.applyDefaultVolume();
                        // This leaderboard is opened for the previous day of year and previous
                        // bucket stored in SettingsStore, not the current ones.
                        resources.showLuckyWheelLeaderboard(WheelContestDialog.this,SettingsStore.getInstance().getPreviousDayOfYear(),
                            SettingsStore.getInstance().getPreviousBucket());
                    }
                });
                spinStack.add(t2).width(spinW).row();
            }

            Label.LabelStyle middleLabelStyle = new Label.LabelStyle();
            middleLabelStyle.font=FontFactory.create (Fonts.normalFont,12);
            middleLabelStyle.fontColor=Color.WHITE;

            float wrap = dialogWidth*0.85f;
            Label middleLabel = new Label (GameState.luckyWheelContest.getDescription(), middleLabelStyle);
            middleLabel.setAlignment(1);
            middleLabel.setWrap(true);

            spinStack.add(middleLabel)
                    .width( wrap)
                    .padTop(16*ScreenMetrics.getInstance().density)
                    .padBottom(16*ScreenMetrics.getInstance().density)
                    .row();

        }


        root.add(spinCard).width(dialogWidth).fillX().padTop(screenSize.screenHeight*0.01f).row();
    }

    /**
     * Entry flow. It checks the network, shows a loading dialog, then enters the contest when
     * lives cover the fee, or opens the shop to buy lives.
     */
    private void enterContest(){
        if(resources.isNetworkAvailable()){
            this.loadingDialog = new ProcessingDialog (screen, "Please wait..");
            this.loadingDialog.show(getStage());
            // Lives equal to the fee are enough. For example, 5 lives with a fee of 5 enter the
            // contest, and 4 lives go to the shop.
            if(GameState.luckyWheelContest!=null && GameState.userProfile.getLives()>= GameState.luckyWheelContest.getEntryFee()){
                // A fresh random key is used for each attempt. The same key goes to enterContest
                // and MatchScreen, so the match is tied to this entry.
                String key = UUID.randomUUID().toString();
                GameApi gameApi = new GameApi(game);
                gameApi.participateLuckyWheel(key,false, new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        loadingDialog.hide();
                        // enterSuccess is set before MatchScreen is created, and it is never
                        // cleared in this class.
                        enterSuccess = true;
                        Gdx.app.postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                game.setScreen(new MatchScreen(game, key, false, true));

                            }
                        });

                    }

                    @Override
                    public void onFailure(String data) {
                        loadingDialog.hide();
                        resources.showToast("Please check your internet.");
                    }

                    @Override
                    public void onError(String data) {
                        loadingDialog.hide();
                        resources.showToast("Server error..");
                    }
                });

            }else{
                if(resources.isNetworkAvailable()){
                    GameState.isLuckyWheelEnabled = true;
                    GameApi gameApi = new GameApi(game);

                    gameApi.fetchProducts("LIFE", new ResultCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            loadingDialog.hide();
                            Gdx.app.postRunnable(new Runnable() {
                                @Override
                                public void run() {
                                   new ShopScreen (screen).show(WheelContestDialog.this.getStage());
                                }
                            });

                        }

                        @Override
                        public void onFailure(String result) {
                            loadingDialog.hide();
                            resources.showToast("Please check your internet.");
                        }

                        @Override
                        public void onError(String result) {
                            loadingDialog.hide();
                            resources.showToast("Server error.");
                        }

                    });
                }else{
                    new NetworkErrorDialog(screen).show(getStage());
                }

            }
        }else{
            new NetworkErrorDialog(screen).show(getStage());
        }
    }
    /**
     * layoutUi creates new widgets and re-reads GameState each time. Counts, status and the player
     * bar reflect the current data only after this call.
     */
    public void refresh(){
        getContentTable().clearChildren();
        layoutUi();
    }

    /**
     * LeagueDialog2 calls this from the Android thread when the current league is full and no
     * entry is still playing. The contest is over, so this dialog closes; LeagueDialog2's dismiss
     * then reloads the contest on the home screen.
     */
    public void onLeagueFull(){
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                WheelContestDialog.this.hide();
            }
        });
    }

    @Override
    public Dialog show (Stage stage) {
        Dialog dlg =super.show (stage);
        // The flag is cleared before the tutorial opens, so it appears at most once across
        // openings.
        if(SettingsStore.getInstance().isShowTutorial()) {
            SettingsStore.getInstance().setShowTutorial(false);
            TutorialDialog dialog = new TutorialDialog(screen);
            dialog.show(getStage());
        }

        return dlg;
    }
    private Stack buildWheelPanel (NinePatchDrawable dialogBg, NinePatchDrawable title, Label titleLabel,
                                     Table stack, float spinW, float spinH) {
        Stack table = new Stack();
        Table tab = new Table();
        stack.setBackground(dialogBg);
        tab.add(stack).expandX().fillX().padTop(0.35f*spinH);
        stack.pad(0.67f*spinH, 5*ScreenMetrics.getInstance().density,
                10*ScreenMetrics.getInstance().density, 5*ScreenMetrics.getInstance().density);

        Table titleTable = new Table();
        titleTable.top();
        Table t1 = new Table();
        t1.setBackground(title);
        t1.add(titleLabel).align(1);
        titleTable.add(t1).width(spinW).height(spinH);

        table.add(tab);
        table.add(titleTable);

        return table;
    }

    /**
     * buttonBg is sized to textHeight and iconBg to 1.3 times that. For example, 30 gives an icon
     * background height of 39 and a heart height of 23.4, which is 0.6 of 39.
     */
    private Stack buildIconButton (float textHeight, TextureRegionDrawable buttonBg, TextureRegionDrawable iconBg,
                                     TextureRegion heart, Table content) {
        TextureRegion r = buttonBg.getRegion();

        float width = textHeight * r.getRegionWidth() / r.getRegionHeight();
        buttonBg.setMinWidth(width);
        buttonBg.setMinHeight(textHeight);

        r = iconBg.getRegion();
        float scale = 1.3f;
        textHeight = textHeight * scale;
        width = textHeight * r.getRegionWidth() / r.getRegionHeight();
        iconBg.setMinWidth(width);
        iconBg.setMinHeight(textHeight);
        Table lifeTable = new Table();

        // block to be drawn in left (label -> font)
        content.setBackground(buttonBg);
        // This offset uses the icon background's width, not the label background's, because width
        // was reassigned above.
        content.padLeft(width*0.4f);
        lifeTable.add(content).padLeft(width*0.7f);

        //block to be drawn on the right (icon)
        Table stackInner = new Table();
        stackInner.left();
        Table t3 = new Table();
        t3.setBackground(iconBg);
        t3.padBottom(textHeight*0.08f);
        stackInner.add(t3);
        float prizeHeight = textHeight * 0.6f;
        float prizeWidth = heart.getRegionWidth()* prizeHeight / heart.getRegionHeight();
        Image heartImg = new Image(heart);
        t3.add(heartImg).width(prizeWidth).height(prizeHeight);

        Stack button = new Stack();
        button.add(lifeTable);
        button.add(stackInner);
        return button;
    }
    /**
     * Pulse action shared by the spin and join buttons. Its two steps take 0.78f and 0.22f, which
     * is 1.0 together.
     */
    private Action pulseAction() {
        return Actions.repeat(-1,
                Actions.sequence (Actions.scaleTo(1.05f, 1.05f, 0.78f, Interpolation.elastic),
                        Actions.scaleTo(1, 1, .22f, Interpolation.smooth))
        );
    }

    /**
     * wheel is assigned in both branches of layoutUi, so it is non-null once layoutUi has run. The
     * burst is drawn after the dialog so it sits on top.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch,parentAlpha);
        wheel.drawBurst (batch, parentAlpha);
    }
    /**
     * Progress bar fill showing joined versus maximum players, animated in over `duration`
     * seconds.
     */
    private class ProgressFill extends Image {
        private Rectangle bounds = new Rectangle();
        private Rectangle transformedBounds = new Rectangle();
        private TextureRegion fillRegion;
        private float progress = 0;
        private float duration = 3;
        private float elapsed = 0;

        public ProgressFill(TextureRegion bgRegion, TextureRegion fill) {
            super(bgRegion);
            // The float cast prevents integer division. For example, 30 joined of 100 gives 0.3,
            // not 0. A zero maximum with joined players gives Infinity, which the clamp turns into
            // 1. The value is fixed until the bar is rebuilt.
            progress= ((float)(GameState.luckyWheelContest.getPlayerCount()))/GameState.luckyWheelContest.getMaxPlayers();

            if(progress>1)
                progress=1;
            fillRegion  = fill;
            elapsed = 0;
        }

        @Override
        public void draw (Batch batch, float f1) {

                elapsed += Gdx.graphics.getDeltaTime();
                // Capping elapsed at duration keeps the ratio below at most 1, so the fill stops
                // at progress instead of overshooting.
                if(elapsed>duration)
                    elapsed=duration;

                // The ratio elapsed/duration runs from 0 to 1 over 3 seconds. For example, 1.5
                // seconds passes 0.5 to the interpolation.
                float val = progress*Interpolation.circle.apply(elapsed/duration);

                super.draw(batch, f1);
                // Only the width is scaled by val. The fill region is drawn at full size and cut
                // to these bounds.
                bounds.set(getX(), getY(), getWidth() * val, getHeight());

                batch.flush();
                getStage().calculateScissors(bounds, transformedBounds);

                // draw the fill clipped to the animated progress width
                if (ScissorStack.pushScissors(transformedBounds)) {
                    batch.draw(fillRegion, getX(), getY(), getWidth(), getHeight());
                    batch.flush();
                    ScissorStack.popScissors();
                }

        }
    }

    private class PlayerCountBar extends Stack {
        private ProgressFill fill;
        private Label playerLabel;

        public PlayerCountBar(TextureRegion backGround, TextureRegion  fill) {
            Table fillTable = new Table();
            this.fill = new ProgressFill(backGround, fill);
            fillTable.add(this.fill).expand().fill();
            Table textTable = new Table();

            Label.LabelStyle labelStyle1 = new Label.LabelStyle();
            labelStyle1.font=FontFactory.create (Fonts.robotoFont,24);
            labelStyle1.fontColor=Color.WHITE;

            // For example, 30 joined of 100 shows "30/100 Players". The text is not clamped the
            // way progress is.
            playerLabel  = new Label (GameState.luckyWheelContest.getPlayerCount()+"/"+GameState.luckyWheelContest.getMaxPlayers()
                +" Players", labelStyle1);
            textTable.add(playerLabel);
            this.add(fillTable);
            this.add(textTable);

        }

        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw (batch, parentAlpha);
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
                            Gdx.app.postRunnable(new Runnable() {
                                @Override
                                public void run() {
                                    loadingDialog = new ProcessingDialog(screen, "Please wait..");
                                    loadingDialog.show(WheelContestDialog.this.getStage());
                                }
                            });
                        }

                        Thread.sleep(1000);
                    }

                    // On success the layout is rebuilt. The failure callbacks have already shown
                    // their toast and closed this dialog, so only the waiting dialog is closed.
                    if(spinSuccess) {
                        Gdx.app.postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                if (loadingDialog != null) {
                                    loadingDialog.hide();
                                }
                                // contentTable replaces the buttons row added in startSpin, and
                                // refresh() then rebuilds the dialog from the updated GameState.
                                wheelTable.clearChildren();
                                wheelTable.add(contentTable).expand().fill();
                              refresh();
                            }
                        });
                    } else {
                        Gdx.app.postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                if (loadingDialog != null) {
                                    loadingDialog.hide();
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
