/*
 * Covers the pop-ups the home screen can show. These are a server-configured update prompt that
 * opens a web page, opens the store or downloads a package; the rate card; the earn-credits offer
 * after matches; and the network error shown on play. Server behaviour is configured on the mock
 * server before home() launches, because the update prompt is already on screen once home()
 * returns. Pop-ups that HomeScreen opens only on later events are posted to the game thread with
 * Gdx.app.postRunnable and shown on the home screen's stage. Downloaded packages are read back
 * from the path apk() builds.
 */
package best.cricket.game.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.webkit.WebView;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.sun.net.httpserver.HttpServer;

import best.cricket.game.AppDriver;
import best.cricket.game.core.SettingsStore;
import best.cricket.game.data.GameState;
import best.cricket.game.data.ResponseKeys;
import best.cricket.game.dialog.NetworkErrorDialog;
import best.cricket.game.dialog.ProcessingDialog;
import best.cricket.game.dialog.RateScreen;
import best.cricket.game.dialog.EarnCreditsScreen;
import best.cricket.game.dialog.ResultDialog;
import best.cricket.game.dialog.UpdateScreen;
import best.cricket.game.dialog.WheelContestDialog;
import best.cricket.game.screen2.HomeScreen;
import best.cricket.game.utils.AppPreferences;
import best.cricket.game.utils.WebViewActivity;

/** The home screen's pop-ups: the server's update prompt, rate, earn credits after matches, and the network error. */
@RunWith(RobolectricTestRunner.class)
public class PopupsTest extends AccountFlow {

    /** The server's popup as the app reads it: "Update" on its button, a close button, an action and a link. */
    private void serverPopup(String type, String link) {
        // Builds the popup JSON by hand from the ResponseKeys names. The banner-URL key carries
        // the button text "Update" that the tests tap. The type decides what the tap does: "URL"
        // opens the link, and "APK_DOWNLOAD" downloads it.
        d.server.showPopup("{\"" + ResponseKeys.POPUP_TITLE + "\":\"New version\",\"" + ResponseKeys.POPUP_MESSAGE
                + "\":\"A new version is out\",\"" + ResponseKeys.POPUP_BANNER_URL + "\":\"Update\",\""
                + ResponseKeys.POPUP_TYPE + "\":\"" + type + "\",\"" + ResponseKeys.POPUP_PACKAGE_NAME + "\":\"true\",\""
                + ResponseKeys.POPUP_LINK + "\":\"" + link + "\"}");
    }

    @Test
    public void updateOpensTheLinkInTheWebView() {
        serverPopup("URL", d.server.url() + "/files/news.html");
        home();
        assertNotNull(d.describe(), d.dialog(UpdateScreen.class));
        assertTrue(d.showing("A new version is out"));
        // An http link must be handed to WebViewActivity; the next test shows a market link going
        // straight to the store instead.
        d.tap("Update");
        Intent web = started();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        d.run(0.5f);
        assertNull(d.dialog(UpdateScreen.class));

        // The started intent is replayed into a real WebViewActivity to confirm it loads exactly
        // the URL the popup gave.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        WebView view = (WebView) shadowOf(page).getContentView();
        assertEquals(d.server.url() + "/files/news.html", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void updateToAStoreLinkOpensTheStore() {
        serverPopup("URL", "market://details?id=best.cricket.game");
        home();
        d.tap("Update");
        d.run(0.2f);
        assertEquals("market://details?id=best.cricket.game", started().getDataString());
    }

    @Test
    public void updateDownloadsThePackageAndInstallsIt() throws Exception {
        // downloadProgress is static and outlives earlier tests in the process, so it is reset
        // before the download that must drive it to 100.
        GameState.downloadProgress = 0;
        serverPopup("APK_DOWNLOAD", d.server.url() + "/files/update.apk");
        home();
        d.tap("Update");
        assertNotNull("progress shows", d.dialog(ProcessingDialog.class));
        // The ProcessingDialog stays up for the whole download. Its closing marks the end, after
        // which progress must read 100 and the file must be complete.
        assertTrue(d.runUntil(() -> d.dialog(ProcessingDialog.class) == null, 20));
        assertEquals(100, GameState.downloadProgress);
        // the package lies in the app's own files folder, not in the storage every app shares
        assertEquals("stand-in update package", new String(Files.readAllBytes(apk().toPath()), StandardCharsets.UTF_8));
        Intent install = started();
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        // The install intent must point at a content URI from the app's provider that maps the
        // external files Download folder, not at a plain file path.
        assertEquals("content://best.cricket.game.provider/external_files/Download/BulbSmashCash.apk", install.getDataString());
    }

    @Test
    public void anUpdateSentWithoutALengthFinishesAndKeepsItsVersion() throws Exception {
        // a server streaming the package in chunks gives no Content-Length
        HttpServer streaming = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // A length of 0 passed to sendResponseHeaders makes the JDK server use chunked encoding.
        // The app therefore receives no Content-Length and must still finish the download.
        streaming.createContext("/update.apk", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write("streamed update package".getBytes(StandardCharsets.UTF_8));
            exchange.close();
        });
        streaming.start();
        try {
            GameState.downloadProgress = 0;
            serverPopup("APK_DOWNLOAD", "http://127.0.0.1:" + streaming.getAddress().getPort() + "/update.apk");
            home();
            // This is set just before tapping Update, because once this download finishes the
            // stored version must equal the value in GameState.
            GameState.cashApkVersionCode = 7; // the version the server's popup names
            d.tap("Update");
            assertTrue(d.runUntil(() -> d.dialog(ProcessingDialog.class) == null, 20));
            assertEquals("streamed update package", new String(Files.readAllBytes(apk().toPath()), StandardCharsets.UTF_8));
            assertEquals(7, AppPreferences.getInstance(d.launcher).getCashApkVersionCode());
        } finally {
            // stop(0) shuts the local server down at once, even when an assertion above has
            // failed.
            streaming.stop(0);
        }
    }

    /** Where the app keeps a downloaded update. */
    private static File apk() {
        // The file name must match the last segment of the content URI asserted in the install
        // intent.
        return new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "BulbSmashCash.apk");
    }

    @Test
    public void rateMarksRatedAndOpensTheStore() {
        home();
        // HomeScreen opens it after a lucky-wheel win; opened here on the home screen the way HomeScreen does
        HomeScreen home = (HomeScreen) d.screen();
        Gdx.app.postRunnable(() -> new RateScreen(home).show(home.getStage()));
        d.run(0.2f);
        // the card keeps its art's proportions, 256 by 192
        TextureRegionDrawable card = background(d.dialog(RateScreen.class), "bg_dialog");
        // The height must equal width × 192 / 256. For example, a 256-wide drawable must be 192
        // high, with 0.01 allowed for float rounding.
        assertEquals(card.getMinWidth() * 192 / 256, card.getMinHeight(), 0.01f);
        d.tap("btn_ok");
        d.run(0.5f);
        assertTrue(SettingsStore.getInstance().isRateUs());
        assertEquals("market://details?id=best.cricket.game", started().getDataString());
        assertNull(d.dialog(RateScreen.class));
    }

    /** The drawable showing this art behind the actor or a table inside it, or null. */
    private static TextureRegionDrawable background(Actor actor, String art) {
        // The search is depth-first: the actor's own Table background is checked before its
        // children, and the first match in child order wins.
        if (actor instanceof Table && art.equals(AppDriver.art(((Table) actor).getBackground()))) {
            return (TextureRegionDrawable) ((Table) actor).getBackground();
        }
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) {
                TextureRegionDrawable found = background(child, art);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void earnCreditsPopupOpensOnceOnHomeWhenTheServerTurnsTheOfferwallOn() {
        d.server.offerwall(true);
        home();
        // Home after a match: an odd count of match ads shows an interstitial, an even one the day's
        // pop-ups in turn: the wheel contest, then (the guest's number being verified) earn credits.
        playAndQuit();
        playAndQuit();
        // The second match home is an even count, so the day's first pop-up, the wheel contest, is
        // due.
        assertTrue(d.runUntil(() -> d.dialog(WheelContestDialog.class) != null, 10));
        // Steps through the wheel contest with a one-second run after each tap, which leaves the
        // home screen clear for the next match.
        for (String tap : new String[]{"btn_next", "btn_next", "btn_got", "icon_back"}) {
            d.tap(tap);
            d.run(1);
        }
        playAndQuit();
        // The third match is an odd count, so it shows an interstitial and no earn-credits; the
        // fourth brings the next pop-up in turn.
        assertNull(d.dialog(EarnCreditsScreen.class));
        playAndQuit();
        assertTrue(d.runUntil(() -> d.dialog(EarnCreditsScreen.class) != null, 5));
        assertTrue(d.showing("EARN CREDITS"));
        d.tap("btn_supersonic");
        d.run(0.2f);
        // The offerwall button leaves the pop-up open; only btn_close dismisses it.
        assertNotNull(d.dialog(EarnCreditsScreen.class));
        d.tap(d.dialog(EarnCreditsScreen.class), "btn_close");
        d.run(0.5f);
        assertNull(d.dialog(EarnCreditsScreen.class));

        playAndQuit();
        playAndQuit();
        // The sixth match is an even count again, yet no earn-credits pop-up returns, so the offer
        // shows only once.
        assertNull(d.dialog(EarnCreditsScreen.class));
    }

    /** A match quit at once; the result's close goes home. */
    private void playAndQuit() {
        d.playAndQuit();
        d.tap(d.dialog(ResultDialog.class), "btn_close");
        // Each match must end back on HomeScreen and then run 2 seconds, giving any pop-up due on
        // arrival time to open before the caller checks.
        assertTrue(d.runUntil(() -> d.screen() instanceof HomeScreen, 5));
        d.run(2);
    }

    @Test
    public void offlinePlayShowsTheNetworkError() {
        home();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as offline. Tapping play must then show the error while
        // staying on HomeScreen.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        d.tap("text_play");
        assertTrue(d.showing("Network Error!"));
        assertTrue(d.screen() instanceof HomeScreen);
        d.tap("OK");
        d.run(0.5f);
        assertNull(d.dialog(NetworkErrorDialog.class));
    }
}
