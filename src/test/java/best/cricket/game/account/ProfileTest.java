/*
 * Tests the profile dialog reached from the account menu, and the phone verification that both it
 * and the VerifyMobileDialog pop-up send to the mock server. Success is judged by the number
 * replacing VERIFY, the profile's verified flag, and exactly one POST to the msisdn endpoint. The
 * last test logs out and logs in through Facebook as a different player, and expects the server to
 * refuse the same number with a toast.
 */
package best.cricket.game.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.badlogic.gdx.Gdx;

import best.cricket.game.data.GameState;
import best.cricket.game.dialog.ProfileScreen;
import best.cricket.game.dialog.VerifyMobileDialog;
import best.cricket.game.screen2.HomeScreen;

/** The profile from the account menu, and the phone verification it and the daily pop-up start. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AccountFlow {

    @Test
    public void profileShowsTheAccountAndVerifyAddsTheNumber() {
        home();
        d.tap("icon_menu");
        d.tap("Profile");
        assertTrue(d.runUntil(() -> d.dialog(ProfileScreen.class) != null, 5));
        // Each string must appear somewhere on screen; the values come from the account the mock
        // server serves to the guest.
        for (String shown : new String[] {"Player 1001", "BEST SCORE", "LIFE", "5", "BALANCE", "20", "2000", "VERIFY"}) {
            assertTrue(shown, d.showing(shown));
        }
        d.tap("VERIFY");
        assertTrue("the verified number replaces VERIFY", d.runUntil(() -> d.showing("9000000001"), 5));
        assertFalse(d.showing("VERIFY"));
        // Exactly one request rules out the tap sending the number twice.
        assertEquals(1, requests("POST /v1/user/profile/msisdn"));
    }

    @Test
    public void dailyPopupClosesOnceTheNumberIsVerified() {
        home();
        // HomeScreen opens this pop-up only after a match (GameState.hasShowAds, which nothing sets yet), so it is
        // opened on the home screen the way HomeScreen opens it
        HomeScreen home = (HomeScreen) d.screen();
        // Built inside postRunnable so the dialog is created and shown on the game thread, against
        // the home screen's stage.
        Gdx.app.postRunnable(() -> new VerifyMobileDialog(home, null).show(home.getStage()));
        d.run(0.2f);
        assertTrue(d.showing("VERIFY MOBILE"));
        d.tap("Verify");
        assertTrue(d.runUntil(() -> d.dialog(VerifyMobileDialog.class) == null, 5));
        assertTrue(GameState.userProfile.isMobileVerified());
        assertEquals(1, requests("POST /v1/user/profile/msisdn"));
    }

    @Test
    public void aNumberLinkedToAnotherAccountIsRefused() {
        home();
        d.tap("icon_menu");
        d.tap("Profile");
        d.runUntil(() -> d.showing("VERIFY"), 5);
        d.tap("VERIFY");
        // The first player verifies 9000000001, so the server now holds that number against this
        // account.
        d.runUntil(() -> d.showing("9000000001"), 5);

        // another player, on Facebook, tries the same number
        d.tap(d.dialog(ProfileScreen.class), "icon_back");
        d.tap("Settings");
        d.tap("btn_logout");
        d.runUntil(() -> d.showing("btn_facebook"), 5);
        d.tap("btn_facebook");
        // reachHome is used rather than home(), because home() would wipe stored settings and
        // start again as a guest.
        reachHome();
        d.tap("icon_menu");
        d.tap("Profile");
        assertTrue(d.runUntil(() -> d.dialog(ProfileScreen.class) != null, 5));
        // The absence of Player 1001 confirms that this profile belongs to the Facebook account.
        assertFalse(d.showing("Player 1001"));
        d.tap("VERIFY");
        assertTrue(d.runUntil(() -> "This mobile number is linked to another account.".equals(ShadowToast.getTextOfLatestToast()), 5));
        assertTrue(d.showing("VERIFY"));
        // The refusal must leave the profile without a number, VERIFY still offered and the dialog
        // still open.
        assertNull("no number shown", GameState.userProfile.getMobileNumber());
        assertNotNull(d.dialog(ProfileScreen.class));
    }
}
