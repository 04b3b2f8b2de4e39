package best.cricket.game.screen2;

import best.cricket.game.GameApp;
import best.cricket.game.core.Assets;
import best.cricket.game.core.ResultCallback;
import best.cricket.game.core.ScreenMetrics;
import best.cricket.game.core.SettingsStore;
import best.cricket.game.core.actors.ImageFactory;
import best.cricket.game.core.text.FontFactory;
import best.cricket.game.core.text.Fonts;
import best.cricket.game.data.GameState;
import best.cricket.game.dialog.NetworkErrorDialog;
import best.cricket.game.field.FacebookLogin;
import best.cricket.game.network.GameApi;
import best.cricket.game.screen.BaseScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

/**
 * Shows the logo and either the login buttons or a progress bar. It opens HomeScreen only when the
 * progress thread passes full and the call-access check has succeeded.
 */
public class LoadingScreen extends BaseScreen {
    private TextureAtlas atlas;
    private ScreenMetrics metrics;
    private Table progressGroup;
    private BallProgressBar progressBar;
    private Table buttonGroup;
    private Table facebookGroup;
    /**
     * This value is written by the progress thread and read back by it; each start of the bar
     * resets it to 0. Each tick adds 0.01 while loading is true. It, pollDelay, loading,
     * callActive and loadFinished are volatile, as network callbacks and the render thread write
     * them while worker loops read them.
     */
    volatile float progress;
    /**
     * This is the number of milliseconds per 1% step. At 1000 ms the bar needs about 100 s to
     * fill. A successful access check drops it to 20 ms, so the rest fills in about 2 s.
     */
    private volatile long pollDelay = 1000;
    private volatile boolean loading;
    /**
     * The flag is static, so it is shared by every instance. Clearing it in dispose stops polling
     * threads started by any instance.
     */
    private static volatile boolean callActive;
    private NetworkErrorDialog callWindow;
    /**
     * Ensures a successful poll reruns setUpStage only once per failed access check.
     */
    boolean timeoutHandled;
    private volatile boolean loadFinished;
    /** The one progress thread; another start while it runs only resets the bar. */
    private Thread progressThread;

    public LoadingScreen(GameApp game) {
        super(game);
    }

    /**
     * Passes false to the superclass and runs layoutUi directly, reusing the splash atlas.
     */
    public LoadingScreen(GameApp game, TextureAtlas atlas) {
        super(game, false);
        this.atlas = atlas;
        layoutUi();
        GameState.isFirstHomeShow=true;
    }

    @Override
    public void buildUi() {
        metrics = ScreenMetrics.getInstance();
    }

    @Override
    public void layoutUi() {
        // The one-argument constructor leaves atlas null, so a separate copy is loaded here.
        if (atlas == null) {
            atlas = new TextureAtlas("textures/atlas/splash.atlas");
        }
        Table root = new Table();

        // Background.
        Texture skyTexture = Assets.getInstance().skyBackground;
        // SplashScreen must have stored this texture first. If it is null, this line throws.
        skyTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        root.setBackground(ImageFactory.createImage(skyTexture, metrics.screenWidth, metrics.screenHeight));

        // Logo.
        root.top();
        root.padTop(metrics.screenHeight * 0.1f);

        TextureRegion logoRegion = atlas.findRegion("logo");
        float logoWidth = metrics.screenWidth * 0.9f;
        float logoHeight = logoWidth * logoRegion.getRegionHeight() / logoRegion.getRegionWidth();

        Image logoImage = new Image(logoRegion);
        root.add(logoImage).width(logoWidth).height(logoHeight).row();

        // Buttons.
        buttonGroup = new Table();
        // Both groups are built up front. buttonGroup holds only one at a time, swapped by
        // showLoginButtons and startProgressThread.
        addLoginButtons();
        addProgressBar();
        root.add(buttonGroup).expandY();

        addToRoot(root);

        // The buttons appear only when neither login flag is set. Otherwise buttonGroup stays
        // empty until setUpStage adds the progress bar.
        if(!SettingsStore.getInstance().isFbLogin()  && ! SettingsStore.getInstance().isEmailLogin()){
            showLoginButtons();
        }
    }

    @Override
    public void updateState() {
        super.updateState();
        if (game.screenManager.hasPhonePermission()) {
            setUpStage();
        } else {
            game.screenManager.requestPhonePermission();
        }
    }

    public void setUpStage(){

        // Does nothing without a stored login; the buttons drive login instead.
        if(SettingsStore.getInstance().isFbLogin() || SettingsStore.getInstance().isEmailLogin()){
            if (resources.isNetworkAvailable()) {
                loading = true;
                startProgressThread();
                checkCallAccess();
            }else {
                loading = false;
                // The flag must be true before polling starts, or the polling loop exits at once.
                callActive = true;
                startCallPolling();
                callWindow = new NetworkErrorDialog(this);
                callWindow.show(getStage());
            }
        }
    }

    private void addLoginButtons() {
        facebookGroup = new Table();

        // Facebook button.
        TextureRegion facebookRegion = atlas.findRegion("btn_facebook");
        float width = metrics.screenWidth * 0.7f;
        float height = width * facebookRegion.getRegionHeight() / facebookRegion.getRegionWidth();

        TextureRegionDrawable facebookDrawable = ImageFactory.createImage(facebookRegion, width, height);

        ImageButton facebookButton = new ImageButton(facebookDrawable, facebookDrawable, facebookDrawable);
        facebookButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (game.screenManager.hasPhonePermission()) {
                    if (resources.isNetworkAvailable()) {
                        loginWithFacebook();
                    } else {
                        new NetworkErrorDialog(LoadingScreen.this).show(getStage());
                    }
                } else {
                    game.screenManager.requestPhonePermission();
                }
            }
        });

        facebookGroup.add(facebookButton).width(width).height(height).row();

        // Guest button.
        TextureRegion guestRegion = atlas.findRegion("btn_guest");
        // Width is reused from the first button so both buttons match, and only the height is
        // recomputed.
        height = width * guestRegion.getRegionHeight() / guestRegion.getRegionWidth();

        TextureRegionDrawable guestDrawable = ImageFactory.createImage(guestRegion, width, height);

        ImageButton guestButton = new ImageButton(guestDrawable, guestDrawable, guestDrawable);
        guestButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (game.screenManager.hasPhonePermission()) {
                    if (resources.isNetworkAvailable()) {
                        game.screenManager.startPhoneLogin();
                    } else {
                        new NetworkErrorDialog(LoadingScreen.this).show(getStage());
                    }
                } else {
                    game.screenManager.requestPhonePermission();
                }
            }
        });

        facebookGroup.add(guestButton).padTop(height * 0.2f);
    }

    private void addProgressBar() {
        progressGroup = new Table();

        TextureRegion backRegion = atlas.findRegion("progress_back");
        TextureAtlas.AtlasRegion fillRegion = atlas.findRegion("progress_fill");
        TextureAtlas.AtlasRegion ballRegion = atlas.findRegion("ball");

        float width = metrics.screenWidth * 0.65f;
        float height = width * backRegion.getRegionHeight() / backRegion.getRegionWidth();
        progressBar = new BallProgressBar(backRegion, fillRegion, ballRegion);
        progressGroup.add(progressBar).width(width).height(height).padBottom(height * 0.5f).row();

        Label.LabelStyle style = new Label.LabelStyle();
        style.font = FontFactory.createFont(Fonts.normalFont, 18.0f).withShadow(0.1f, Color.BROWN);
        style.fontColor = Color.WHITE;

        Label progressText = new Label("LOADING...", style);
        progressGroup.add(progressText);
    }

    private void startProgressThread() {
        // Clearing buttonGroup lets the progress group replace the login buttons in the same slot.
        buttonGroup.clearChildren();
        buttonGroup.add(progressGroup);
        progress = 0;
        progressBar.setProgress(0);
        if (progressThread != null && progressThread.isAlive()) {
            return;
        }

        // Advances the bar by 1% per tick while loading; opens the home screen once loading has finished.
        progressThread = new Thread(new Runnable() {
            @Override
            public void run() {

                // Exits only once progress exceeds 1.0, about 101 steps. While loading is false
                // the value stays put and the thread keeps sleeping.
                while (progress <= 1.0f) {

                    try {
                        Thread.sleep(pollDelay);
                    } catch (InterruptedException ignore) {
                    }

                    if(loading){
                        progress += 0.01f;
                        progressBar.setProgress(progress);
                    }
                }
                // If the access check has not succeeded by then, the thread ends without changing
                // the screen.
                if (loadFinished){
                    // setScreen is posted so it runs on the render thread rather than this worker
                    // thread.
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            game.setScreen(new HomeScreen(game));
                        }
                    });
                }
            }
        });
        progressThread.start();
    }

    private void showLoginButtons() {
        buttonGroup.clearChildren();
        buttonGroup.add(facebookGroup);
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void dispose() {
        super.dispose();
        // This also disposes the atlas handed over by SplashScreen.
        atlas.dispose();
        // Ends every polling loop at its next check.
        callActive = false;
    }

    private void loginWithFacebook() {
        FacebookLogin.login(new ResultCallback<String>() {
            @Override
            public void onSuccess(String token) {
                loading = true;
                startProgressThread();
                authenticate(token);
            }

            @Override
            public void onFailure(String value) {

            }

            @Override
            public void onError(String value) {

            }
        });
    }

    private void authenticate(String token) {

        GameApi gameApi = new GameApi(game);
        gameApi.loginWithFacebook(token, new ResultCallback<String>() {
            @Override
            public void onSuccess(String value) {
                SettingsStore.getInstance().setFbLogin(true);
                checkCallAccess();
            }

            @Override
            public void onFailure(String value) {
                showLoginFailed();
            }

            @Override
            public void onError(String value) {
                showLoginFailed();
            }
        });
    }

    private void checkCallAccess() {
        GameApi gameApi = new GameApi(game);
        gameApi.launchApp(true, new ResultCallback<String>() {
            @Override
            public void onSuccess(String value) {
                // Speeds up the remaining ticks and lets the progress thread open HomeScreen when
                // its loop ends.
                pollDelay = 20;
                loadFinished = true;
                game.screenManager.loadSecondInterstitial();
            }

            @Override
            public void onFailure(String value) {
                callActive = true;
                startCallPolling();
                // Freezes the bar while polling waits for the call to become available.
                loading = false;
                // The dialog is built through postRunnable so stage changes happen on the render
                // thread.
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        timeoutHandled = false;
                        callWindow = new NetworkErrorDialog(LoadingScreen.this);
                        callWindow.show(getStage());
                    }
                });
            }

            @Override
            public void onError(String value) {
                callActive = true;
                startCallPolling();
                loading = false;
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        timeoutHandled = false;
                        callWindow = new NetworkErrorDialog(LoadingScreen.this);
                        callWindow.show(getStage());
                    }
                });
            }
        });
    }

    public void verifyAccount(String position, String name, String email) {
        // The bar starts before the request returns. It only moves to HomeScreen after
        // checkCallAccess succeeds.
        loading = true;
        startProgressThread();

        GameApi gameApi = new GameApi(game);
        gameApi.registerWithMsisdn(position, name, email, new ResultCallback<String>() {
            @Override
            public void onSuccess(String value) {
                SettingsStore.getInstance().setEmailLogin(true);
                checkCallAccess();
            }

            @Override
            public void onFailure(String value) {
                showLoginFailed();
            }

            @Override
            public void onError(String value) {
                showLoginFailed();
            }
        });
    }

    /**
     * A failed login request brings the login buttons back in place of the bar, under the network
     * error, so the player can try again.
     */
    private void showLoginFailed() {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                showLoginButtons();
                new NetworkErrorDialog(LoadingScreen.this).show(getStage());
            }
        });
    }

    public void startCallPolling() {
        Gdx.app.error("Call Time Api", "done");
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    while (callActive) {
                        // Polls every 3 s while callActive is true. pingServer is only
                        // requested when isInterstitialReady returns true.
                        Thread.sleep(3000);
                        if(game.screenManager.isNetworkAvailable()){
                            GameApi gameApi = new GameApi(game);
                            gameApi.pingServer(new ResultCallback<String>() {
                                @Override
                                public void onSuccess(String value) {
                                    // Success stops the loop, resumes the bar and reruns
                                    // setUpStage at most once per failed access check, on the
                                    // render thread.
                                    callActive = false;
                                    Gdx.app.postRunnable(new Runnable() {
                                        @Override
                                        public void run() {
                                            loading = true;
                                            if (!timeoutHandled) {
                                                timeoutHandled = true;
                                                setUpStage();
                                            }
                                            callWindow.hide();
                                        }
                                    });
                                }

                                @Override
                                public void onFailure(String value) {

                                }

                                @Override
                                public void onError(String value) {

                                }
                            });
                        }
                    }
                } catch (Exception e) {

                }
            }
        }).start();
    }

    /**
     * Draws the back image, then the fill clipped to displayedProgress, then a ball spinning at
     * the fill's end. displayedProgress catches up with progress frame by frame.
     */
    private class BallProgressBar extends Image {
        private float barWidth;
        private float barHeight;
        private TextureRegion fillRegion;

        private float ballSize;
        private float ballX;
        private float ballY;
        private TextureRegion ballRegion;

        private Rectangle fillBounds;
        private Rectangle clipBounds;
        private float progress;
        private float displayedProgress;
        private float ballRotation;

        public BallProgressBar(TextureRegion backRegion, TextureRegion fillRegion, TextureRegion ballRegion) {
            super(backRegion);
            this.fillRegion = fillRegion;
            this.ballRegion = ballRegion;

            fillBounds = new Rectangle();
            clipBounds = new Rectangle();
            progress = 0;
            displayedProgress = 0;
            ballRotation = 0;
        }

        public void setProgress(float progress) {
            this.progress = progress;
        }

        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);

            // The fill is inset 2% at each side and 14% top and bottom. A 500x50 bar gets a 480x36
            // fill at offset (10, 7).
            barWidth = getWidth() * 0.96f;
            barHeight = getHeight() * 0.72f;

            // The ball is 1.5 times the bar height, so it overhangs the bar top and bottom.
            ballSize = getHeight() * 1.5f;

            fillBounds.set(getX() + getWidth() * 0.02f, getY() + getHeight() * 0.14f, barWidth * displayedProgress, barHeight);

            // Centres the ball on the fill's leading edge, both across and vertically.
            ballX = fillBounds.x + fillBounds.width - ballSize * 0.5f;
            ballY = fillBounds.y + (fillBounds.getHeight() - ballSize) / 2f;

            batch.flush();

            // The fill is clipped to the part already reached; the ball rolls along its end.
            getStage().calculateScissors(fillBounds, clipBounds);
            if (ScissorStack.pushScissors(clipBounds)) {
                batch.draw(fillRegion, fillBounds.x, fillBounds.y, barWidth, barHeight);
                batch.flush();
                ScissorStack.popScissors();
            }

            // Spin per frame grows with progress. Negative rotation turns clockwise in libGDX.
            ballRotation -= displayedProgress * 20;
            batch.draw(ballRegion, ballX, ballY, ballSize / 2f, ballSize / 2f, ballSize, ballSize, 1, 1, ballRotation);

            if (displayedProgress < progress) {
                displayedProgress += Gdx.graphics.getDeltaTime();
            }

            // Clamping keeps displayedProgress from overshooting progress after the last step.
            if (displayedProgress >= progress) {
                displayedProgress = progress;
            }
        }
    }
}
