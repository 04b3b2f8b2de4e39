package best.cricket.game.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import best.cricket.game.AppDriver;
import best.cricket.game.R;
import best.cricket.game.actor.Ball;
import best.cricket.game.data.GameState;
import best.cricket.game.dialog.ContestDetailsDialog;
import best.cricket.game.dialog.ContinueDialog;
import best.cricket.game.dialog.ResultDialog;
import best.cricket.game.screen2.HomeScreen;
import best.cricket.game.screen2.MatchScreen;

import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Ads: the rewarded-video waterfall hands a watched video on to the game (a free entry
 * to the hourly contest, a continue in its match), the banner rotates its prompts and the AdMob
 * view, and an interstitial shows as a match starts unless the server removed ads.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private AppDriver driver;

    @Before
    public void logInAsGuest() {
        AppDriver.forgetStoredSettings();
        driver = new AppDriver();
        driver.logInAsGuest();
    }

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void aWatchedVideoEntersTheHourlyContestAndAnotherContinuesItsMatch() {
        // The home screen has loaded an AdMob video, so AdMob goes first; its reward waits for the
        // player to come back from the ad.
        ContestDetailsDialog contest = openContest();
        ShadowLog.clear();
        contest.findViewById(R.id.ll_watchVideo).performClick();
        driver.run(0.5f);
        assertEquals("[ADMOB]", videoNetworks().toString());
        assertFalse(driver.screen() instanceof MatchScreen);
        driver.leaveAndReturn();
        assertTrue(driver.describe(), driver.runUntil(() -> driver.screen() instanceof MatchScreen, 20));
        assertTrue(match().isExhibition);
        assertTrue(driver.server.requests().contains("POST /v3/cricketCash/contests"));

        scoreRunsThenMiss();
        assertNotNull(driver.describe(), driver.dialog(ContinueDialog.class));
        // AdMob had the last turn, so Unity goes first; its reward restarts the match at once.
        ShadowLog.clear();
        driver.tap("txt_watch");
        assertEquals("[UNITY]", videoNetworks().toString());
        assertTrue(driver.runUntil(() -> ball().getWickets() == 0, 2));
        assertTrue(driver.runUntil(() -> driver.dialog(ContinueDialog.class) == null, 1));
        assertTrue(driver.runUntil(() -> ball().getState() == 1, 15));
    }

    @Test
    public void theBannerRotatesItsPromptsAndAPromptRefreshesOnReturn() {
        // First the AdMob view, then (the player being verified already) the share prompt.
        ContestDetailsDialog contest = openContest();
        assertEquals(View.VISIBLE, contest.findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, contest.findViewById(R.id.rl_bannerAds).getVisibility());
        contest.findViewById(R.id.iv_cancel).performClick();

        contest = openContest();
        assertEquals(View.GONE, contest.findViewById(R.id.adView).getVisibility());
        assertEquals(View.VISIBLE, contest.findViewById(R.id.rl_bannerAds).getVisibility());
        assertEquals("Share", ((TextView) contest.findViewById(R.id.tv_bannerButton)).getText().toString());

        // Back from sharing, the pending prompt hands the slot on to the AdMob view.
        driver.leaveAndReturn();
        assertEquals(View.VISIBLE, contest.findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, contest.findViewById(R.id.rl_bannerAds).getVisibility());
    }

    @Test
    public void anInterstitialShowsAsAMatchStartsUnlessTheServerRemovedAds() throws Exception {
        InterstitialAd loaded = matchInterstitial();
        assertTrue(loaded.isLoaded());
        driver.tap("text_play");
        assertTrue(driver.runUntil(() -> driver.screen() instanceof MatchScreen, 5));
        driver.run(0.5f);
        assertFalse(loaded.isLoaded());
        loaded = matchInterstitial();
        assertTrue(loaded.isLoaded());

        driver.back();
        driver.tap("btn_yes");
        assertTrue(driver.describe(), driver.runUntil(() -> driver.dialog(ResultDialog.class) != null, 20));
        // Home again after a match that showed an ad: the first match made the ad count odd, so the
        // home screen shows its own interstitial.
        InterstitialAd home = interstitial("firstInterstitial");
        assertTrue(home.isLoaded());
        driver.tap(driver.dialog(ResultDialog.class), "btn_close");
        assertTrue(driver.runUntil(() -> driver.screen() instanceof HomeScreen, 5));
        driver.run(0.5f);
        assertFalse(home.isLoaded());

        // The profile as the server gives it once the player has bought Remove Ads.
        GameState.userProfile.setAdsRemoved(true);
        driver.tap("text_play");
        assertTrue(driver.runUntil(() -> driver.screen() instanceof MatchScreen, 5));
        driver.run(0.5f);
        assertTrue(loaded.isLoaded());
        assertSame(loaded, matchInterstitial());
    }

    @Test
    public void afterReplayTheHeldBackInterstitialShowsWhenTheGameComesBack() throws Exception {
        driver.playAndQuit();
        // The replayed round holds its interstitial back: the IronSource ad shows and the delivery waits.
        driver.tap("btn_replay");
        driver.run(5);
        InterstitialAd held = matchInterstitial();
        assertTrue(held.isLoaded());
        assertTrue(ball().getState() != 1);
        // Back from that ad, the held-back one shows and the delivery starts.
        driver.leaveAndReturn();
        assertTrue(driver.runUntil(() -> !held.isLoaded(), 1));
        assertTrue(driver.runUntil(() -> ball().getState() == 1, 15));
    }

    // ------------------------------------------------------------------ helpers

    private ContestDetailsDialog openContest() {
        if (driver.showing("btn_close")) {
            driver.tap("btn_close");
        }
        driver.tap("PARTICIPATE");
        assertTrue(driver.runUntil(() -> driver.dialog(ContestDetailsDialog.class) != null, 20));
        return driver.dialog(ContestDetailsDialog.class);
    }

    /** The networks the waterfall reported showing a rewarded video, in turn. */
    private static List<String> videoNetworks() {
        return ShadowLog.getLogsForTag("Video ad").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /** The AdMob interstitial kept for the next match start. */
    private InterstitialAd matchInterstitial() throws Exception {
        return interstitial("secondInterstitial");
    }

    private InterstitialAd interstitial(String name) throws Exception {
        Field field = AdMobManager.class.getDeclaredField(name);
        field.setAccessible(true);
        return (InterstitialAd) field.get(AdMobManager.getInstance(driver.launcher));
    }

    private MatchScreen match() {
        return (MatchScreen) driver.screen();
    }

    private Ball ball() {
        return match().engine.getBallActor();
    }

    /** Swings as the ball arrives until runs are on the board, then swings far too early: out. */
    private void scoreRunsThenMiss() {
        while (ball().getRuns() == 0) {
            assertTrue(driver.runUntil(() -> ball().getState() == 1, 15));
            driver.runUntil(() -> ball().getDepth() < 25, 5);
            driver.touchScreen(360, 640);
            driver.runUntil(() -> ball().getState() == 8 || !driver.dialogs().isEmpty(), 15);
        }
        assertTrue(driver.runUntil(() -> ball().getState() == 1, 15));
        driver.touchScreen(360, 640);
        assertTrue(driver.runUntil(() -> !driver.dialogs().isEmpty(), 15));
    }
}
