package best.cricket.game.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;

import java.util.UUID;

import best.cricket.game.core.Assets;
import best.cricket.game.core.GameHelper;
import best.cricket.game.core.ResultCallback;
import best.cricket.game.core.ScreenMetrics;
import best.cricket.game.core.actors.ImageFactory;
import best.cricket.game.core.text.FontFactory;
import best.cricket.game.core.text.Fonts;
import best.cricket.game.data.GameState;
import best.cricket.game.network.GameApi;
import best.cricket.game.screen.BaseMenu;
import best.cricket.game.screen.BaseScreen;
import best.cricket.game.screen.SpinWheel;
import best.cricket.game.screen2.MatchScreen;

/**
 * Share-and-spin invite dialog: a Facebook share button above a spinning wheel. The wheel's prize
 * hooks are empty, so a spin here changes no game state.
 */
public class FacebookShareScreen extends BaseMenu {

    private ScreenMetrics metrics;
    private ResultCallback<String> callback;
    private TextureAtlas inviteAtlas, wheelAtlas;

    public FacebookShareScreen(BaseScreen screen, ResultCallback<String> callback) {
        super(screen);
        this.callback = callback;
    }

    /**
     * Only loads the two atlases and the metrics. layoutUi reads inviteAtlas, wheelAtlas and
     * settings, so this must run before it.
     */
    @Override
    public void buildUi() {
        Assets assets = Assets.getInstance();
        this.inviteAtlas = assets.createAtlas("invite", "textures/atlas/invite.atlas");
        this.wheelAtlas = assets.createAtlas("wheel", "textures/atlas/wheel.atlas");
        metrics = ScreenMetrics.getInstance();
    }

    @Override
    public void layoutUi() {

        Table root = getContentTable();

        Table dialogMainBox = new Table();
        dialogMainBox.top();

        //Setting dialog_bg
        Texture dialog_bg = Assets.getInstance().dialogBackground;
        // Every size below is a fraction of 90% of the screen width. For example, screenWidth 1000
        // gives combinedWidth 900, a padding of 45 (5%), a wheel of 315 (35%), a share button 540
        // wide (60%) and a close button of 135 (15%).
        float combinedWidth = metrics.screenWidth * 0.9f;
        float imageWidth = combinedWidth;
        float imageHeight = imageWidth * dialog_bg.getHeight() / dialog_bg.getWidth();
        TextureRegionDrawable image = ImageFactory.createImage(dialog_bg, imageWidth, imageHeight);
        dialogMainBox.setBackground(image);
        dialogMainBox.pad(combinedWidth*(5f/100f));

        Table shareRow = new Table();

        TextureRegion monedas = Assets.getInstance().commonAtlas.findRegion("rupees_white");
        // Dollar users get the dollar icon instead of the rupee default.
        if (GameState.userProfile.isPaypalUser()) {
            monedas = Assets.getInstance().commonAtlas.findRegion("dollar_white");
        }
        FontFactory coinFont = FontFactory.create(Fonts.grobFont, 36.0f);
        coinFont.border(0.1F, Color.BLACK).shadow(0.1f, 0.1f, Color.BLACK);
        coinFont.build();


        monedas.getRegionWidth();
        monedas.getRegionHeight();

        Label.LabelStyle coinStyle = new Label.LabelStyle();
        coinStyle.font = coinFont;
        coinStyle.fontColor = Color.WHITE;



        shareRow.add(new Label("SHARE NOW",coinStyle)).row();



        // The overrides are left empty on purpose, so winning lives or cash here grants nothing.
        SpinWheel spinWheel = new SpinWheel(wheelAtlas, combinedWidth * 0.35f, false, true) {


            @Override
            public void onSpinDone() {



            }

            @Override
            public void onLifeWon(int life) {



            }

            @Override
            public void onCashWon(int coins) {

            }
        };
        spinWheel.addWheelAction(Actions.repeat(-1,
                Actions.rotateBy(-30f, 2f, Interpolation.smooth)));



        dialogMainBox.add(shareRow).row();

        dialogMainBox.add(spinWheel).expand().row();


        FontFactory winCoinSmall = FontFactory.create(Fonts.normalFont, 14.0f);

        Label.LabelStyle winCoinSmallStyle = new Label.LabelStyle();
        winCoinSmallStyle.font = winCoinSmall;
        winCoinSmallStyle.fontColor = Color.WHITE;

        Label winCoinSmallText = new Label("Share Dream Cricket on facebook & get free entry in Lucky Wheel Contest.", winCoinSmallStyle);
        winCoinSmallText.setWrap(true);
        winCoinSmallText.setAlignment(1);
        dialogMainBox.add(winCoinSmallText).width( combinedWidth * 0.8f).expandY().row();

        TextureRegion facebookImageRegion = Assets.getInstance().commonAtlas.findRegion("btn_facebook");
        float facebookButtonWidth = combinedWidth *0.6f;
        float facebookButtonHeight = facebookImageRegion.getRegionHeight() * facebookButtonWidth / facebookImageRegion.getRegionWidth();
        TextureRegionDrawable facebookImage = ImageFactory.createImage(facebookImageRegion, facebookButtonWidth, facebookButtonHeight);
        final ImageButton facebookButton = new ImageButton(facebookImage, facebookImage, facebookImage);


        dialogMainBox.add(facebookButton).width(facebookButtonWidth).height(facebookButtonHeight).padBottom( imageHeight * 0.02f).padTop(8f * metrics.density).row();

        // The share is sent through resources with code 2. onResult below acts only on result code
        // 21.
        facebookButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameHelper.applyDefaultVolume();
                resources.shareOnFacebook(2);
            }
        });

        // Top padding follows the background image height and the other three sides are 5% of
        // width. At combinedWidth 900 the sides are 45 each.
        dialogMainBox.pad(imageHeight*0.05f, combinedWidth*(5f/100f), combinedWidth*(5f/100f), combinedWidth*(5f/100f));

        Stack container = new Stack();
        Table dialog = new Table();

        dialog.add(dialogMainBox).width(metrics.screenWidth * 0.9f).padTop(combinedWidth * 0.045f).padLeft( metrics.screenWidth * 0.04f).padRight( metrics.screenWidth * 0.04f);

        Table closeButtonRow = new Table();
        closeButtonRow.top().right();

        TextureRegion closeButtonRegion = inviteAtlas.findRegion("btn_close");
        float buttonWidth = combinedWidth * 0.15f;
        float buttonHeight = closeButtonRegion.getRegionWidth() * buttonWidth / closeButtonRegion.getRegionHeight();

        TextureRegionDrawable closeButtonImage = ImageFactory.createImage(closeButtonRegion, buttonHeight, buttonWidth);
        final ImageButton closeButton = new ImageButton(closeButtonImage, closeButtonImage, closeButtonImage);
        closeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameHelper.applyDefaultVolume();
                close();
            }
        });

        closeButtonRow.add(closeButton).width(buttonHeight).height(buttonWidth);

        container.add(dialog);
        container.add(closeButtonRow);

        root.add(container);
    }

    /**
     * Code 21 closes this dialog and then starts match creation. Every other code is ignored.
     */
    @Override
    public void onResult(int resultCode, String result) {
        if (resultCode == 21) {
            close();
            // Creation is handed to Gdx.app.postRunnable instead of running inline, after close() has already
            // run.
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    joinLuckyWheel();
                }
            });
        }
    }

    /**
     * Needs a connection first. Without one, only the network error dialog appears and no request
     * is sent.
     */
    private void joinLuckyWheel() {

        if (resources.isNetworkAvailable()) {
            final ProcessingDialog dialog = new ProcessingDialog(screen, "Please wait..");
            dialog.show(screen.getStage());

            // A fresh random id is made for each attempt. The same id goes to MatchScreen, so the
            // new screen refers to the match this request created.
            final String requestId = UUID.randomUUID().toString();

            GameApi gameApi = new GameApi(game);
            gameApi.participateLuckyWheel(requestId, true, new ResultCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    // Every outcome closes the progress dialog first so it never stays up. Only
                    // success moves on to the match.
                    dialog.close();

                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            // The screen switch is also passed through Gdx.app.postRunnable rather than run
                            // from the callback directly.
                            game.setScreen(new MatchScreen(game, requestId, false, true));
                        }
                    });
                }

                @Override
                public void onFailure(String result) {
                    dialog.close();
                    resources.showToast("Please check your internet.");
                }

                @Override
                public void onError(String result) {
                    dialog.close();
                    resources.showToast("Server error..");
                }
            });

        } else {
            new NetworkErrorDialog(screen).show(screen.getStage());
        }
    }
}
