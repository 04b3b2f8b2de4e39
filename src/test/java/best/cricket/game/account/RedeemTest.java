/*
 * Walks the cash-out form opened from the home screen's wallet icon. A valid entry leads to an
 * InviteScreen asking for a WhatsApp share, and only an absence that lasts long enough leads to
 * the redeem request, the congratulation and a lower balance. The share is timed in real time by
 * pausing the activity, sleeping and resuming: 5100 ms counts as a share and 100 ms does not.
 * Other tests cover form validation, a balance spent elsewhere before the request, and the PayPal
 * form with its balance in cents.
 */
package best.cricket.game.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import best.cricket.game.core.ResultCallback;
import best.cricket.game.data.GameState;
import best.cricket.game.dialog.ConfirmDialog;
import best.cricket.game.dialog.InviteScreen;
import best.cricket.game.dialog.CashRedeemScreen;
import best.cricket.game.network.GameApi;

/** The cash-out form from the home screen's wallet button: a WhatsApp share, then the server, then the congratulation. */
@RunWith(RobolectricTestRunner.class)
public class RedeemTest extends AccountFlow {

    private void openForm() {
        install("com.whatsapp");
        home();
        d.tap("icon_wallet");
        assertNotNull(d.describe(), d.dialog(CashRedeemScreen.class));
    }

    /**
     * Types both fields by their placeholder text and submits with the Paytm button; every call
     * re-enters both fields.
     */
    private void enter(String number, String again) {
        d.type("Enter mobile number", number);
        d.type("Confirm mobile number", again);
        d.tap("btn_paytm");
    }

    /** Shares in WhatsApp and comes back to the game after the given real time. */
    private void shareAndReturnAfter(long millis) throws InterruptedException {
        // WhatsApp must be started before the pause, so a share that never began fails here rather
        // than as a later timeout.
        d.tap(d.dialog(InviteScreen.class), "btn_whatsapp");
        assertEquals("com.whatsapp", started().getPackage());
        d.controller.pause();
        Thread.sleep(millis);
        d.controller.resume();
    }

    @Test
    public void redeemSharesThenPaysOutAndCongratulates() throws InterruptedException {
        openForm();
        // The form shows the balance of 20 and offers the smallest tier, 10, as the amount.
        assertTrue(d.showing("20 = 20"));
        assertTrue("the smallest tier is the minimum", d.showing("10"));
        enter("9000000002", "9000000002");
        assertTrue(d.showing("Share now in any WhatsApp group to redeem."));
        shareAndReturnAfter(5100);
        assertTrue(d.runUntil(() -> d.dialog(ConfirmDialog.class) != null, 5));
        assertTrue(d.showing("Congratulation!"));
        assertTrue(d.showing("Your request to redeem 10 to 9000000002 is received."));
        // 20 minus the redeemed 10 leaves 10 in the local profile.
        assertEquals(10, GameState.userProfile.getPaytmCash());
        d.run(0.5f);
        assertNull(d.dialog(CashRedeemScreen.class));

        d.tap(d.dialog(ConfirmDialog.class), "btn_close");
        // Closing the congratulation opens the game's store listing.
        Intent rate = started();
        assertEquals("market://details?id=best.cricket.game", rate.getDataString());
    }

    @Test
    public void formRejectsAMissingOrMismatchedNumber() {
        openForm();
        enter("", "");
        assertTrue(d.showing("Enter valid mobile number.."));
        // Nine digits are rejected with the same message as empty fields.
        enter("900000000", "900000000");
        assertTrue("nine digits", d.showing("Enter valid mobile number.."));
        enter("9000000002", "9000000003");
        assertTrue(d.showing("Mobile Number doesn't match. Re-enter mobile number."));
        assertNull(d.dialog(InviteScreen.class));
        d.tap("btn_paytm");
        assertTrue("the mismatch cleared both fields", d.showing("Enter valid mobile number.."));
        // No rejected entry reaches the share screen or sends a redeem request.
        assertEquals(0, requests("POST /v1/redeem/payTm"));
    }

    @Test
    public void aShareCutShortIsNotCounted() throws InterruptedException {
        openForm();
        enter("9000000002", "9000000002");
        // 100 ms away is too short to count as a share, so the InviteScreen stays and nothing is
        // sent.
        shareAndReturnAfter(100);
        d.run(0.2f);
        assertEquals("You have not share successfully..", ShadowToast.getTextOfLatestToast());
        assertNotNull(d.dialog(InviteScreen.class));
        assertEquals(0, requests("POST /v1/redeem/payTm"));
    }

    @Test
    public void anAmountAboveTheBalanceIsRefused() throws InterruptedException {
        openForm();
        // the form offered 10 of the 20; meanwhile the wallet buys 12 lives for 20 on another device
        new GameApi(d.launcher.gameApp).submitPurchase("WALLET", "", "2", "12 Lives", "order-1", "order-1", "SHOP", ignored());
        d.runUntil(() -> GameState.userProfile.getPaytmCash() == 0, 5);
        enter("9000000002", "9000000002");
        shareAndReturnAfter(5100);
        // The server refuses with its maximum of 0, and the form stays open with no
        // congratulation.
        assertTrue("the server's refusal shows", d.runUntil(() -> d.showing("You can redeem at most 0."), 5));
        assertNotNull(d.dialog(CashRedeemScreen.class));
        assertNull(d.dialog(ConfirmDialog.class));

        // opened again, the form knows the balance is below the minimum
        d.tap(d.dialog(CashRedeemScreen.class), "btn_close");
        d.run(0.5f);
        d.tap("icon_wallet");
        enter("9000000002", "9000000002");
        // Reopened with a balance of 0, the form stops at its balance check before any share. The
        // request count therefore stays at the one refused earlier.
        assertTrue(d.showing("In sufficient balance to redeem."));
        assertNull(d.dialog(InviteScreen.class));
        assertEquals(1, requests("POST /v1/redeem/payTm"));
    }

    @Test
    public void payPalRedeemChecksTheIdAndLeavesTheServersBalance() throws InterruptedException {
        d.server.payPalWallets(2500);
        openForm();
        // The PayPal balance is kept in cents, so 2500 cents show as 25.0.
        assertTrue(d.showing("2500 = 25.0"));
        d.type("Enter PayPal Email-Id", "");
        d.tap("btn_paypal");
        assertTrue(d.showing("Enter PayPal id."));
        d.type("Enter PayPal Email-Id", "player@example.com");
        d.type("Confirm PayPal Email-Id", "player@example.org");
        d.tap("btn_paypal");
        assertTrue(d.showing("PayPal id doesn't match. Re-enter PayPal id."));
        d.type("Enter PayPal Email-Id", "player@example.com");
        d.type("Confirm PayPal Email-Id", "player@example.com");
        d.tap("btn_paypal");
        shareAndReturnAfter(5100);
        assertTrue(d.runUntil(() -> d.showing("Your request to redeem 25 to player@example.com is received."), 5));
        // The 25 redeemed is the whole 2500 cents, leaving 0.
        assertEquals("all 2500 cents paid out", 0, GameState.userProfile.getPaypalCash());
    }

    @Test
    public void aPayPalBalanceWithCentsShowsWhereTheDecimalSeparatorIsAComma() {
        Locale locale = Locale.getDefault();
        // German formatting uses a comma as the decimal separator, yet 12.5 must still show with a
        // dot. The finally block restores the default locale for later tests.
        Locale.setDefault(Locale.GERMANY);
        try {
            d.server.payPalWallets(1250);
            openForm();
            assertTrue(d.showing("1250 = 12.5"));
        } finally {
            Locale.setDefault(locale);
        }
    }

    /**
     * A callback that does nothing on success, failure or error.
     */
    private static ResultCallback<String> ignored() {
        return new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailure(String message) {
            }

            @Override
            public void onError(String message) {
            }
        };
    }
}
