package best.cricket.game.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.function.BiConsumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.Screen;

import best.cricket.game.AppDriver;
import best.cricket.game.core.ResultCallback;
import best.cricket.game.core.SettingsStore;
import best.cricket.game.data.GameState;
import best.cricket.game.screen.MatchConfig;
import best.cricket.game.screen.Session;
import best.cricket.game.screen2.LoadingScreen;

/**
 * What the jobs rest on, through GameApi itself against the game-server stand-in: the login keys
 * every later call, a score comes back as a league rank, and a 401 ends the session. The app runs
 * and waits at its login screen; the calls are the ones its screens make.
 */
@RunWith(RobolectricTestRunner.class)
public class GameApiServerTest {

    private AppDriver driver;

    @Before
    public void startApp() {
        driver = new AppDriver();
        driver.launch();
        assertTrue(driver.runUntil(() -> driver.screen() instanceof LoadingScreen, 5));
    }

    @After
    public void stopApp() {
        SettingsStore.getInstance().clear();
        driver.stop();
    }

    @Test
    public void loginStoresTheUserIdAndTheKeyLaterCallsAreSignedWith() {
        login(driver, "token-a");
        assertEquals("1001", SettingsStore.getInstance().getUserId());
        assertEquals("Player 1001", GameState.userProfile.getName());

        // a second account replaces both: its launch passes only with the new id and key together
        login(driver, "token-b");
        assertEquals("1002", SettingsStore.getInstance().getUserId());
        assertEquals("Player 1002", GameState.userProfile.getName());
    }

    @Test
    public void submittedScoreComesBackAsTheDailyLeagueRank() {
        GameState.matchResult = new MatchConfig();
        login(driver, "token-a");
        assertEquals("success", call(driver, (api, cb) -> api.endCricketCashContest("match-a", 60, 40, 45, "1", "1", cb)).kind);
        login(driver, "token-b");
        assertEquals("success", call(driver, (api, cb) -> api.endCricketCashContest("match-b", 80, 40, 45, "1", "0", cb)).kind);
        login(driver, "token-a");

        assertEquals("success", call(driver, (api, cb) -> api.fetchLeagueDetails("daily", cb)).kind);
        Session daily = GameState.dailyLeagueInfo;
        assertEquals(2, daily.getRank());
        assertEquals(60, daily.getBestScore());
        assertEquals(1, daily.getLivesUsed());
        assertEquals(2, daily.getLeaderboard().size);
        assertEquals("Player 1002", daily.getLeaderboard().get(0).getName());
        assertEquals(80, daily.getLeaderboard().get(0).getScore());
        assertFalse(daily.getLeaderboard().get(0).isCurrentUser());
        assertTrue(daily.getLeaderboard().get(1).isCurrentUser());

        // a day later the launch moves the league on, and today's board comes back as the result,
        // for the result dialog, leaving the league dialog's as it was
        GameState.userProfile.setDailyLeagueId(GameState.userProfile.getDailyLeagueId() + 1);
        assertEquals("success", call(driver, (api, cb) -> api.fetchLeagueResult("daily", cb)).kind);
        assertEquals(2, GameState.leagueResultInfo.getRank());
        assertEquals("Player 1001", GameState.leagueResultInfo.getName());
        assertEquals(2, GameState.leagueResultInfo.getLeaderboard().size);
        assertSame(daily, GameState.dailyLeagueInfo);
    }

    @Test
    public void unauthorizedReplyLogsOutToTheLoginButtons() {
        login(driver, "token-a");
        SettingsStore.getInstance().setFbLogin(true);
        Screen before = driver.screen();
        SettingsStore.getInstance().setOtp("a key the server never gave");

        assertEquals("error", call(driver, (api, cb) -> api.fetchUserProfile(false, cb)).kind);
        driver.run(0.5f);
        assertEquals("", SettingsStore.getInstance().getUserId());
        assertFalse(SettingsStore.getInstance().isFbLogin());
        assertTrue(driver.screen() instanceof LoadingScreen);
        assertNotSame(before, driver.screen());
        assertTrue(driver.showing("btn_facebook"));
    }

    /** Which callback a GameApi call ended in, and with what. */
    static final class Answer extends ResultCallback<String> {
        String kind;
        String value;

        @Override
        public void onSuccess(String result) {
            kind = "success";
            value = result;
        }

        @Override
        public void onFailure(String message) {
            kind = "failure";
            value = message;
        }

        @Override
        public void onError(String message) {
            kind = "error";
            value = message;
        }
    }

    /** Makes one call through a GameApi of the running app and runs frames until it answers. */
    static Answer call(AppDriver driver, BiConsumer<GameApi, ResultCallback<String>> request) {
        Answer answer = new Answer();
        request.accept(new GameApi(driver.launcher.gameApp), answer);
        assertTrue("no answer", driver.runUntil(() -> answer.kind != null, 10));
        return answer;
    }

    /** The Facebook login and the app launch that follows it, as LoadingScreen makes them. */
    static void login(AppDriver driver, String token) {
        assertEquals("success", call(driver, (api, cb) -> api.loginWithFacebook(token, cb)).kind);
        assertEquals("success", call(driver, (api, cb) -> api.launchApp(true, cb)).kind);
    }
}
