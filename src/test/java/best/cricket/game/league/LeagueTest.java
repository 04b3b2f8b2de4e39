/*
 * Logs in as a guest, then posts finished matches for other users and for the signed-in player
 * straight to the server over HTTP, and checks what the daily board, the hourly contest, its
 * leaderboard and the contest history show. The player helper signs a user in and returns its id
 * and decrypted secret. The match helper encrypts every score field under a key built from that
 * secret and a fresh transaction id. The post helper form-encodes and sends. The home helper must
 * run before any match for the player, since it fills me.
 */
package best.cricket.game.league;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import best.cricket.game.AppDriver;
import best.cricket.game.R;
import best.cricket.game.core.AesCipher;
import best.cricket.game.core.SettingsStore;
import best.cricket.game.data.ApiPaths;
import best.cricket.game.dialog.ContestDetailsDialog;
import best.cricket.game.dialog.ContestHistoryDialog;
import best.cricket.game.dialog.HourlyLeagueDialog;
import best.cricket.game.dialog.LeagueDialog;
import best.cricket.game.dialog.ProgressDialog;
import best.cricket.game.screen2.MatchScreen;

/**
 * The daily league board and the hourly contest, opened from the home screen after a guest login.
 * Other players, and the player's own scores, are matches other phones end on the game-server
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LeagueTest {

    private AppDriver driver;
    /** The signed-in player's user id and secret, as the login stored them. */
    private String[] me;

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
    public void dailyBoardListsTheServersRanksAndThePlayersRow() throws Exception {
        home();
        // Rivals score 90, 80, 70, 60 and 50 and the player 40, so the board holds six rows with
        // the player last at rank 6.
        for (int i = 0; i < 5; i++) {
            match(player("rival" + i), "/v3/cricketcash/end", 90 - 10 * i);
        }
        match(me, "/v3/cricketcash/end", 40);

        driver.tap("DAILY");
        LeagueDialog board = open(LeagueDialog.class);
        ListView list = board.findViewById(R.id.lv_leagueDataList);
        assertTrue(driver.runUntil(() -> list.getAdapter() != null, 10));
        assertNull(driver.dialog(ProgressDialog.class));
        // Five rivals plus the player give six rows.
        assertEquals(6, list.getAdapter().getCount());
        // Strike rate is score per 25 balls times 100: 90 / 25 * 100 = 360.0, and the player's 40
        // gives 160.0.
        assertEquals("Player 1002", row(list, 0, R.id.tv_name));
        assertEquals("90 (S/R:360.0)", row(list, 0, R.id.tv_score));
        assertEquals("100", row(list, 0, R.id.tv_prize));
        assertEquals("Player 1001", row(list, 5, R.id.tv_name));
        assertEquals("6", row(list, 5, R.id.tvRank));
        // Besides its list row, the board shows the player's own row on the dialog itself, so the
        // same name, rank and score are read from there too.
        assertEquals("Player 1001", text(board, R.id.tv_name));
        assertEquals("6", text(board, R.id.tvRank));
        assertEquals("40 (S/R:160.0)", text(board, R.id.tv_score));
        // The daily timer shows two-digit hours, minutes and seconds.
        assertTrue(text(board, R.id.tv_timer).matches("\\d\\dH : \\d\\dM : \\d\\dS"));
    }

    @Test
    public void hourlyContestShowsPrizePlayersRankAndOpensItsLeaderboard() throws Exception {
        home();
        // Scores 70, 20 and 50 put the player second of three, ahead of the 20.
        match(player("rival"), "/v3/cricketcash/hourlyLeague/end", 70);
        match(player("rookie"), "/v3/cricketcash/hourlyLeague/end", 20);
        match(me, "/v3/cricketcash/hourlyLeague/end", 50);

        driver.tap("PARTICIPATE");
        ContestDetailsDialog contest = open(ContestDetailsDialog.class);
        assertEquals("Total Winnings: 10", text(contest, R.id.tv_totalWinnings));
        assertEquals("3 Players", text(contest, R.id.tv_players));
        assertEquals("2", text(contest, R.id.tvRank));
        assertEquals("3", text(contest, R.id.tv_prize));
        // The hourly timer has only two-digit minutes and seconds, and is polled for up to 3
        // seconds so it has time to tick into that form.
        assertTrue(driver.runUntil(() -> text(contest, R.id.tv_timer).matches("\\d\\dm : \\d\\ds"), 3));

        contest.findViewById(R.id.iv_leaderBoard).performClick();
        HourlyLeagueDialog leaders = open(HourlyLeagueDialog.class);
        ListView list = leaders.findViewById(R.id.lv_leagueDataList);
        assertTrue(driver.runUntil(() -> list.getAdapter() != null, 10));
        assertEquals(3, list.getAdapter().getCount());
        // Rows follow score: 70, the player's 50, then 20, whose strike rate is 20 / 25 * 100 =
        // 80.0.
        assertEquals("Player 1001", row(list, 1, R.id.tv_name));
        assertEquals("20 (S/R:80.0)", row(list, 2, R.id.tv_score));
    }

    @Test
    public void emptyListsShowTheirErrorText() throws Exception {
        // No match is posted in this test, so the history and the daily board both come back
        // empty.
        home();

        driver.tap("PARTICIPATE");
        ContestDetailsDialog contest = open(ContestDetailsDialog.class);
        contest.findViewById(R.id.iv_previousResult).performClick();
        ContestHistoryDialog history = open(ContestHistoryDialog.class);
        // The expected message contains a line break, so it is matched exactly.
        assertTrue(driver.runUntil(() -> text(history, R.id.tvErrorMessage).equals("You had not participated in \n any contest."), 10));
        history.dismiss();
        contest.dismiss();

        // Nobody has played today: the board shows its text and still offers Play, which starts a match.
        driver.tap("DAILY");
        LeagueDialog board = open(LeagueDialog.class);
        assertTrue(driver.runUntil(() -> text(board, R.id.tvErrorMessage).equals("No user....."), 10));
        assertEquals(View.VISIBLE, board.findViewById(R.id.rl_play).getVisibility());
        board.findViewById(R.id.rl_play).performClick();
        assertTrue(driver.runUntil(() -> driver.screen() instanceof MatchScreen, 5));
    }

    @Test
    public void aReplyThatIsNotLeagueDataShowsTheErrorText() {
        home();
        driver.tap("PARTICIPATE");
        ContestDetailsDialog contest = open(ContestDetailsDialog.class);
        // the server's update file stands in for a reply that is not league data
        ApiPaths.baseUrlV3 = driver.server.url() + "/files/update.apk?path=";
        contest.findViewById(R.id.iv_leaderBoard).performClick();
        HourlyLeagueDialog leaders = open(HourlyLeagueDialog.class);
        assertTrue(driver.runUntil(() -> text(leaders, R.id.tvErrorMessage).equals("Please try again later!"), 10));
    }

    //================================ the player and the app ================================//

    /** Signs in as a guest from the loading screen, as the player does, and waits for the home screen. */
    private void home() {
        driver.logInAsGuest();
        // The id and secret are read from the settings after the login stored them; the match
        // helper needs both.
        me = new String[]{SettingsStore.getInstance().getUserId(), SettingsStore.getInstance().getOtp()};
        driver.run(1);
    }

    private <T extends Dialog> T open(Class<T> type) {
        // On timeout the driver's description of the screen becomes the failure message.
        assertTrue(driver.describe(), driver.runUntil(() -> driver.dialog(type) != null, 10));
        return driver.dialog(type);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String row(ListView list, int position, int id) {
        // Building the row through the adapter with no recycled view reads its text without the
        // ListView having to lay out.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    //================================ other phones ================================//

    /** Signs a user in with this Facebook token: {userId, secret}. */
    private String[] player(String token) throws Exception {
        Map<String, String> p = new HashMap<>();
        p.put("accessToken", token);
        // The token is used as the Facebook access token, so each distinct token signs up a
        // distinct user.
        JsonObject reply = JsonParser.parseString(post("/v1/user/fbLogin", p)).getAsJsonObject();
        return new String[]{reply.get("userId").getAsString(),
                new AesCipher().decrypt(reply.get("keyStore").getAsString(), "YOUR_SECRET_KEY")};
    }

    /** Ends a match with this score, 25 balls and no wicket, with the fields encrypted as GameApi sends them. */
    private void match(String[] user, String path, int score) throws Exception {
        // The transaction id is sent in plain text alongside the encrypted fields, and the key is
        // the secret's first three characters plus it: a secret "abcdef" and id 123 give "abc123".
        // A secret shorter than three characters would throw here.
        String transactionId = "" + System.nanoTime();
        String key = user[1].substring(0, 3) + transactionId;
        AesCipher aes = new AesCipher();
        Map<String, String> p = new HashMap<>();
        p.put("userId", user[0]);
        p.put("transactionId", transactionId);
        // The otp field carries the secret itself, encrypted under that key.
        p.put("otp", aes.encrypt(user[1], key));
        p.put("matchId", UUID.randomUUID().toString());
        // With 25 balls faced, every strike rate the tests expect is score * 4.
        String[][] fields = {{"score", "" + score}, {"ballFaced", "25"}, {"noOfTryToHit", "25"}, {"wicket", "0"}, {"lifeUsed", "0"}};
        for (String[] field : fields) {
            p.put(field[0], aes.encrypt(field[1], key));
        }
        post(path, p);
    }

    private String post(String path, Map<String, String> params) throws Exception {
        List<String> pairs = new ArrayList<>();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // Keys and values are URL-encoded separately so that Base64 characters such as + and =
            // survive the form body.
            pairs.add(URLEncoder.encode(e.getKey(), "UTF-8") + "=" + URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        HttpURLConnection http = (HttpURLConnection) new URL(driver.server.url() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(String.join("&", pairs).getBytes(StandardCharsets.UTF_8));
        }
        // Any status but 200 fails the test, naming the path.
        assertEquals(path, 200, http.getResponseCode());
        // The whole reply is read as UTF-8 and returned for the caller to parse.
        return new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
