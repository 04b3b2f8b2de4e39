/*
 * Launches the app through AppDriver, taps login buttons and checks the screen or dialog that
 * appears and the requests the server records. Tests that launch again first tear the running
 * activity down through the controller's pause, stop and destroy, so the next launch starts with
 * the stored login. Offline cases point the ApiPaths base URLs at port 1 on the loopback address
 * so calls fail, then restore the saved values so a later retry gets through. The logIn helper
 * waits up to 10 seconds for the button and 120 for the home screen.
 */
package best.cricket.game.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.badlogic.gdx.Screen;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import best.cricket.game.AppDriver;
import best.cricket.game.data.ApiPaths;
import best.cricket.game.dialog.AccountScreen;
import best.cricket.game.dialog.NetworkErrorDialog;
import best.cricket.game.screen2.HomeScreen;
import best.cricket.game.screen2.LoadingScreen;

/**
 * Login: the app starts, the player logs in with Facebook or as a guest by phone and lands on
 * the home screen; a stored login goes straight there; offline, the network error shows and the
 * app retries until the server answers.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private AppDriver driver;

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
    public void facebookLoginReachesHomeWithTheServersValues() {
        logIn("btn_facebook");
        // The server records each request as its method and path.
        assertTrue(driver.server.requests().contains("POST /v1/user/fbLogin"));
        // The stand-in signs a new player up as "Player 1001" with 5 lives and 2000 PayPal cents.
        assertTrue("lives in the top bar", driver.showing("5"));
        assertTrue("wallet in the top bar", driver.showing("2000"));
        // At most one popup may sit over the home screen after login.
        assertTrue(driver.describe(), driver.dialogs().size() <= 1);
        driver.tap("icon_menu");
        assertNotNull(driver.dialog(AccountScreen.class));
        assertTrue(driver.showing("Player 1001"));
    }

    @Test
    public void guestPhoneLoginReachesHomeAndTheNextStartGoesStraightThere() {
        logIn("btn_guest");
        assertTrue(driver.server.requests().contains("POST /v1/user/msisdnRegister"));
        assertTrue("lives in the top bar", driver.showing("5"));

        driver.controller.pause().stop().destroy();
        // Counting the requests first lets only those sent by the relaunch be checked.
        int before = driver.server.requests().size();
        driver.launch();
        driver.run(0.1f);
        // A tenth of a second in, the login buttons are not shown: the stored login skips them.
        assertFalse(driver.showing("btn_guest"));
        assertTrue(driver.describe(), driver.runUntil(() -> driver.screen() instanceof HomeScreen, 120));
        List<String> sent = driver.server.requests().subList(before, driver.server.requests().size());
        assertTrue(sent.toString(), sent.contains("POST /v3/user/appLaunch"));
        assertFalse(sent.toString(), sent.contains("POST /v1/user/msisdnRegister"));
    }

    @Test
    public void offlineTheNetworkErrorShowsAndTheAppGoesOnWhenTheServerAnswers() {
        logIn("btn_guest");
        driver.controller.pause().stop().destroy();
        // The real base URLs are saved so they can be put back for the retry to succeed.
        String v1 = ApiPaths.baseUrlV1;
        String v3 = ApiPaths.baseUrlV3;
        ApiPaths.baseUrlV1 = "http://127.0.0.1:1/v1";
        ApiPaths.baseUrlV3 = "http://127.0.0.1:1/v3";
        driver.launch();
        assertTrue(driver.describe(), driver.runUntil(() -> driver.dialog(NetworkErrorDialog.class) != null, 10));

        ApiPaths.baseUrlV1 = v1;
        ApiPaths.baseUrlV3 = v3;
        assertTrue(driver.describe(), driver.runUntil(() -> driver.screen() instanceof HomeScreen, 120));
        // The retry's time check is what reaches the server once it answers again.
        assertTrue("the retry asked the server", driver.server.requests().contains("GET /v1/user/currenTime"));
        Screen home = driver.screen();
        driver.run(2);
        // Two more seconds leave the same screen object current, so the retry did not open the
        // home screen a second time.
        assertSame("the home screen opens once", home, driver.screen());
    }

    @Test
    public void whileOnlyTheLaunchCallFailsEachAnsweredRetryTriesItAgain() {
        logIn("btn_guest");
        driver.controller.pause().stop().destroy();
        String v3 = ApiPaths.baseUrlV3;
        // Only the V3 calls fail here; the V1 time check still answers.
        ApiPaths.baseUrlV3 = "http://127.0.0.1:1/v3";
        int before = driver.server.requests().size();
        driver.launch();
        // the time check answers each retry, and the launch call fails again after each
        assertTrue(driver.runUntil(() -> driver.server.requests().subList(before, driver.server.requests().size())
                .stream().filter(r -> r.equals("GET /v1/user/currenTime")).count() >= 2, 120));
        ApiPaths.baseUrlV3 = v3;
        assertTrue(driver.describe(), driver.runUntil(() -> driver.screen() instanceof HomeScreen, 120));
    }

    @Test
    public void aFailedLoginShowsTheNetworkErrorOverTheButtonsAndTheNextTryGoesHome() {
        driver.launch();
        assertTrue(driver.runUntil(() -> driver.showing("btn_facebook"), 10));
        String v1 = ApiPaths.baseUrlV1;
        ApiPaths.baseUrlV1 = "http://127.0.0.1:1/v1";
        // Each button in turn fails, shows the error over the still-visible buttons, and OK
        // dismisses it.
        for (String button : new String[]{"btn_facebook", "btn_guest"}) {
            driver.tap(button);
            assertTrue(driver.describe(), driver.runUntil(() -> driver.dialog(NetworkErrorDialog.class) != null, 10));
            assertTrue(driver.showing(button));
            driver.tap("OK");
            assertTrue(driver.runUntil(() -> driver.dialog(NetworkErrorDialog.class) == null, 2));
        }
        ApiPaths.baseUrlV1 = v1;
        // With V1 restored, the guest login now goes through.
        driver.tap("btn_guest");
        assertTrue(driver.describe(), driver.runUntil(() -> driver.screen() instanceof HomeScreen, 120));
    }

    @Test
    public void withoutNetworkALoginButtonShowsTheNetworkErrorAndSendsNothing() {
        driver.launch();
        assertTrue(driver.runUntil(() -> driver.showing("btn_facebook"), 10));
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the app counts itself offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        driver.tap("btn_facebook");
        driver.tap("btn_guest");
        driver.run(1);
        // Still on the loading screen, with the error shown.
        assertTrue(driver.screen() instanceof LoadingScreen);
        assertNotNull(driver.dialog(NetworkErrorDialog.class));
        // An empty request log proves neither tap reached the server.
        assertEquals(List.of(), driver.server.requests());
    }

    /** Starts the app, taps the login button with this art and waits for the home screen. */
    private void logIn(String button) {
        driver.launch();
        assertTrue(driver.describe(), driver.runUntil(() -> driver.showing(button), 10));
        driver.tap(button);
        assertTrue(driver.describe(), driver.runUntil(() -> driver.screen() instanceof HomeScreen, 120));
    }
}
