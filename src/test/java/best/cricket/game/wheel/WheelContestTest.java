package best.cricket.game.wheel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import best.cricket.game.AppDriver;
import best.cricket.game.R;
import best.cricket.game.actor.Ball;
import best.cricket.game.data.ApiPaths;
import best.cricket.game.data.GameState;
import best.cricket.game.dialog.LifeContinueDialog;
import best.cricket.game.dialog.FreeSpinDialog;
import best.cricket.game.dialog.FacebookShareScreen;
import best.cricket.game.dialog.LuckyWheelLeagueDialog;
import best.cricket.game.dialog.LuckyWheelDialog;
import best.cricket.game.dialog.LuckyWheelResultDialog;
import best.cricket.game.dialog.ProcessingDialog;
import best.cricket.game.dialog.ResultDialog;
import best.cricket.game.dialog.RulesDialog;
import best.cricket.game.dialog.ShopScreen;
import best.cricket.game.dialog.TutorialDialog;
import best.cricket.game.dialog.WheelContestDialog;
import best.cricket.game.screen2.HomeScreen;
import best.cricket.game.screen2.MatchScreen;

/**
 * The lucky wheel from the home screen's SPIN WHEEL: a won spin is spun and lands on the prize the
 * server drew, and the contest card's entry starts a lucky-wheel match whose end reaches the
 * contest board; a Facebook share enters it free; a cash match that reaches the target opens the
 * free spin, which lands on the prize its end reply carries (cash on the Paytm wheel when the
 * server turns cash wheels on), and the next round opens the lucky wheel first. The player signs in as a guest, as on a first start.
 */
@RunWith(RobolectricTestRunner.class)
public class WheelContestTest {

    private AppDriver driver;
    private boolean tutorialSeen;

    @Before
    public void start() {
        AppDriver.forgetStoredSettings();
        driver = new AppDriver();
    }

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void spinLandsOnTheServersPrizeAndTheBalanceShowsIt() {
        home();
        driver.server.awardSpin("LIFE", 5);
        int lives = GameState.userProfile.getLives();

        WheelContestDialog wheel = openWheel();
        Actor dial = inside(wheel, "l_in");
        driver.tap("SPIN");
        assertTrue(driver.runUntil(() -> !driver.showing("SPIN") && driver.showing("Entry 1"), 30));

        // LIFE 5 is slot 7 of the life wheel: ten turns back and seven slots of 30 degrees.
        assertEquals(-3600 - 7 * 30, dial.getRotation(), 0.01f);
        assertEquals(lives + 5, GameState.userProfile.getLives());
        assertTrue(driver.describe(), driver.showing("" + (lives + 5)));
        assertTrue(driver.server.requests().contains("POST /v1/luckyWheel/contest/collect"));
    }

    @Test
    public void aSpinWhoseReplyIsCutOffAfterTheWheelStopsClosesTheWaitingDialog() throws Exception {
        home();
        driver.server.awardSpin("LIFE", 5);
        openWheel();
        // a server that takes the spin's request and drops it once the wheel has stopped
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            ApiPaths.baseUrlV1 = "http://127.0.0.1:" + silent.getLocalPort() + "/v1";
            driver.tap("SPIN");
            assertTrue(driver.runUntil(() -> driver.dialog(ProcessingDialog.class) != null, 30));
            silent.accept().close();
        }
        assertTrue(driver.runUntil(() -> driver.dialog(WheelContestDialog.class) == null, 30));
        assertTrue(driver.describe(), driver.runUntil(() -> driver.dialog(ProcessingDialog.class) == null, 30));
    }

    @Test
    public void aPayPalSpinOfAHundredLandsOnItsOwnSlot() {
        driver.server.payPalWallets(2000);
        driver.server.cashEnabled(true);
        home();
        driver.server.awardSpin("PAYPAL_CASH", 100);
        // PAYPAL_CASH 100 is slot 1 of the PayPal wheel; slot 0 is a TRY.
        assertEquals(-3600 - 30, spinWonSpin("d_in"), 0.01f);
    }

    @Test
    public void aPrizeThePaytmContestWheelLacksStopsItOnItsFirstSlot() {
        driver.server.cashEnabled(true);
        home();
        driver.server.awardSpin("TRY", 0);
        assertEquals(-3600, spinWonSpin("cr_in"), 0.01f);
    }

    @Test
    public void entryWithLivesStartsTheMatchAndItsEndReachesTheContestBoard() {
        home();
        int lives = GameState.userProfile.getLives();
        openWheel();
        driver.tap("Entry 1");
        assertTrue(driver.describe(), driver.runUntil(() -> driver.screen() instanceof MatchScreen, 10));
        assertEquals(lives - 1, GameState.userProfile.getLives());
        MatchScreen match = (MatchScreen) driver.screen();
        assertTrue(driver.runUntil(() -> match.engine.getBallActor().getState() != 0, 10));

        LuckyWheelLeagueDialog board = quitMatch();
        ListView list = board.findViewById(R.id.lv_leagueDataList);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Players: 1/5", ((TextView) board.findViewById(R.id.tv_timer)).getText().toString());
        assertTrue(driver.server.requests().contains("POST /v1/luckyWheel/contest/end"));
        assertTrue(driver.runUntil(() -> driver.screen() instanceof HomeScreen, 5));
    }

    @Test
    public void afterItsMatchTheHomePopupCardOpensLeaderboardResultsAndRules() {
        home();
        openWheel();
        driver.tap("Entry 1");
        assertTrue(driver.runUntil(() -> driver.screen() instanceof MatchScreen, 10));
        quitMatch().findViewById(R.id.iv_back).performClick();
        assertTrue(driver.describe(), driver.runUntil(() -> driver.describe().equals("HomeScreen + DelayedCloseDialog"), 5));

        driver.tap("Leaderboard");
        assertTrue(driver.runUntil(() -> driver.dialog(LuckyWheelLeagueDialog.class) != null, 10));
        ListView leaders = driver.dialog(LuckyWheelLeagueDialog.class).findViewById(R.id.lv_leagueDataList);
        assertTrue(driver.runUntil(() -> leaders.getAdapter() != null, 10));
        assertEquals(1, leaders.getAdapter().getCount());
        driver.dialog(LuckyWheelLeagueDialog.class).findViewById(R.id.iv_back).performClick();
        // the server's update file stands in for a reply that is not league data
        ApiPaths.baseUrlV1 = driver.server.url() + "/files/update.apk?path=";
        driver.tap("Leaderboard");
        assertTrue(driver.runUntil(() -> driver.dialog(LuckyWheelLeagueDialog.class) != null, 10));
        TextView error = driver.dialog(LuckyWheelLeagueDialog.class).findViewById(R.id.tvErrorMessage);
        assertTrue(driver.runUntil(() -> error.getText().toString().equals("Please try again later!"), 10));
        driver.dialog(LuckyWheelLeagueDialog.class).findViewById(R.id.iv_back).performClick();
        ApiPaths.baseUrlV1 = driver.server.url() + "/v1";

        driver.tap("Results");
        assertTrue(driver.runUntil(() -> driver.dialog(LuckyWheelResultDialog.class) != null, 10));
        ListView results = driver.dialog(LuckyWheelResultDialog.class).findViewById(R.id.lv_leagueDataList);
        assertTrue(driver.runUntil(() -> results.getAdapter() != null, 10));
        assertEquals(1, results.getAdapter().getCount());
        driver.dialog(LuckyWheelResultDialog.class).findViewById(R.id.iv_cancel).performClick();

        driver.tap("btn_info");
        driver.run(1);
        assertNotNull(driver.dialog(RulesDialog.class));
        assertTrue(driver.showing(GameState.luckyWheelContest.getRules()));
        assertTrue(GameState.luckyWheelContest.getRules().startsWith("Each contest seats 5 players."));
    }

    @Test
    public void entryWithTooFewLivesOpensTheShop() {
        home();
        openWheel();
        GameState.userProfile.setLives(0);
        driver.tap("Entry 1");
        assertTrue(driver.describe(), driver.runUntil(() -> driver.dialog(ShopScreen.class) != null, 10));
        // A purchase ends in the home screen's entry; with the lives still short it enters nothing
        // and takes its wait dialog down again.
        ((HomeScreen) driver.screen()).enterContest();
        driver.run(1);
        assertNull(driver.describe(), driver.dialog(ProcessingDialog.class));
        assertFalse(driver.server.requests().contains("POST /v1/luckyWheel/contests/participate"));
        assertFalse(driver.screen() instanceof MatchScreen);
    }

    @Test
    public void facebookShareGrantsAFreeLuckyWheelMatch() throws InterruptedException {
        home(false);
        int lives = GameState.userProfile.getLives();
        driver.tap("btn_facebook");
        driver.run(1);
        // The player spends a moment on the share (the game counts real time), then comes back.
        Thread.sleep(600);
        driver.leaveAndReturn();
        assertTrue(driver.describe(), driver.runUntil(() -> driver.screen() instanceof MatchScreen, 10));
        assertEquals(lives, GameState.userProfile.getLives());
        assertTrue(driver.server.requests().contains("POST /v1/luckyWheel/contests/participate"));
    }

    @Test
    public void aCashMatchThatReachesTheTargetOpensTheFreeSpinAndItsPrizeReachesTheLives() {
        home();
        int lives = GameState.userProfile.getLives() - playToTheTarget();
        String won = GameState.matchResult.getPrizeType() + "_" + GameState.matchResult.getPrizeAmount();

        Actor dial = inside(driver.dialog(FreeSpinDialog.class), "l_in");
        assertNotNull(inside(driver.dialog(FreeSpinDialog.class), "" + GameState.userProfile.getTargetScore()));
        driver.tap("SPIN");
        assertTrue(driver.runUntil(() -> driver.showing("OK"), 30));
        // The server's prizes on the life wheel: TRY 0 at slot 0, LIFE 2 at 3, LIFE 10 at 4, LIFE 5 at 7.
        int slot = Map.of("TRY_0", 0, "LIFE_2", 3, "LIFE_10", 4, "LIFE_5", 7).get(won);
        assertEquals(-3600 - slot * 30, dial.getRotation(), 0.01f);
        int prize = won.startsWith("LIFE") ? GameState.matchResult.getPrizeAmount() : 0;
        assertTrue(driver.describe(), driver.showing("" + (lives + prize)));
        assertEquals(lives + prize, GameState.userProfile.getLives());
    }

    @Test
    public void withCashWheelsOnTheFreeSpinPaysCashToTheWalletTheProfileAndTheServer() {
        driver.server.cashEnabled(true);
        home();
        driver.server.nextFreeSpin("PAYTM_CASH", 50);
        int paytm = GameState.userProfile.getPaytmCash();
        int winnings = GameState.userProfile.getWinningCash();
        // a guest holds both wallets; the dialog's wallet shows the PayPal one
        int wallet = GameState.userProfile.getPaypalCash();
        playToTheTarget();

        Actor dial = inside(driver.dialog(FreeSpinDialog.class), "r_in");
        driver.tap("SPIN");
        assertTrue(driver.runUntil(() -> driver.showing("OK"), 30));
        // PAYTM_CASH 50 is slot 8 of the Paytm wheel.
        assertEquals(-3600 - 8 * 30, dial.getRotation(), 0.01f);
        assertTrue(driver.describe(), driver.showing("" + (wallet + 50)));
        assertEquals(paytm + 50, GameState.userProfile.getPaytmCash());
        assertEquals("the server's winnings in its reply", winnings + 50, GameState.userProfile.getWinningCash());
    }

    @Test
    public void aRoundAfterAWonFreeSpinOpensTheLuckyWheelBeforeItsFirstDelivery() {
        home();
        playToTheTarget();
        driver.tap("SPIN");
        assertTrue(driver.runUntil(() -> driver.showing("OK"), 30));
        driver.tap("OK");
        assertTrue(driver.runUntil(() -> driver.screen() instanceof HomeScreen, 5));

        driver.tap("text_play");
        assertTrue(driver.runUntil(() -> driver.dialog(LuckyWheelDialog.class) != null, 5));
        Ball ball = ((MatchScreen) driver.screen()).engine.getBallActor();
        driver.run(5);
        assertTrue(ball.getState() != 1);
        driver.tap("OK");
        assertTrue(driver.describe(), driver.runUntil(() -> ball.getState() == 1, 15));
        driver.back();
        driver.tap("btn_yes");
        assertTrue(driver.describe(), driver.runUntil(() -> driver.dialog(ResultDialog.class) != null, 20));
    }

    //================================ the player and the app ================================//

    private void home() {
        home(true);
    }

    /** Starts the app and signs in as a guest; the home screen's pop-up is the share offer, closed or left open. */
    private void home(boolean closePopup) {
        driver.logInAsGuest();
        assertTrue(driver.runUntil(() -> driver.dialog(FacebookShareScreen.class) != null, 5));
        if (!closePopup) {
            return;
        }
        driver.tap("btn_close");
        driver.run(1);
        assertNull(driver.describe(), driver.dialog(FacebookShareScreen.class));
    }

    /**
     * Plays a cash match from home's Play, swinging in time until the runs reach the day's target,
     * with a life for any wicket, then quits it (back, Yes) until the free spin opens; returns the
     * lives used.
     */
    private int playToTheTarget() {
        driver.tap("text_play");
        assertTrue(driver.runUntil(() -> driver.screen() instanceof MatchScreen, 5));
        Ball ball = ((MatchScreen) driver.screen()).engine.getBallActor();
        int used = 0;
        while (ball.getRuns() < GameState.userProfile.getTargetScore()) {
            assertTrue(driver.describe(), driver.runUntil(() -> ball.getState() == 1, 15));
            driver.runUntil(() -> ball.getDepth() < 25, 5);
            driver.tap("btn_hit_up");
            driver.runUntil(() -> ball.getState() == 8 || !driver.dialogs().isEmpty(), 15);
            if (driver.dialog(LifeContinueDialog.class) != null) {
                driver.tap("Use Life");
                used++;
                // the dialog closes before the next ball, so it is not answered twice
                assertTrue(driver.runUntil(() -> driver.dialog(LifeContinueDialog.class) == null, 5));
            }
        }
        driver.back();
        driver.tap("btn_yes");
        assertTrue(driver.describe(), driver.runUntil(() -> driver.dialog(FreeSpinDialog.class) != null, 20));
        return used;
    }

    /** Taps SPIN WHEEL; only the first visit shows the tutorial over the dialog, paged through to its end. */
    private WheelContestDialog openWheel() {
        boolean first = !tutorialSeen;
        driver.tap("SPIN  WHEEL");
        assertTrue(driver.describe(), driver.runUntil(() -> driver.dialog(WheelContestDialog.class) != null, 10));
        assertEquals(first, driver.dialog(TutorialDialog.class) != null);
        if (first) {
            tutorialSeen = true;
            driver.tap("btn_next");
            driver.run(1);
            driver.tap("btn_next");
            driver.run(1);
            driver.tap("btn_got");
            driver.run(1);
        }
        assertNull(driver.dialog(TutorialDialog.class));
        return driver.dialog(WheelContestDialog.class);
    }

    /** Opens the wheel and spins the won spin on the dial with this art, until it has stopped; its angle. */
    private float spinWonSpin(String dialArt) {
        Actor dial = inside(openWheel(), dialArt);
        driver.tap("SPIN");
        assertTrue(driver.describe(), driver.runUntil(() -> !driver.showing("SPIN") && driver.showing("Entry 1"), 30));
        return dial.getRotation();
    }

    /** Back, then Yes on the quit question: the match ends with its score sent; the contest board opens. */
    private LuckyWheelLeagueDialog quitMatch() {
        driver.back();
        driver.tap("btn_yes");
        assertTrue(driver.describe(), driver.runUntil(() -> driver.dialog(LuckyWheelLeagueDialog.class) != null, 10));
        return driver.dialog(LuckyWheelLeagueDialog.class);
    }

    private static Actor inside(Group group, String shown) {
        for (Actor child : group.getChildren()) {
            if (shown.equals(AppDriver.shows(child))) {
                return child;
            }
            if (child instanceof Group && inside((Group) child, shown) != null) {
                return inside((Group) child, shown);
            }
        }
        return null;
    }
}
