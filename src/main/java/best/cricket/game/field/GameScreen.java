package best.cricket.game.field;

import best.cricket.game.actor.Ball;
import best.cricket.game.actor.BallArena;
import best.cricket.game.actor.PitchActor;
import best.cricket.game.actor.Batter;
import best.cricket.game.actor.Bowler;
import best.cricket.game.actor.CrowdActor;
import best.cricket.game.actor.Fielder;
import best.cricket.game.actor.RepeatingBackground;
import best.cricket.game.actor.ScoreboardScreen;
import best.cricket.game.actor.Wickets;
import best.cricket.game.actor.WicketsActor;
import best.cricket.game.core.AesCipher;
import best.cricket.game.core.GameHelper;
import best.cricket.game.core.RandomSource;
import best.cricket.game.core.ResultCallback;
import best.cricket.game.core.SettingsStore;
import best.cricket.game.data.GameState;
import best.cricket.game.dialog.ContinueDialog;
import best.cricket.game.trajectory.SpinTrajectory;
import best.cricket.game.screen2.MatchScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.Texture;

import java.util.ArrayList;
import java.util.List;

/**
 * Gameplay screen. Owns all actor instances and handles scoring and
 * milestone logic.
 */
public class GameScreen
{

    /**
     * These are static, so every new GameScreen reassigns the sounds shared by all instances.
     */
    public static Music ballSound;
    public static Music hitSound;
    public static Music groundSound;
    public static Music caughtSound;


    // ------------------------------------------------------------------ //
    //  Actor references
    // ------------------------------------------------------------------ //

    private RepeatingBackground background;
    private CrowdActor          crowd;
    private ScoreboardScreen               scoreboard;
    private BallArena     groundRenderer;
    private PitchActor      pitchRenderer;
    private WicketsActor      wicketsView;
    private Wickets        wickets;
    private Batter           batter;
    private Ball        ballActor;
    private Bowler        bowler;
    private FielderManager      fielderManager;
    private FieldView fieldView;
    // ------------------------------------------------------------------ //
    //  Run-milestone trackers
    // ------------------------------------------------------------------ //

    private int lastFifties;
    private int lastHundreds;

    private MatchScreen gameHost;
    private AssetManager assets;     // used for atlas/asset access
    private boolean       milestoneReached;
    private List<Fielder>  fielders;

    private RandomSource     random;

    private TextureAtlas    balloonAtlas;


    public String encryptedLivesUsed;

    /**
     * Whether the last purchase made during this match, a life to continue, went through.
     */
    private boolean purchased;

    // ------------------------------------------------------------------ //
    //  Constructor
    // ------------------------------------------------------------------ //

    /**
     * @param host          the hosting MatchScreen
     * @param assets        asset manager
     * @param uiAtlas       UI atlas passed to the scoreboard
     * @param showHearts    whether the scoreboard shows the hearts
     * @param showTarget    whether the scoreboard shows the target
     */
    public GameScreen(MatchScreen host,
                      AssetManager assets,
                      TextureAtlas uiAtlas,

                      boolean showHearts,
                      boolean showTarget)
    {
        this.gameHost = host;
        this.assets = assets;
        milestoneReached = false;
        fielders          = new ArrayList<>();

        loadTextures(assets, uiAtlas, showHearts, showTarget);
        loadSounds(assets);


        random     = RandomSource.getInstance();
        balloonAtlas = this.assets.get("atlas/balloons.atlas", TextureAtlas.class);
        // The continue counter starts at encrypted "0". It is re-read on every scored ball.
        encryptedLivesUsed = encryptScore("0");
    }

    // ------------------------------------------------------------------ //
    //  One-time initialisation
    // ------------------------------------------------------------------ //

    private void loadSounds(AssetManager assets)
    {
        ballSound = assets.get("sounds/ball.mp3", Music.class);
        hitSound = assets.get("sounds/hit.mp3", Music.class);
        groundSound = assets.get("sounds/ball_hit_ground.wav", Music.class);
        caughtSound = assets.get("sounds/caught.mp3", Music.class);
    }

    private void loadTextures(AssetManager assets, TextureAtlas uiAtlas, boolean showHearts, boolean showTarget)
    {
        TextureAtlas gameAtlas     = assets.get("atlas/game.atlas", TextureAtlas.class);
        TextureAtlas gameBackAtlas = assets.get("atlas/game_back.atlas", TextureAtlas.class);


        // Background layer
        background     = new RepeatingBackground(
                assets.get("textures/sky_bg.png", Texture.class),
                gameBackAtlas.findRegion("nature"));

        crowd      = new CrowdActor(assets.get("atlas/croud.atlas", TextureAtlas.class), this);
        scoreboard     = new ScoreboardScreen(gameBackAtlas, uiAtlas, showHearts, showTarget);
        groundRenderer   = new BallArena(gameBackAtlas.findRegion("ground"));
        pitchRenderer  = new PitchActor(gameBackAtlas.findRegion("pitch"));


        // The ball must exist before the fielder manager, bowler and batter, which all take it.
        // The fielder manager must exist before the batter and the field view.
        ballActor      = new Ball(assets.get("atlas/ball.atlas", TextureAtlas.class), gameAtlas, this);

        wicketsView = new WicketsActor(gameAtlas);
        wickets  = new Wickets(gameAtlas);


        fielderManager = new FielderManager(gameAtlas, ballActor, fielders, this);

         bowler  = new Bowler(gameAtlas, ballActor);
        batter     = new Batter(gameAtlas, ballActor, fielderManager, this);
        fieldView= new FieldView(this,fielderManager);

        // This needs the field view's camera, so it must follow the FieldView construction.
        scoreboard.setCamera(fieldView.camera);
    }

    // ------------------------------------------------------------------ //
    //  Per-frame update
    // ------------------------------------------------------------------ //

    /**
     * Resizes the field view camera.
     */
    public void resize(int width, int height)
    {
        fieldView.resizeCamera(width,height);
    }

    /**
     * Advances all actors by {@code delta} seconds.
     */
    public void update(float delta)
    {
        // Scrolling background
        background.onTick(delta);

        // Crowd spectators
        crowd.updateAnimation(delta);

        // Scoreboard
        scoreboard.onTick(delta);

        // Ground + pitch
        groundRenderer.updateProjectiles(delta);
        pitchRenderer.act(delta);

        // Ball
        ballActor.updateTrajectory(delta);

        // Stumps
        wicketsView.act(delta);

        // Wickets
        wickets.onTick(delta);

        // Fielders
        fielderManager.update(delta);

        // Bowler
        bowler.updateRunUp(delta);

        // Batter
        batter.updateSwing(delta);

        fieldView.update(delta);


    }


    /**
     * Renders the field view overlay.
     */
    public void render(float delta)
    {
        fieldView.render(delta,1);

    }
    // ------------------------------------------------------------------ //
    //  Public accessors
    // ------------------------------------------------------------------ //

    /**
     * Returns the crowd actor.
     */
    public CrowdActor getCrowd()
    {
        return crowd;
    }

    /**
     * Returns the scrolling background actor.
     */
    public RepeatingBackground getBackground()
    {
        return background;
    }

    /**
     * Returns the scoreboard actor.
     */
    public ScoreboardScreen getScoreboard()
    {
        return scoreboard;
    }

    /**
     * Returns the ground renderer.
     */
    public BallArena getGroundRenderer()
    {
        return groundRenderer;
    }

    /**
     * Returns the pitch renderer.
     */
    public PitchActor getPitchRenderer()
    {
        return pitchRenderer;
    }


    /**
     * Returns the batter.
     */
    public Batter getBatter()
    {
        return batter;
    }

    /**
     * Returns the stumps actor.
     */
    public WicketsActor getWicketsView()
    {
        return wicketsView;
    }

    /**
     * Returns the wickets.
     */
    public Wickets getWickets()
    {
        return wickets;
    }

    /**
     * Returns the ball actor.
     */
    public Ball getBallActor()
    {
        return ballActor;
    }

    /**
     * Returns the bowler.
     */
    public Bowler getBowler()
    {
        return bowler;
    }


    // ------------------------------------------------------------------ //
    //  Convenience delegation methods — where gameplay callbacks go
    // ------------------------------------------------------------------ //

    /**
     * Starts a delivery when the ball is idle.
     */
    public void startDelivery()
    {
        // State 0 is treated as idle, so a delivery already in progress is ignored.
        if (ballActor.getState() == 0)
        {
            batter.raiseBat();
            // The cast truncates, so any fractional result drops to the integer below.
            int variation = (int) random.randomBetween(0f, 5f);
            bowler.bowl(variation);
        }
    }

    /**
     * Plays the scoreboard intro.
     */
    public void playIntro()
    {
        scoreboard.playIntro();
    }

    /**
     * Records the outcome of a purchase made during the match; the payment callers then advance
     * the round either way.
     */
    public void setPurchased(boolean purchased)
    {
        this.purchased = purchased;
    }

    /**
     * Swings the bat.
     */
    public void swingBat()
    {
        batter.startSwing();
    }

    /**
     * Disables or enables the host's hit button.
     */
    public void setHitDisabled(boolean disabled)
    {
        gameHost.setHitDisabled(disabled);
    }

    /**
     * Adds the given runs to the scoreboard.
     * Also handles hundred/fifty milestone triggers and ball spawning.
     * Also handles continue/milestone decisions.
     *
     * @param runs runs scored on this ball
     */
    public void onRunsScored(int runs)
    {
        int balls = ballActor.getBalls();
        int wickets = ballActor.getWickets();
        int totalRuns = ballActor.getRuns();


        // Scoring rate as runs per 100 balls, rounded to two places. For example, 45 runs over 30
        // gives 150.0. Because the division is in float, a balls value of 0 gives Infinity, or
        // NaN with 0 runs, rather than throwing.
        float rate = GameHelper.roundDecimals(((float) totalRuns * 100 / balls),2);

        scoreboard.addRuns(runs, balls ,rate);

        // Integer division counts completed milestones. For example, 149 runs gives 2 fifties and
        // 1 hundred.
        int fifties = totalRuns / 50;
        int hundreds = totalRuns / 100;


         // Only one spawn branch runs per call. A new hundred takes precedence over a fifty, and
         // ordinary shots are handled last.
         if (hundreds > 0 && hundreds > lastHundreds)
        {
            float incrementRate;

            // The speed-up is 1.2x until the first continue and 1.1x after it.
            if(Integer.parseInt(decryptScore(encryptedLivesUsed))>0)
            {
                 incrementRate = 1.1f;
            }else{
                 incrementRate = 1.2f;

            }

            // These are static fields, so the speed-up compounds across hundreds and persists
            // beyond this screen. For example, at 1.2x a minimum of 10 becomes 12 and then 14.4.
            float newMinSpeed = SpinTrajectory.minSpeed * incrementRate;
            float newMaxSpeed = SpinTrajectory.maxSpeed * incrementRate;

            SpinTrajectory.minSpeed = newMinSpeed;
            SpinTrajectory.maxSpeed = newMaxSpeed;

            // Spacing grows 10% per hundred and is capped at 0.5. For example, 0.4 becomes 0.44,
            // then 0.484, then 0.5.
            float space = FielderManager.spacing * 1.1f;
            FielderManager.spacing = space > 0.5f ? 0.5f : space;

            lastHundreds = hundreds;
            lastFifties = fifties;
            groundRenderer.spawnBalls(20);
        }
        else if (fifties > 0 && fifties > lastFifties)
        {
            lastFifties = fifties;
            groundRenderer.spawnBalls(10);
        }
        else
        {
            // Spawn balls for bigger shots
            // Only shots of 3 or more runs spawn balls, one per run.
            if (runs > 2)
            {
                groundRenderer.spawnBalls(runs);
            }
        }

        int livesUsed = Integer.parseInt(decryptScore(encryptedLivesUsed));


        boolean canCheck = false;

        // A continue is offered only while the decrypted counter is below 2, so at most two
        // continues happen per game. After a wicket in the non-exhibition online mode, coins move
        // straight to the next round. Without coins the game pauses and then shows the pending
        // reward or a life refresh.
        if (wickets > 0 && balls < 60 && livesUsed < 2 && !gameHost.isExhibition  && !gameHost.isOffline)
        {
            if (GameState.userProfile.getLives() > 0)
            {
                gameHost.onNextRound();
            }
            else
            {
                gameHost.pauseGame();
                if (GameState.userProfile.getPlayers() != null)
                {
                    gameHost.showContinueDialog();
                }
                else
                {
                    gameHost.refreshLife(false);
                }
            }
        }else if(wickets > 0 && balls<60 && livesUsed<2 && gameHost.isExhibition && !gameHost.isOffline)
        {
            gameHost.pauseGame();
            Gdx.app.postRunnable(new Runnable()
            {
                @Override
                public void run()
                {

                    if (gameHost.game.screenManager.isNetworkAvailable())
                    {
                        ContinueDialog continueDialog=new ContinueDialog(gameHost, new ResultCallback<String>()
                        {
                            @Override
                            public void onSuccess(String data)
                            {

                                // Read, increment and re-encrypt. The counter only ever exists in
                                // encrypted form, and this success path is the only place it
                                // grows.
                                int used= Integer.parseInt(decryptScore(encryptedLivesUsed));
                                used++;
                                encryptedLivesUsed=encryptScore(""+used);
                                fillHeart(used);

                            }

                            @Override
                            public void onFailure(String errorMessage)
                            {
                                endGame();
                                fieldView.startReturn();
                            }

                            @Override
                            public void onError(String errorMessage)
                            {
                                endGame();
                                fieldView.startReturn();
                            }
                        });
                        continueDialog.show(gameHost.stage);

                    }
                    else
                    {
                        endGame();
                        fieldView.startReturn();
                        gameHost.game.screenManager.showToast("Internet not connected.");

                    }
                }
            });


        }
        else if ((balls < 60 && wickets <= 0))
        {
            // This is the only path that sets canCheck, so the crowd cheers only when no wicket
            // fell and fewer than 60 balls have been bowled.
            canCheck = true;
            checkMilestone(totalRuns, balls);
        }
        else
        {
            // Every other case ends the game: 60 or more balls, or a wicket with no continue
            // offered (offline, or the counter already at 2).
            endGame();
            fieldView.startReturn();
        }

        // Cheer for boundaries
        if (runs >= 4 && canCheck)
        {
            crowd.cheer();
        }
    }

    /**
     * Handles try-again / game-over.
     *
     * @param canRestart {@code true} → restart; {@code false} → game over
     */
    public void onPlayAgain(boolean canRestart)
    {
        if (canRestart)
        {
            // Wickets are cleared before the milestone check so the restarted game continues from
            // the current runs and balls.
            ballActor.setWickets(0);
            nextBatter();
            int balls = ballActor.getBalls();
            int totalRuns = ballActor.getRuns();
            checkMilestone(totalRuns, balls);
        }
        else
        {
            gameHost.onGameOver();
            fieldView.startReturn();

        }
    }


    private void checkMilestone(int totalRuns, int balls){
       boolean canCheck = false;

        float milestoneRate = 450;

        float rate = ((float) totalRuns * 100 / balls);
        boolean milestoneStarted = false;
        // Players at level 250 or above need a lower rate, 400 instead of 450.
        if(GameState.userProfile.getLevel()>=250)
        {
            milestoneRate = 400;
        }
        // The milestone fires once per crossing. It needs at least 100 runs and an unrounded rate
        // at or above the threshold. For example, 120 runs over 25 gives 480, which is at least
        // 450. It can fire again only after the rate or the runs drop back below.
        if (totalRuns >= 100 && !milestoneReached && rate >= milestoneRate)
        {
            fieldView.startAction(2);
            milestoneReached = true;
            canCheck = false;
            milestoneStarted=true;
        }
        else if ((rate < milestoneRate) || totalRuns < 100)
        {
            milestoneReached = false;
            canCheck = true;

        }else  {
            canCheck = false;
        }

        if(!milestoneStarted)
        {
            if(canCheck)
            {
                // Action 1 is started whenever the distance from the previous ball is a multiple
                // of 12, zero included. For example, 24 minus 12 gives 12. Both balls and runs
                // must be positive.
                int counter=balls - ballActor.getPreviousBall();
                if(counter%12==0 &&  balls>0 && totalRuns>0)
                {
                    fieldView.startAction(1);
                }else{
                    fieldView.startAction(0);
                }

            }else {
                fieldView.startAction(0);
            }
        }

    }
    /**
     * Spawns balloons.
     *
     * @param runs runs of the shot, which pick the balloon image
     */
    public void showBalloons(int runs)
    {
        // Runs of zero or less spawn nothing.
        if (runs > 0)
        {
            // The second argument is a random value from 5 to 15, truncated to an int.
            groundRenderer.spawnProjectiles(
                    runs,
                    (int) random.randomBetween(5f, 15f),
                    balloonAtlas);
        }
    }

    /**
     * Brings on the next batter.
     */
    public void nextBatter()
    {
        batter.cycleSprite();
    }

    /**
     * Knocks out the wickets.
     */
    public void knockOutWickets()
    {
        wickets.knockOut();
    }

    /**
     * Notifies the host that the game is over.
     */
    public void endGame()
    {
        gameHost.onGameOver();
    }

    /**
     * Shows the fielding panel UI.
     */
    public void showFielding()
    {
        gameHost.showFielding();
    }

    /**
     * Shows the out / milestone result screen.
     *
     * @param bowled  true when bowled, false when caught
     * @param wickets wickets fallen
     */
    public void showResult(boolean bowled, int wickets)
    {
        gameHost.onOut(bowled, wickets);
    }

    /**
     * Restarts the match for the "try again" flow.
     */
    public void restartMatch()
    {
        nextBatter();
        gameHost.onTryAgain();
    }

    // ------------------------------------------------------------------ //
    //  Utility pass-throughs
    // ------------------------------------------------------------------ //

    /**
     * Sets global sound enabled/disabled.
     */
    public void setSoundOn(boolean enabled)
    {
        SettingsStore.getInstance().setGameSound(enabled);
        if (!enabled)
        {
            // Turning sound off also resets the crowd animation.
            resetCrowd();
        }
    }

    /**
     * Plays a sound at the specified volume.
     */
    public void playSound(Music sound, float volume)
    {
        GameHelper.applyVolume(sound, volume);
    }

    /**
     * Loads a sound channel from assets.
     */
    public Music loadSound(String fileName)
    {
        return assets.get("sounds/" + fileName, Music.class);
    }

    /**
     * Resets the crowd animation.
     */
    public void resetCrowd()
    {
        crowd.reset();
    }

    /**
     * Disposes the field view overlay.
     */
    public void disposeFieldView()
    {
        fieldView.dispose();
    }

    // ------------------------------------------------------------------ //
    //  Score encryption helpers
    // ------------------------------------------------------------------ //

    public static String decryptScore(String encrypted)
    {
        String decrypted = "";
        try
        {
            AesCipher cipher = new AesCipher();
            decrypted = cipher.decrypt(encrypted, "SCORE_KEY_PLACEHOLDER");
        }
        catch (Exception ignored){}
        return decrypted;
    }

    /**
     * As with decryption, a failure yields an empty string rather than an exception.
     */
    public static String encryptScore(String data)
    {
        String encrypted = "";
        try
        {
            AesCipher cipher = new AesCipher();
            encrypted = cipher.encrypt(data, "SCORE_KEY_PLACEHOLDER");
        }
        catch (Exception e) {
        }
        return encrypted;
    }

    /**
     * The update is posted through Gdx.app so the scoreboard is changed from the runnable, not
     * from the calling callback.
     */
    public void fillHeart(int livesUsed) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                scoreboard.fillHeart(livesUsed);
            }
        });

    }

}
