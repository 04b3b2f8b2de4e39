/*
 * Checks that replies to the launch, a wallet purchase, the account summary, the hourly league and
 * the lucky wheel are parsed into GameState's shared profile, summary and contest fields. Each
 * test starts a new AppDriver, waits for the LoadingScreen and logs in with token-a through the
 * login helper shared with GameApiServerTest. So every test begins from the profile that launch
 * filled in. The SettingsStore singleton is cleared afterwards.
 */
package best.cricket.game.network;

import static best.cricket.game.network.GameApiServerTest.call;
import static best.cricket.game.network.GameApiServerTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.time.ZoneOffset;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import best.cricket.game.AppDriver;
import best.cricket.game.core.SettingsStore;
import best.cricket.game.data.GameState;
import best.cricket.game.screen.PlayerData;
import best.cricket.game.screen.SaveData;
import best.cricket.game.screen.ScoreCard;
import best.cricket.game.screen.PrizeRule;
import best.cricket.game.screen.TitleBlock;
import best.cricket.game.screen2.LoadingScreen;

/**
 * A reply's fields, parsed by GameApi itself, land where the screens read them: the profile the
 * home screen and shop show, its encrypted counters, the account summary, and the hourly and
 * lucky-wheel contests the dialogs show.
 */
@RunWith(RobolectricTestRunner.class)
public class GameApiParsingTest {

    private AppDriver driver;

    @Before
    public void startApp() {
        driver = new AppDriver();
        driver.launch();
        assertTrue(driver.runUntil(() -> driver.screen() instanceof LoadingScreen, 5));
        // Both the login call and the launch call must answer success before any test reads
        // GameState.userProfile, which the launch reply fills.
        login(driver, "token-a");
    }

    @After
    public void stopApp() {
        // The store is a singleton that outlives the driver, so clearing it keeps one test's user
        // id and key from reaching the next.
        SettingsStore.getInstance().clear();
        driver.stop();
    }

    @Test
    public void launchFillsTheProfileTheHomeScreenAndShopRead() {
        // No call is made here, so every value comes from the login and launch in startApp.
        SaveData user = GameState.userProfile;
        assertEquals(5, user.getLives());
        assertEquals(20, user.getPaytmCash());
        assertEquals(2000, user.getPaypalCash());
        assertTrue(user.isPaytmUser() && user.isPaypalUser());
        assertEquals(1, user.getLevel());
        assertEquals(50, user.getTargetScore());
        // The daily league id is the count of days since the epoch, taken in UTC, so the device's
        // time zone does not change it.
        assertEquals(LocalDate.now(ZoneOffset.UTC).toEpochDay(), user.getDailyLeagueId());
        assertEquals("CC1001", user.getReferralCode());
        assertTrue(user.isFbShareAvailable());
        // This launch value is written into SettingsStore, not onto the profile.
        assertEquals("10,10", SettingsStore.getInstance().getFirstRedeemConfig());

        PlayerData twelveLives = user.getPlayers().get(1);
        assertEquals(12, twelveLives.getSlot());
        assertEquals(20f, twelveLives.getRating(), 0);
        assertEquals("INR", twelveLives.getSymbol());
    }

    @Test
    public void walletPurchaseRoundTripsTheEncryptedCountersAndReachesTheAccountSummary() {
        // Lives go from 5 to 10 and cash from 20 to 10, the pack's cost.
        assertEquals("success", call(driver, (api, cb) -> api.submitPurchase("WALLET", "", "1", "5 Lives",
                "order-1", "order-1", "SHOP", cb)).kind);
        assertEquals(10, GameState.userProfile.getLives());
        assertEquals(10, GameState.userProfile.getPaytmCash());

        // The summary is fetched after the purchase, so its first entry is that purchase.
        assertEquals("success", call(driver, (api, cb) -> api.fetchAccountSummary(cb)).kind);
        TitleBlock newest = GameState.accountSummary.get(0);
        assertEquals("Bought 5 Lives (WALLET)", newest.getTitle());
        assertEquals("-10", newest.getSubtitle());
        // The caption is a millisecond timestamp and only needs to fall within a minute of the
        // test's clock.
        assertTrue(Math.abs(Long.parseLong(newest.getCaption()) - System.currentTimeMillis()) < 60_000);
    }

    @Test
    public void hourlyInfoFillsTheLeagueIdAndThePrizeRulesDialog() {
        assertEquals("success", call(driver, (api, cb) -> api.fetchHourlyLeagueInfo(cb)).kind);
        // The hourly id counts whole hours since the epoch: 3_600_000 ms per hour, so 7_200_000 ms
        // gives 2.
        assertEquals(System.currentTimeMillis() / 3_600_000L, GameState.userProfile.getHourlyLeagueId());
        assertEquals(3, GameState.userProfile.getHourlyRules().size);
        PrizeRule first = GameState.userProfile.getHourlyRules().get(0);
        assertEquals(1, first.getFromRank());
        assertEquals(1, first.getToRank());
        assertEquals(5, first.getPrize());
    }

    @Test
    public void luckyWheelRepliesFillTheContestTheWheelDialogReads() {
        assertEquals("success", call(driver, (api, cb) -> api.fetchLuckyWheelData(cb)).kind);
        ScoreCard contest = GameState.luckyWheelContest;
        // This contest is keyed by the UTC day of the year, not by epoch day as the daily league
        // is.
        assertEquals(LocalDate.now(ZoneOffset.UTC).getDayOfYear(), contest.getDayOfYear());
        assertEquals(1, contest.getEntryFee());
        assertEquals(5, contest.getMaxPlayers());
        assertEquals(0, contest.getPlayerCount());
        assertEquals("ENTER", contest.getStatus());
        assertNull(contest.getLuckyWheelEntry());

        // GameState.luckyWheelContest is read again afterwards rather than through the earlier
        // local.
        assertEquals("success", call(driver, (api, cb) -> api.participateLuckyWheel("wheel-1", false, cb)).kind);
        contest = GameState.luckyWheelContest;
        assertEquals("PLAYING", contest.getStatus());
        assertEquals(1, contest.getPlayerCount());
        assertEquals(1, contest.getLuckyWheelEntry().getRank());
        // The entry fee of 1 takes the 5 lives from launch down to 4.
        assertEquals(4, GameState.userProfile.getLives());
    }
}
