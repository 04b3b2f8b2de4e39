/*
 * Runs one batting match: it wraps a GameScreen engine, steps it only while isRunning is true, and
 * turns screen taps or hit-button clicks into swingBat calls counted in tapCount. Engine events
 * drive the UI: onOut, onTryAgain and showFielding show an animated banner, while onNextRound and
 * advanceRound spend a league count to add a round. onGameOver snapshots the ball into
 * GameState.matchResult through updateStats, then submitResult sends it with one of three GameApi
 * calls chosen by isOffline and isExhibition. layoutUi must run before any banner, pause or back
 * call, because it creates messageTable, both labels and pauseButton.
 */
package best.cricket.game.screen2;

import best.cricket.game.GameApp;
import best.cricket.game.network.GameApi;
import best.cricket.game.core.Assets;
import best.cricket.game.core.ResultCallback;
import best.cricket.game.core.ScreenLayout;
import best.cricket.game.core.SettingsStore;
import best.cricket.game.core.text.FontFactory;
import best.cricket.game.core.text.Fonts;
import best.cricket.game.dialog.LifeContinueDialog;
import best.cricket.game.dialog.FreeSpinDialog;
import best.cricket.game.dialog.LuckyWheelDialog;
import best.cricket.game.dialog.ProcessingDialog;
import best.cricket.game.dialog.QuitDialog;
import best.cricket.game.dialog.ResultDialog;
import best.cricket.game.dialog.ShopScreen;
import best.cricket.game.field.GameScreen;
import best.cricket.game.actor.Ball;
import best.cricket.game.screen.BaseScreen;
import best.cricket.game.screen.MatchConfig;
import best.cricket.game.data.GameState;
import best.cricket.game.trajectory.FollowTrajectory;
import best.cricket.game.trajectory.ShotTrajectory;
import best.cricket.game.trajectory.SpinTrajectory;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.Timer;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Most UI changes are wrapped in Gdx.app.postRunnable so they run on the libGDX render thread
 * before the next frame, whichever thread the caller is on.
 */
public class MatchScreen extends BaseScreen {
    /**
     * Created in buildUi, read by layoutUi and handed to the engine in the constructor; released
     * in dispose.
     */
    private TextureAtlas         atlas;

    private ImageButton hitButton;
    private ImageButton pauseButton;

    private Table messageTable;
    private Label         titleLabel;
    private Label         subtitleLabel;

    /**
     * Gates engine.update in update and swings in touchDown. pauseGame and resumeGame keep it
     * opposite to pauseButton's checked state, where checked means paused.
     */
    private boolean   isRunning;
    public GameScreen engine;
    /**
     * Sent with every GameApi call in submitResult, onNextRound and advanceRound.
     */
    private String    matchId;

    private AssetManager assetManager   = Assets.getInstance().assetManager;
    /**
     * Set by any touchDown and cleared by any touchUp, so a second finger that lands while one is
     * held does not swing again.
     */
    private boolean           touchHeld = false;
    /**
     * Bumped by both the hit button and touchDown, then copied into matchResult by updateStats.
     */
    private int               tapCount;
    /**
     * Loaded through the engine in the constructor and played once in onGameOver.
     */
    private Music gameOverSound;
    public  boolean           isExhibition;
    public  boolean           isOffline;
    /**
     * Assigned only when refreshLife runs with silent false, and closed by that call's callbacks.
     */
    private ProcessingDialog  loadingDialog;

    @Override
    public void buildUi() {
        atlas = new TextureAtlas( Gdx.files.internal( "atlas/ui.atlas" ) );
    }

    @Override
    public void layoutUi() {
        // Both hit regions take the up region's size, so the pressed image lines up with the
        // normal one.
        TextureRegion up = atlas.findRegion( "btn_hit_up" );
        TextureAtlas.AtlasRegion down = atlas.findRegion( "btn_hit_down" );
        TextureAtlas.AtlasRegion soundOn = atlas.findRegion( "btn_sound_on" );
        TextureAtlas.AtlasRegion soundOff = atlas.findRegion( "btn_sound_off" );
        TextureAtlas.AtlasRegion pause = atlas.findRegion( "btn_pause" );
        TextureAtlas.AtlasRegion play = atlas.findRegion( "btn_play" );

        ScreenLayout layout = ScreenLayout.getInstance();

        // Buttons scale with the screen. With a 720 height, size is 72. If up.getRegionWidth() is 200 and
        // up.getRegionHeight() is 100, width is 72 * 200 / 100 = 144, so the region keeps its proportions.
        float size = 0.1f * layout.getScreenHeight();
        float width = up.getRegionWidth() * size / up.getRegionHeight();
        TextureRegionDrawable upImage = new TextureRegionDrawable( up );
        upImage.setMinWidth( width );
        upImage.setMinHeight( size );
        TextureRegionDrawable downImage = new TextureRegionDrawable( down );
        downImage.setMinWidth( width );
        downImage.setMinHeight( size );

        ImageButton.ImageButtonStyle buttonStyle = new ImageButton.ImageButtonStyle();
        buttonStyle.up = upImage;
        buttonStyle.down = downImage;
        // The disabled look reuses the pressed image, so setHitDisabled(true) leaves the button
        // drawn as pressed.
        buttonStyle.disabled = downImage;

        hitButton = new ImageButton( buttonStyle );

        // One bottom row holds sound, hit and pause; expandX on the hit cell pushes the two
        // toggles to the edges.
        Table controls = new Table();
        controls.bottom();
        controls.pad( 6f * layout.getScale() );

        // The sound and pause toggles are square, using the hit button's width for both sides.
        upImage = new TextureRegionDrawable( soundOn );
        upImage.setMinHeight( width );
        upImage.setMinWidth( width );

        downImage = new TextureRegionDrawable( soundOff );
        downImage.setMinHeight( width );
        downImage.setMinWidth( width );

        ImageButton.ImageButtonStyle toggleStyle = new ImageButton.ImageButtonStyle();
        toggleStyle.imageUp = upImage;
        toggleStyle.imageDown = upImage;
        toggleStyle.imageChecked = downImage;
        toggleStyle.pressedOffsetX = 0f;
        toggleStyle.pressedOffsetY = -3f * layout.getScale();
        final ImageButton soundButton = new ImageButton( toggleStyle );
        // Checked means sound off, so the toggle starts checked when the stored setting has game
        // sound off.
        soundButton.setChecked( !SettingsStore.getInstance().isGameSound() );
        soundButton.addListener( new ClickListener() {
            @Override
            public void clicked(InputEvent actor, float x, float y) {
                if ( engine != null ) {
                    // The button flips its checked state in its own listener before this one runs,
                    // so the posted call passes the new state, and a click with no engine only
                    // flips the icon.
                    Gdx.app.postRunnable( new Runnable() {
                        @Override
                        public void run() {
                            engine.setSoundOn( !soundButton.isChecked() );
                        }
                    } );
                }
            }
        } );

        controls.add( soundButton ).width( width ).height( width );

        hitButton.addListener( new ClickListener() {
            @Override
            public void clicked(InputEvent actor, float x, float y) {
                // a tap while paused resumes the game before hitting
                if ( !isRunning ) {
                    isRunning = true;
                    pauseButton.setChecked( false );
                }
                // After the block above isRunning is always true, so every click swings and counts
                // a tap.
                if ( isRunning ) {
                    engine.swingBat();
                    tapCount++;
                }
            }
        } );
        controls.add( hitButton ).width( width ).height( size ).expandX();

        upImage = new TextureRegionDrawable( pause );
        upImage.setMinWidth( width );
        upImage.setMinHeight( width );

        downImage = new TextureRegionDrawable( play );
        downImage.setMinWidth( width );
        downImage.setMinHeight( width );

        // Up, down and checked drawables: checked shows the play icon, meaning the game is paused.
        pauseButton = new ImageButton( upImage, upImage, downImage );
        pauseButton.addListener( new ClickListener() {
            @Override
            public void clicked(InputEvent actor, float x, float y) {
                // isChecked already holds the state after this click, so the flag follows the icon
                // shown.
                if ( pauseButton.isChecked() ) {
                    isRunning = false;
                } else {
                    isRunning = true;
                }
            }
        } );

        controls.add( pauseButton ).width( width ).height( width );

        addToRoot( controls );

        // bannerWrapper centers messageTable on the root; messageTable carries a round background
        // behind the labels.
        Table bannerWrapper = new Table();
        messageTable = new Table();

        TextureAtlas.AtlasRegion circle = atlas.findRegion( "circle" );
        upImage = new TextureRegionDrawable( circle );
        upImage.setMinWidth( 20f );
        upImage.setMinHeight( 20f );
        messageTable.setBackground( upImage );
        // Transform must be on for the scaleTo steps in buildBannerAnimation to change how the
        // table is drawn.
        messageTable.setTransform( true );

        Label.LabelStyle titleStyle = new Label.LabelStyle();
        titleStyle.font = FontFactory.create( Fonts.normalFont, 32f );
        titleStyle.fontColor = Color.WHITE;
        Label.LabelStyle subtitleStyle = new Label.LabelStyle();
        subtitleStyle.font = FontFactory.create( Fonts.normalFont, 12f );
        subtitleStyle.fontColor = Color.WHITE;
        // Both labels are created empty and reused by every showBanner call, which only swaps
        // their text.
        titleLabel = new Label( "", titleStyle );
        subtitleLabel = new Label( "", subtitleStyle );

        bannerWrapper.add( messageTable );
        addToRoot( bannerWrapper );

        // A zero-length fade hides the banner until the first showBanner fades it back in.
        messageTable.addAction( Actions.fadeOut( 0f ) );
    }

    @Override
    public void onBackPressed() {
        // The game is stopped and the pause icon shown before the dialog opens, so play is frozen
        // while the player decides.
        isRunning = false;
        pauseButton.setChecked( true );
        pauseGame();
        new QuitDialog( this, new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // Confirming quit ends the match the same way as losing, including the result
                // submission.
                onGameOver();
            }

            @Override
            public void onFailure(String response) {
                // Dismissing or an error restores the running state the back press took away.
                pauseButton.setChecked( false );
                resumeGame();
            }

            @Override
            public void onError(String response) {
                pauseButton.setChecked( false );
                resumeGame();
            }
        } ).show( getStage() );
    }

    @Override
    public void playRound() {
        super.playRound();
        showBanner( "PLAY", "GAME" );
        // Non-exhibition rounds outside a replay count an ad and show the second interstitial at
        // once; exhibition rounds only mark the hourly contest for reopening.
        if ( !isExhibition ) {
            if ( !GameState.isReplay ) {
                SettingsStore.getInstance().setAdCount( SettingsStore.getInstance().getAdCount() + 1 );
                GameState.hasShowAds = true;
                game.screenManager.showSecondInterstitial();
            }
        } else {
            GameState.reopenHourlyContest = true;
        }
        if ( !GameState.bannerAdHidden ) {
            // The interstitial is preloaded for a later round unless the banner ad is hidden.
            game.screenManager.loadSecondInterstitial();
        }

        if ( !isExhibition && !isOffline && GameState.userProfile.isLuckySpinAvailable() && (GameState.userProfile.isWeeklyEnabled() || GameState.userProfile.isDailyEnabled()) ) {
            // Rounds with a lucky spin and weekly or daily play enabled. If the interstitial was deferred,
            // an odd ad count with the held-back interstitial loaded shows the IronSource one
            // instead of starting the delivery. Otherwise the count is bumped, the deferral is
            // cleared and the delivery is scheduled with a 3f delay.
            if ( GameState.isReplay ) {
                // every other deferred round shows the IronSource ad instead of starting
                if ( GameState.isSecondInterstitialLoaded && SettingsStore.getInstance().getAdCount() % 2 == 1 ) {
                    // Clearing the flag keeps the same interstitial from being shown twice. This
                    // branch starts no delivery and leaves GameState.isReplay true, so
                    // checkPendingResult starts it when the screen comes back.
                    GameState.isSecondInterstitialLoaded = false;
                    game.screenManager.showIronSourceInterstitial();
                } else {
                    SettingsStore.getInstance().setAdCount( SettingsStore.getInstance().getAdCount() + 1 );
                    GameState.isReplay = false;
                    engine.playIntro();
                    // Timer.schedule counts in seconds, so the ball is delivered 3 seconds after
                    // the intro starts.
                    Timer.schedule( new Timer.Task() {
                        @Override
                        public void run() {
                            engine.startDelivery();
                        }
                    }, 3f );
                }
            } else {
                // With nothing deferred, the delivery waits until the lucky wheel dialog is
                // closed. The dialog takes up the spin offer, so the round ends as any other.
                GameState.userProfile.setLuckySpinAvailable( false );
                // Overriding close makes the intro and delivery wait until the wheel dialog is
                // dismissed.
                new LuckyWheelDialog( MatchScreen.this ) {
                    @Override
                    public void close() {
                        super.close();
                        engine.playIntro();
                        Timer.schedule( new Timer.Task() {
                            @Override
                            public void run() {
                                engine.startDelivery();
                            }
                        }, 3f );
                    }
                }.show( getStage() );
            }
        } else {
            // Same IronSource-ad rule as the league branch, but the ad count is not bumped when the
            // delivery starts.
            if ( GameState.isReplay && GameState.isSecondInterstitialLoaded && SettingsStore.getInstance().getAdCount() % 2 == 1 ) {
                GameState.isSecondInterstitialLoaded = false;
                game.screenManager.showIronSourceInterstitial();
            } else {
                // Clearing isReplay here means a later checkPendingResult will not start a second
                // delivery.
                GameState.isReplay = false;
                engine.playIntro();
                Timer.schedule( new Timer.Task() {
                    @Override
                    public void run() {
                        engine.startDelivery();
                    }
                }, 3f );
            }
        }
        // Silent mode fetches the LIFE products without a dialog and ignores the outcome.
        refreshLife( true );
    }

    /**
     * With silent false a wait dialog is posted, and the reply decides the round: success offers a
     * continue, failure or error ends the game. With silent true the fetch runs and every callback
     * does nothing.
     */
    public void refreshLife(final boolean silent) {
        if ( !silent ) {
            Gdx.app.postRunnable( new Runnable() {
                @Override
                public void run() {
                    // loadingDialog is assigned inside this posted runnable, while the callbacks
                    // below close it on arrival.
                    loadingDialog = new ProcessingDialog( MatchScreen.this, "Please wait.." );
                    loadingDialog.show( getStage() );
                }
            } );
        }
        GameApi api = new GameApi( game );
        api.fetchProducts( "LIFE", new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                if ( !silent ) {
                    loadingDialog.close();
                    showContinueDialog();
                }
            }

            @Override
            public void onFailure(String response) {
                if ( !silent ) {
                    loadingDialog.close();
                    onGameOver();
                }
            }

            @Override
            public void onError(String response) {
                if ( !silent ) {
                    loadingDialog.close();
                    onGameOver();
                }
            }
        } );
    }

    /**
     * The game is paused before the continue offer; refusing or an error resumes play through
     * onPlayAgain(false).
     */
    public void showContinueDialog() {
        pauseGame();
        Gdx.app.postRunnable( new Runnable() {
            @Override
            public void run() {
                new LifeContinueDialog( MatchScreen.this, false, new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        // The shop gets this same callback object, so its result runs these same
                        // three handlers again.
                        new ShopScreen( MatchScreen.this, this ).show( getStage() );
                    }

                    @Override
                    public void onFailure(String response) {
                        engine.onPlayAgain( false );
                        resumeGame();
                    }

                    @Override
                    public void onError(String response) {
                        engine.onPlayAgain( false );
                        resumeGame();
                    }
                } ).show( getStage() );
            }
        } );
    }

    /**
     * The change is posted, so the button's state updates on the next frame rather than at once.
     */
    public void setHitDisabled(final boolean disabled) {
        Gdx.app.postRunnable( new Runnable() {
            @Override
            public void run() {
                hitButton.setDisabled( disabled );
            }
        } );
    }

    /**
     * Shows the two-line banner announcing the change of side, posted to the render thread.
     */
    public void showFielding() {
        Gdx.app.postRunnable( new Runnable() {
            @Override
            public void run() {
                showBanner( "FIELDING", "CHANGED" );
            }
        } );
    }

    public void onOut(boolean bowled, final int wickets) {
        if ( SettingsStore.getInstance().isGameVibration() ) {
            // Vibration lasts 100 when bowled and 50 when caught. wickets is not
            // used here.
            Gdx.input.vibrate( bowled ? 100 : 50 );
        }
        Gdx.app.postRunnable( new Runnable() {
            @Override
            public void run() {
                // The empty subtitle leaves the second label blank, so the banner shows a single
                // word.
                showBanner( "OUT", "" );
            }
        } );
    }

    /**
     * Always vibrates for 100 when vibration is on, then shows the two-word retry banner.
     */
    public void onTryAgain() {
        if ( SettingsStore.getInstance().isGameVibration() ) {
            Gdx.input.vibrate( 100 );
        }
        Gdx.app.postRunnable( new Runnable() {
            @Override
            public void run() {
                showBanner( "TRY", "AGAIN" );
            }
        } );
    }

    /**
     * Replaces the banner's contents and plays the pop animation. The previous label wrapper is
     * dropped each call, while the two labels themselves are reused.
     */
    private void showBanner(String title, String subtitle) {
        messageTable.clearChildren();

        titleLabel.setText( title );
        subtitleLabel.setText( subtitle );

        Table labelWrapper = new Table();
        labelWrapper.add( titleLabel ).row();
        labelWrapper.add( subtitleLabel );
        labelWrapper.pack();

        // The banner is at least 40% of the screen width. With screenWidth 1280 and packed labels
        // 300 wide, size is 512 and padding 102.4; labels 600 wide keep 600 and padding 120.
        float size = labelWrapper.getWidth() < 0.4f * screenMetrics.screenWidth ? 0.4f * screenMetrics.screenWidth : labelWrapper.getWidth();
        float padding = 0.2f * size;
        // Width and height are equal, so the round background forms a circle around the text.
        messageTable.add( labelWrapper ).width( size ).height( size ).pad( padding );
        messageTable.pack();
        // A centered origin makes the scale steps grow and shrink the banner about its middle.
        messageTable.setOrigin( messageTable.getWidth() / 2f, messageTable.getHeight() / 2f );

        // The new sequence is added alongside any action still running on the table; none are
        // cleared first.
        messageTable.addAction( buildBannerAnimation() );
    }

    /**
     * Fades in almost at once, bounces to full size over 0.2 s, holds for 1.5 s, swings down to
     * zero over 0.2 s and fades out, about 1.92 s in all. It ends at scale 0 and alpha 0, so the
     * next banner grows from nothing.
     */
    private Action buildBannerAnimation() {
        return Actions.sequence( Actions.fadeIn( 0.01f ), Actions.scaleTo( 1f, 1f, 0.2f, Interpolation.bounce ), Actions.delay( 1.5f ), Actions.scaleTo( 0f, 0f, 0.2f, Interpolation.swingOut ), Actions.fadeOut( 0.01f ) );
    }


    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        // Only the first finger down swings while running; further touches still reach the base
        // screen below.
        if ( !touchHeld && isRunning ) {
            engine.swingBat();
            tapCount++;
        }
        touchHeld = true;
        return super.touchDown( x, y, pointer, button );
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        touchHeld = false;
        return super.touchUp( x, y, pointer, button );
    }

    public void onGameOver() {
        // Stopping isRunning halts engine.update, but update still renders, so the field stays
        // drawn.
        isRunning = false;
        Gdx.app.postRunnable( new Runnable() {
            @Override
            public void run() {
                showBanner( "GAME", "OVER" );
                engine.playSound( gameOverSound, 1f );
                engine.resetCrowd();
                // Must come before submitResult, because it replaces GameState.matchResult, which
                // submitResult reads.
                updateStats();
                // Hiding the hit button blocks further swings from it while the result is sent.
                hitButton.setVisible( false );
                submitResult();
            }
        } );
    }

    /**
     * Builds a new MatchConfig on every call and stores it in GameState.matchResult.
     */
    public void updateStats() {
        // Runs, balls, wickets and the runs log all come from the engine's ball actor.
        Ball ball = engine.getBallActor();

        // Every call resets the spin trajectory's speed range to 25..35.
        SpinTrajectory.minSpeed = 25;
        SpinTrajectory.maxSpeed = 35;

        GameState.matchResult = new MatchConfig();
        GameState.matchResult.setTargetScore( GameState.userProfile.getTargetScore() );
        GameState.matchResult.setBallsText( ball.getBallsText() );
        GameState.matchResult.setSecureBall( ball.getRunsLog() );
        // The value is 100 * runs / balls. With 1 run and 3 balls it is 33.333..., which becomes
        // 33.33 after rounding. With 0 balls it is 0, as there is nothing to divide by.
        float ratio = ball.getBalls() == 0 ? 0 : (float) (100 * ball.getRuns()) / ball.getBalls();
        // rounded to two decimals; a fixed locale keeps the dot separator parseable
        ratio = Float.valueOf( new DecimalFormat( "#.##", DecimalFormatSymbols.getInstance( Locale.US ) ).format( ratio ) );
        GameState.matchResult.setStrikeRate( ratio );
        GameState.matchResult.setTapCount( tapCount );
        GameState.matchResult.setRunsText( ball.getRunsText() );
        GameState.matchResult.setWicketsText( ball.getWicketsText() );
        // In online matches with a lucky spin these profile fields replace the ball-derived balls
        // text and runs log.
        if ( !isExhibition && !isOffline && GameState.userProfile.isLuckySpinAvailable() ) {
            GameState.matchResult.setBallsText( GameState.userProfile.getVenueName() );
            GameState.matchResult.setNotes( GameState.userProfile.getNotesText() );
            GameState.matchResult.setSecureBall( GameState.userProfile.getCommentaryText() );
        }
    }

    /**
     * Shows a wait dialog and chooses the call: online contest matches call endCricketCashContest
     * with the lives used, online exhibition matches call submitScore, and offline matches call
     * endLuckyWheelContest with the stored day and bucket. In all three, failure and error close
     * the dialog and go home through openMenu.
     */
    private void submitResult() {
        final ProcessingDialog loader = new ProcessingDialog( this, "Getting result.." );
        loader.show( getStage() );
        if ( !isOffline ) {
            if ( !isExhibition ) {
                GameApi api = new GameApi( game );
                // Runs and balls go through decryptScore and Integer.parseInt, so a non-numeric
                // result throws NumberFormatException before any request is made.
                api.endCricketCashContest( matchId, Integer.parseInt( GameScreen.decryptScore( GameState.matchResult.getRunsText() ) ), Integer.parseInt( GameScreen.decryptScore( GameState.matchResult.getBallsText() ) ),
                        GameState.matchResult.getTapCount(), GameScreen.decryptScore( GameState.matchResult.getWicketsText() ), GameScreen.decryptScore( engine.encryptedLivesUsed ), new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        Gdx.app.postRunnable( new Runnable() {
                            @Override
                            public void run() {
                                loader.close();
                                // A free spin is offered only when a lucky spin is available, weekly
                                // or daily play is on, and getTargetScore() is not greater than the
                                // decoded runs. Every other case shows the plain result
                                // dialog.
                                if ( !GameState.userProfile.isLuckySpinAvailable() || GameState.matchResult.getTargetScore() > Integer.parseInt( GameScreen.decryptScore( GameState.matchResult.getRunsText() ) ) || (!GameState.userProfile.isWeeklyEnabled() && !GameState.userProfile.isDailyEnabled()) ) {
                                    // With target 50, decoded runs of 48 show this plain result
                                    // dialog, while 50 or more opens the free spin dialog below.
                                    new ResultDialog( MatchScreen.this, false, Integer.parseInt( GameScreen.decryptScore( engine.encryptedLivesUsed ) ), false ).show( getStage() );
                                } else {
                                    new FreeSpinDialog( MatchScreen.this, Integer.parseInt( GameScreen.decryptScore( engine.encryptedLivesUsed ) ) ).show( getStage() );
                                }
                            }
                        } );
                    }

                    @Override
                    public void onFailure(String response) {
                        loader.close();
                        // openMenu does the same thing for true and false, so failures and errors
                        // both just return home.
                        openMenu( true );
                    }

                    @Override
                    public void onError(String response) {
                        loader.close();
                        openMenu( false );
                    }
                } );
            } else {
                GameApi api = new GameApi( game );
                api.submitScore( matchId, Integer.parseInt( GameScreen.decryptScore( GameState.matchResult.getRunsText() ) ), Integer.parseInt( GameScreen.decryptScore( GameState.matchResult.getBallsText() ) ), GameState.matchResult.getTapCount(),
                        GameScreen.decryptScore( GameState.matchResult.getWicketsText() ), new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        Gdx.app.postRunnable( new Runnable() {
                            @Override
                            public void run() {
                                loader.close();
                                // The true argument marks the result dialog as an exhibition
                                // result; no free spin is offered on this path.
                                new ResultDialog( MatchScreen.this, true, Integer.parseInt( GameScreen.decryptScore( engine.encryptedLivesUsed ) ), false ).show( getStage() );
                            }
                        } );
                    }

                    @Override
                    public void onFailure(String response) {
                        loader.close();
                        openMenu( true );
                    }

                    @Override
                    public void onError(String response) {
                        loader.close();
                        openMenu( false );
                    }
                } );
            }
        } else {
            // Day and bucket are saved before the request, so they stay stored even if it fails.
            SettingsStore.getInstance().setPreviousDayOfYear( GameState.luckyWheelContest.getDayOfYear() );
            SettingsStore.getInstance().setPreviousBucket( GameState.luckyWheelContest.getBucket() );
            GameApi api = new GameApi( game );
            api.endLuckyWheelContest( GameState.luckyWheelContest.getDayOfYear() + "", GameState.luckyWheelContest.getBucket() + "", Integer.parseInt( GameScreen.decryptScore( GameState.matchResult.getRunsText() ) ), Integer.parseInt( GameScreen.decryptScore( GameState.matchResult.getBallsText() ) ),
                    GameState.matchResult.getTapCount(), GameScreen.decryptScore( GameState.matchResult.getWicketsText() ), new ResultCallback<String>() {
                @Override
                public void onSuccess(final String response) {
                    Gdx.app.postRunnable( new Runnable() {
                        @Override
                        public void run() {
                            loader.close();
                            GameState.reopenWheelContest = true;
                            // The server's reply string goes straight to the leaderboard display.
                            resources.showLuckyWheelLeaderboard( response );
                        }
                    } );
                }

                @Override
                public void onFailure(String response) {
                    loader.close();
                    openMenu( true );
                }

                @Override
                public void onError(String response) {
                    loader.close();
                    openMenu( false );
                }
            } );
        }
    }

    /**
     * Pauses and offers another round. Accepting spends one league count, fills a heart, records
     * the used life on the server and restarts play; refusing or an error resumes through
     * onPlayAgain(false).
     */
    public void onNextRound() {
        pauseGame();
        Gdx.app.postRunnable( new Runnable() {
            @Override
            public void run() {
                new LifeContinueDialog( MatchScreen.this, new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        // Next round is the decoded score plus one. It is re-encoded before
                        // updateStats and recordLifeUsed, so the entry carries the new round.
                        final int currentRound = Integer.parseInt( GameScreen.decryptScore( engine.encryptedLivesUsed ) ) + 1;
                        // The league count drops locally before the server hears of it, and
                        // nothing restores it if the request fails.
                        GameState.userProfile.setLeagueCount( GameState.userProfile.getLeagueCount() - 1 );
                        engine.fillHeart( currentRound );
                        engine.encryptedLivesUsed = GameScreen.encryptScore( currentRound + "" );
                        updateStats();
                        GameApi api = new GameApi( game );
                        api.recordLifeUsed( matchId, Integer.parseInt( GameScreen.decryptScore( GameState.matchResult.getRunsText() ) ),
                                Integer.parseInt( GameScreen.decryptScore( GameState.matchResult.getBallsText() ) ), GameState.matchResult.getTapCount(),
                                GameScreen.decryptScore( GameState.matchResult.getWicketsText() ), GameScreen.decryptScore( engine.encryptedLivesUsed ),
                                new ResultCallback<String>() {
                                    @Override
                                    public void onSuccess(String response) {
                                    }

                                    @Override
                                    public void onFailure(String response) {
                                        openMenu( true );
                                    }

                                    @Override
                                    public void onError(String response) {
                                        openMenu( false );
                                    }
                                } );
                        // Play restarts at once without waiting for recordLifeUsed; a later
                        // failure or error still sends the player home.
                        engine.onPlayAgain( true );
                        resumeGame();
                    }

                    @Override
                    public void onFailure(String response) {
                        engine.onPlayAgain( false );
                        resumeGame();
                    }

                    @Override
                    public void onError(String response) {
                        engine.onPlayAgain( false );
                        resumeGame();
                    }
                } ).show( getStage() );
            }
        } );
    }

    /**
     * Both paths resume the screen; only the flag passed to onPlayAgain differs.
     */
    public void startEngine() {
        engine.onPlayAgain( true );
        resumeGame();
    }

    public void stopEngine() {
        engine.onPlayAgain( false );
        resumeGame();
    }

    /**
     * isError does not change what happens: the flag is set and the home screen opens on the next
     * frame.
     */
    private void openMenu(boolean isError) {
        // The flag is set before the posted navigation, so it is already true when HomeScreen is
        // built.
        GameState.isBackFromMatch = true;
        Gdx.app.postRunnable( new Runnable() {
            @Override
            public void run() {
                navigateTo( new HomeScreen( game ) );
            }
        } );
    }

    /**
     * Checked pause means paused, so the icon and isRunning always change together here.
     */
    public void pauseGame() {
        pauseButton.setChecked( true );
        isRunning = false;
    }

    public void resumeGame() {
        isRunning = true;
        pauseButton.setChecked( false );
    }

    /**
     * Unlike onNextRound, the league entry is sent before encryptedLivesUsed advances, so it carries
     * the current round rather than currentRound.
     */
    public void advanceRound() {
        // With encryptedLivesUsed decoding to 2, the server entry carries 2, then the field
        // becomes the encoding of 3 and fillHeart receives 3.
        int currentRound = Integer.parseInt( GameScreen.decryptScore( engine.encryptedLivesUsed ) ) + 1;
        GameState.userProfile.setLeagueCount( GameState.userProfile.getLeagueCount() - 1 );
        updateStats();
        GameApi api = new GameApi( game );
        api.recordLifeUsed( matchId, Integer.parseInt( GameScreen.decryptScore( GameState.matchResult.getRunsText() ) ),
                Integer.parseInt( GameScreen.decryptScore( GameState.matchResult.getBallsText() ) ), GameState.matchResult.getTapCount(),
                GameScreen.decryptScore( GameState.matchResult.getWicketsText() ), GameScreen.decryptScore( engine.encryptedLivesUsed ),
                new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                    }

                    @Override
                    public void onFailure(String response) {
                        openMenu( true );
                    }

                    @Override
                    public void onError(String response) {
                        openMenu( false );
                    }
                } );
        engine.encryptedLivesUsed = GameScreen.encryptScore( currentRound + "" );
        engine.onPlayAgain( true );
        // These two lines match resumeGame.
        isRunning = true;
        pauseButton.setChecked( false );
        // fillHeart is posted here, whereas onNextRound calls it directly inside the dialog
        // callback.
        Gdx.app.postRunnable( new Runnable() {
            @Override
            public void run() {
                engine.fillHeart( currentRound );
            }
        } );
    }

    @Override
    public void resize(int width, int height) {
        super.resize( width, height );
        engine.resize( width, height );
    }

    @Override
    public void update(float delta) {
        // While paused the engine is not stepped but is still rendered every frame, so the field
        // stays on screen frozen.
        if ( isRunning ) {
            engine.update( delta );
        }
        engine.render( delta );
        super.update( delta );
    }

    @Override
    public void dispose() {
        super.dispose();
        // The engine was built with this atlas, so its field view is disposed in the same call.
        atlas.dispose();
        engine.disposeFieldView();
    }

    @Override
    public void checkPendingResult() {
        // Any exception from the two checks below is caught and dropped, ending them with no
        // further effect.
        super.checkPendingResult();
        try {
            // an interstitial held back earlier is shown once the screen comes back
            if ( GameState.isReplay ) {
                // A held-back round counts an ad, shows it, then starts the delivery 3 seconds
                // after the intro, as playRound does.
                SettingsStore.getInstance().setAdCount( SettingsStore.getInstance().getAdCount() + 1 );
                GameState.hasShowAds = true;
                game.screenManager.showSecondInterstitial();
                Gdx.app.postRunnable( new Runnable() {
                    @Override
                    public void run() {
                        GameState.isReplay = false;
                        engine.playIntro();
                        Timer.schedule( new Timer.Task() {
                            @Override
                            public void run() {
                                engine.startDelivery();
                            }
                        }, 3f );
                    }
                } );
            }
            // matches("true") needs the whole stored string to equal true; resetting it to false
            // makes this fire once for each time it is set.
            if ( isExhibition && (SettingsStore.getInstance().getLeagueContinue() != null && SettingsStore.getInstance().getLeagueContinue().matches( "true" )) ) {
                SettingsStore.getInstance().setLeagueContinue( "false" );
                startEngine();
            }
        } catch (Exception e) {
        }
    }

    public MatchScreen(final GameApp game, final String matchId, boolean isExhibition, boolean isOffline) {
        super( game );

        ScreenLayout.getInstance();

        // The three trajectory singletons are released so this match builds fresh ones instead of
        // reusing a previous match's.
        SpinTrajectory.releaseInstance();
        ShotTrajectory.releaseInstance();
        FollowTrajectory.releaseInstance();

        isRunning = true;
        tapCount = 0;

        // The target shows only for online, non-exhibition matches with daily or weekly play enabled.
        boolean showTarget = !isExhibition;
        if ( !GameState.userProfile.isDailyEnabled() && !GameState.userProfile.isWeeklyEnabled() ) {
            showTarget = false;
        }
        if ( isOffline ) {
            showTarget = false;
        }
        // leagueMode depends only on being online, so online exhibition matches run in league mode
        // too.
        boolean leagueMode = !isOffline;
        // The first exhibition match marks the hourly league as played; later ones leave the
        // setting as it is.
        if ( isExhibition && !SettingsStore.getInstance().isHourlyLeaguePlayed() ) {
            SettingsStore.getInstance().setHourlyLeaguePlayed( true );
        }

        // The mode fields and the match id are assigned after the engine is built. Anything the
        // GameScreen constructor reads from this screen sees their default values.
        engine = new GameScreen( this, assetManager, atlas, leagueMode, showTarget );
        // The sound is loaded through the engine, so the engine must exist before this line.
        gameOverSound = engine.loadSound( "game_over.mp3" );
        this.isExhibition = isExhibition;
        this.isOffline = isOffline;
        this.matchId = matchId;
    }


}
