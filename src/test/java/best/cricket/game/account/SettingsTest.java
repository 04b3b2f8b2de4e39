/*
 * Exercises the settings and feedback screens from the account menu. It checks switch states that
 * must outlive a process restart, the terms link, logout back to the login screen, and feedback
 * delivered to the mock server. Switches are found with toggle(), which picks the Button in the
 * same row as each label.
 */
package best.cricket.game.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import best.cricket.game.AppDriver;
import best.cricket.game.core.SettingsStore;
import best.cricket.game.dialog.FeedbackScreen;
import best.cricket.game.dialog.SettingsScreen;
import best.cricket.game.screen2.LoadingScreen;
import best.cricket.game.utils.WebViewActivity;

/** Settings and feedback from the account menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AccountFlow {

    @Test
    public void togglesSurviveARestart() {
        home();
        d.tap("icon_menu");
        d.tap("Settings");
        // All three switches start checked after a fresh start.
        assertTrue("all on at first", toggle("NOTIFICATION SOUNDS").isChecked() && toggle("GAME SOUNDS").isChecked() && toggle("VIBRATION").isChecked());
        d.tap(toggle("GAME SOUNDS"));
        d.tap(toggle("VIBRATION"));

        // the process ends and the game starts again from its stored login
        d.controller.pause().stop().destroy();
        AppDriver.forgetStoredSettings();
        d.launch();
        reachHome();
        d.tap("icon_menu");
        d.tap("Settings");
        assertNotNull(d.dialog(SettingsScreen.class));
        assertTrue(toggle("NOTIFICATION SOUNDS").isChecked());
        assertFalse(toggle("GAME SOUNDS").isChecked());
        assertFalse(toggle("VIBRATION").isChecked());
        assertFalse(SettingsStore.getInstance().isGameSound());
    }

    @Test
    public void termsOpenInTheWebViewAndLogoutReturnsToLogin() {
        home();
        d.tap("icon_menu");
        d.tap("Settings");
        d.tap("btn_tc");
        Intent web = started();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The terms URL travels in the "url" extra, not as the intent's data.
        assertEquals("http://api.sample-app.example/docs/Terms.html", web.getStringExtra("url"));

        d.tap("btn_logout");
        // Logout must land on LoadingScreen with the guest button showing, with email login off
        // and the stored user id cleared.
        assertTrue(d.runUntil(() -> d.screen() instanceof LoadingScreen && d.showing("btn_guest"), 5));
        assertFalse(SettingsStore.getInstance().isEmailLogin());
        assertEquals("", SettingsStore.getInstance().getUserId());
    }

    @Test
    public void feedbackGoesToTheServerWithAToast() {
        home();
        d.tap("icon_menu");
        d.tap("Feedbacks");
        d.type("Mobile Number", "9000000002");
        d.type("Enter message", "Great game");
        d.tap("btn_submit");
        assertTrue(d.runUntil(() -> "submit successfully.".equals(ShadowToast.getTextOfLatestToast()), 5));
        // Each feedback entry is an array, with the number at index 1 and the message at index 2.
        assertEquals(1, d.server.feedback().size());
        assertEquals("9000000002", d.server.feedback().get(0)[1]);
        assertEquals("Great game", d.server.feedback().get(0)[2]);
        d.run(0.5f);
        assertNull(d.dialog(FeedbackScreen.class));
    }
}
