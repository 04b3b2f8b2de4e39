package best.cricket.game.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import best.cricket.game.AppDriver;
import best.cricket.game.R;
import best.cricket.game.actor.Ball;
import best.cricket.game.actor.ScoreboardScreen;
import best.cricket.game.ads.UnityAdsManager;
import best.cricket.game.core.ScreenMetrics;
import best.cricket.game.data.GameState;
import best.cricket.game.dialog.ContestDetailsDialog;
import best.cricket.game.dialog.ContinueDialog;
import best.cricket.game.dialog.LifeContinueDialog;
import best.cricket.game.dialog.QuitDialog;
import best.cricket.game.dialog.ResultDialog;
import best.cricket.game.dialog.ShopScreen;
import best.cricket.game.screen2.HomeScreen;
import best.cricket.game.screen2.MatchScreen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Playing a match: from the home screen's Play (or the hourly contest) through deliveries,
 * swings, wickets, continues and quitting to the submitted score and the result dialog. The player
 * logs in as a guest and reaches the home screen first.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchTest {

    private AppDriver driver;

    @Before
    public void logInAsGuest() throws Exception {
        AppDriver.forgetStoredSettings();
        // The Unity manager, like the settings, is kept from an earlier test's activity; a new
        // process starts without one.
        Field unity = UnityAdsManager.class.getDeclaredField("instance");
        unity.setAccessible(true);
        unity.set(null, null);
        // Nor has it shown a match ad yet, which would give the home screen an ad to show first.
        GameState.hasShowAds = false;
        driver = new AppDriver();
        driver.logInAsGuest();
    }

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void tapsOverAMatchEndInASubmittedScoreAndTheResult() throws Exception {
        play();
        // The hit button swings in time until runs are on the board, then one ball goes by.
        for (int i = 0; i < 3 || ball().getRuns() == 0; i++) {
            awaitDelivery();
            driver.runUntil(() -> ball().getDepth() < 25, 5);
            driver.tap("btn_hit_up");
            settle();
        }
        awaitDelivery();
        settle();
        assertNotNull(driver.describe(), driver.dialog(LifeContinueDialog.class));
        List<String> board = scoreboard();

        driver.tap("btn_close");
        assertTrue(driver.describe(), driver.runUntil(() -> driver.dialog(ResultDialog.class) != null, 20));
        assertTrue(driver.server.requests().contains("POST /v3/cricketcash/end"));
        List<String> result = words(driver.dialog(ResultDialog.class));
        assertEquals(after(board, "RUNS"), after(result, "RUNS"));
        assertEquals(after(board, "BALLS"), after(result, "BALLS"));
        assertTrue(result.contains("DAILY"));

        // share saves the screen to share; replay, beside it in the row, does not
        File shot = new File(driver.launcher.getExternalFilesDir(null), "Download/screenshot.png");
        driver.tap("share");
        assertTrue(shot.delete());
        MatchScreen finished = match();
        driver.tap("btn_replay");
        assertFalse(shot.exists());
        assertTrue(driver.screen() instanceof MatchScreen);
        assertNotSame(finished, driver.screen());
    }

    @Test
    public void aSwingInTimeHitsAndAMissIsOut() {
        play();
        // With no runs yet a ball that gets by only restarts the innings.
        awaitDelivery();
        assertTrue(driver.runUntil(() -> driver.showing("TRY"), 5));
        assertEquals(0, ball().getWickets());
        settle();

        while (ball().getRuns() == 0) {
            awaitDelivery();
            driver.runUntil(() -> ball().getDepth() < 25, 5);
            driver.touchScreen(360, 640);
            assertTrue("struck", driver.runUntil(() -> ball().getState() == 4, 0.5f));
            settle();
        }

        // A swing as the bowler lets go is over long before the ball arrives.
        awaitDelivery();
        driver.touchScreen(360, 640);
        assertTrue(driver.runUntil(() -> ball().getWickets() == 1, 5));
        assertTrue(driver.runUntil(() -> driver.showing("OUT"), 1));
        settle();
        assertNotNull(driver.describe(), driver.dialog(LifeContinueDialog.class));
    }

    @Test
    public void aWatchedVideoContinuesTheHourlyMatchAndDecliningEndsIt() throws Exception {
        driver.tap("PARTICIPATE");
        assertTrue(driver.runUntil(() -> driver.dialog(ContestDetailsDialog.class) != null, 20));
        driver.dialog(ContestDetailsDialog.class).findViewById(R.id.ll_watchVideo).performClick();
        driver.leaveAndReturn();
        assertTrue(driver.describe(), driver.runUntil(() -> driver.screen() instanceof MatchScreen, 20));
        assertTrue(match().isExhibition);
        scoreRunsThenMiss();
        assertNotNull(driver.describe(), driver.dialog(ContinueDialog.class));

        driver.tap("txt_watch");
        driver.leaveAndReturn();
        awaitDelivery();
        assertEquals(0, ball().getWickets());
        assertEquals("icon_heart_fill", scoreboard().get(0));

        awaitDelivery();
        settle();
        assertNotNull(driver.describe(), driver.dialog(ContinueDialog.class));
        driver.tap("btn_close");
        assertTrue(driver.describe(), driver.runUntil(() -> driver.dialog(ResultDialog.class) != null, 20));
        assertTrue(driver.server.requests().contains("POST /v3/cricketcash/hourlyLeague/end"));
        assertTrue(words(driver.dialog(ResultDialog.class)).contains("HOURLY"));
        // Home again, the contest opens once more with the player's new standing.
        driver.tap(driver.dialog(ResultDialog.class), "btn_close");
        assertTrue(driver.describe(), driver.runUntil(() -> driver.dialog(ContestDetailsDialog.class) != null, 20));
    }

    @Test
    public void livesContinueTwiceThenTheWicketEndsTheMatch() {
        play();
        scoreRunsThenMiss();
        for (int lives = 4; lives >= 3; lives--) {
            assertNotNull(driver.describe(), driver.dialog(LifeContinueDialog.class));
            driver.tap("Use Life");
            final int left = lives;
            assertTrue(driver.runUntil(() -> GameState.userProfile.getLives() == left, 10));
            awaitDelivery();
            assertEquals(0, ball().getWickets());
            settle();
        }
        assertNull(driver.dialog(LifeContinueDialog.class));
        assertTrue(driver.describe(), driver.runUntil(() -> driver.dialog(ResultDialog.class) != null, 20));
        assertEquals(3, driver.server.requests().stream().filter(r -> r.startsWith("POST /v3/cricketcash/")).count());
    }

    @Test
    public void withNoLivesLeftTheContinueOpensTheShop() {
        play();
        // The profile as the server gives it to a player who has used up the sign-up lives.
        GameState.userProfile.setLives(0);
        scoreRunsThenMiss();
        assertNotNull(driver.describe(), driver.dialog(LifeContinueDialog.class));

        driver.tap("Buy Life");
        assertTrue(driver.runUntil(() -> driver.dialog(ShopScreen.class) != null, 5));
        assertTrue(driver.showing("5 Life"));
    }

    @Test
    public void backAsksBeforeQuittingAndYesEndsTheMatch() {
        play();
        awaitDelivery();
        driver.back();
        assertNotNull(driver.dialog(QuitDialog.class));
        float y = ball().getY();
        driver.run(1);
        assertEquals(y, ball().getY(), 0f);

        driver.tap("btn_close");
        assertTrue(driver.runUntil(() -> driver.dialog(QuitDialog.class) == null, 1));
        assertNotEquals(y, ball().getY(), 0f);

        driver.back();
        driver.tap("btn_yes");
        assertTrue(driver.describe(), driver.runUntil(() -> driver.dialog(ResultDialog.class) != null, 20));
        assertTrue(driver.server.requests().contains("POST /v3/cricketcash/end"));

        assertTrue(driver.runUntil(() -> driver.dialog(QuitDialog.class) == null, 1));
        driver.tap("btn_close");
        assertTrue(driver.describe(), driver.screen() instanceof HomeScreen);
    }

    @Test
    public void theSkyRepeatsSidewaysAndTheWorldKeepsTheScreensShape() {
        play();
        TextureRegion sky = match().engine.getBackground().sprite;
        assertEquals(sky.getTexture().getWidth() * 100, sky.getRegionWidth());
        assertEquals(sky.getTexture().getHeight(), sky.getRegionHeight());

        ScreenMetrics metrics = ScreenMetrics.getInstance();
        assertEquals((float) metrics.screenWidth / metrics.screenHeight, metrics.worldWidth / metrics.worldHeight, 1e-4f);
    }

    @Test
    public void quittingBeforeTheFirstBallShowsAStrikeRateOfNought() {
        play();
        driver.back();
        driver.tap("btn_yes");
        assertTrue(driver.describe(), driver.runUntil(() -> driver.dialog(ResultDialog.class) != null, 20));
        assertEquals("0.0", after(words(driver.dialog(ResultDialog.class)), "S/R"));
    }

    // ------------------------------------------------------------------ helpers

    /** Play on the home screen, over whatever popup the home screen opened. */
    private void play() {
        driver.tap("text_play");
        assertTrue(driver.runUntil(() -> driver.screen() instanceof MatchScreen, 5));
    }

    private MatchScreen match() {
        return (MatchScreen) driver.screen();
    }

    private Ball ball() {
        return match().engine.getBallActor();
    }

    /** Until the bowler has let the next ball go. */
    private void awaitDelivery() {
        assertTrue(driver.describe(), driver.runUntil(() -> ball().getState() == 1, 15));
    }

    /** Until the ball is settled: the bowler holds the next one, or the game asks the player. */
    private void settle() {
        driver.runUntil(() -> ball().getState() == 8 || !driver.dialogs().isEmpty(), 15);
        driver.run(0.5f);
    }

    /** Swings in time until runs are on the board, then lets a ball go by, which is a wicket. */
    private void scoreRunsThenMiss() {
        while (ball().getRuns() == 0) {
            awaitDelivery();
            driver.runUntil(() -> ball().getDepth() < 25, 5);
            driver.touchScreen(360, 640);
            settle();
        }
        if (driver.dialogs().isEmpty()) {
            awaitDelivery();
            settle();
        }
    }

    /** What the scoreboard over the field shows; the field view draws it, so it is not on the stage. */
    private List<String> scoreboard() throws Exception {
        Field stats = ScoreboardScreen.class.getDeclaredField("stats");
        stats.setAccessible(true);
        return words((Actor) stats.get(match().engine.getScoreboard()));
    }

    private static List<String> words(Actor actor) {
        List<String> words = new ArrayList<>();
        if (AppDriver.shows(actor) != null) {
            words.add(AppDriver.shows(actor));
        }
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) {
                words.addAll(words(child));
            }
        }
        return words;
    }

    /** The value shown after a caption and its colon. */
    private static String after(List<String> words, String caption) {
        return words.get(words.indexOf(caption) + 2);
    }
}
