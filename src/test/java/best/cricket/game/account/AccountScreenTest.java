/*
 * Drives the account menu that opens from the home screen's menu icon, starting each test from the
 * shared guest login in home(). The tests check which dialog each row opens, the dated entries the
 * server supplies to the summary, and how the menu is rebuilt after the player returns from a
 * share. Each step taps by visible label or art name, then advances the game briefly so the tap's
 * effect has taken place before the assertion runs.
 */
package best.cricket.game.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import best.cricket.game.dialog.AccountScreen;
import best.cricket.game.dialog.AccountSummaryDialog;
import best.cricket.game.dialog.FeedbackScreen;
import best.cricket.game.dialog.InviteAndEarnScreen;
import best.cricket.game.dialog.ProfileScreen;
import best.cricket.game.dialog.CashRedeemScreen;
import best.cricket.game.dialog.SettingsScreen;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** The account menu from the home screen's menu button: its rows, its promo card and the account summary. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreenTest extends AccountFlow {

    @Test
    public void menuShowsTheAccountAndEachRowOpensItsScreen() {
        home();
        d.tap("icon_menu");
        AccountScreen menu = d.dialog(AccountScreen.class);
        assertNotNull(d.describe(), menu);
        assertTrue(d.showing("Player 1001"));
        assertTrue("the Paytm balance", d.showing("20"));

        // The two arrays are parallel: rows[i] is the label to tap and opens[i] is the dialog
        // class it must open. Adding a row means adding to both arrays at the same index.
        String[] rows = {"Invite and Earn", "Redeem", "Settings", "Feedbacks"};
        Class<?>[] opens = {InviteAndEarnScreen.class, CashRedeemScreen.class, SettingsScreen.class, FeedbackScreen.class};
        for (int i = 0; i < rows.length; i++) {
            d.tap(rows[i]);
            d.run(0.2f);
            assertNotNull(rows[i] + " opens " + opens[i].getSimpleName() + ": " + d.describe(), d.dialog(opens[i]));
            // Back must close each screen while leaving the menu under it, because the next pass
            // of the loop taps its row label in that menu.
            d.back();
            d.run(0.6f);
            assertNull(rows[i] + " closes on back", d.dialog(opens[i]));
        }
        // Profile is checked outside the loop and waited for with runUntil, because its dialog may
        // need up to 5 to appear rather than the loop's fixed 0.2 step.
        d.tap("Profile");
        assertTrue(d.runUntil(() -> d.dialog(ProfileScreen.class) != null, 5));
        d.back();
        d.run(0.6f);
        d.tap(menu, "icon_back");
        d.run(0.6f);
        assertNull(d.dialog(AccountScreen.class));
    }

    @Test
    public void summaryListsTheServersDatedEntries() {
        home();
        d.tap("icon_menu");
        d.tap("Account Summary");
        assertTrue(d.runUntil(() -> d.dialog(AccountSummaryDialog.class) != null, 5));
        // A summary row's date line is today's date in dd/MM/yy, then a newline, then "at " and
        // the time. The loop looks for that prefix in every actor's shown text, and the |= keeps
        // dated true once any actor matches.
        String today = new SimpleDateFormat("dd/MM/yy").format(new Date());
        boolean dated = false;
        for (Actor actor : d.actors()) {
            String shown = best.cricket.game.AppDriver.shows(actor);
            dated |= shown != null && shown.startsWith(today + "\nat ");
        }
        assertTrue("a row dated today", dated);
        assertTrue(d.showing("Signup bonus"));
        assertTrue(d.showing("₹ +20"));
    }

    @Test
    public void promoCardShareRefreshesTheMenuOnReturn() throws InterruptedException {
        home();
        d.tap("icon_menu");
        // The number of profile fetches before leaving is recorded so the wait below needs at
        // least one new fetch, not merely an earlier one.
        long fetched = requests("GET /v1/user/profile");
        d.tap("Share on facebook and earn 1 life.");
        d.run(0.5f);
        // the player posts the link and comes back to the game
        d.controller.pause();
        // Pause, a real 600 ms sleep and resume play the player leaving to share and coming back,
        // which is the event that must trigger the refetch asserted next.
        Thread.sleep(600);
        d.controller.resume();
        assertTrue("the wallet is fetched again", d.runUntil(() -> requests("GET /v1/user/profile") > fetched, 5));
        d.run(0.5f);
        assertNotNull(d.dialog(AccountScreen.class));
        // Exactly one AccountScreen must be open, so the refresh must not stack a second menu over
        // the first.
        assertEquals(1, d.dialogs().stream().filter(AccountScreen.class::isInstance).count());
        assertTrue("rebuilt with the account", d.showing("Player 1001"));
    }
}
