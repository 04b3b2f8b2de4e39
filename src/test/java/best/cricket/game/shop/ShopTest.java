/*
 * Drives the shop through the running app and checks lives, wallet, toasts, dialogs and the paths
 * the server received. Each test signs in as a guest, closes the home popup, opens the shop from
 * the heart card, then picks a pack and a payment method. Whether Paytm, Razorpay's Checkout or
 * the billing service answers paid is set through answerPaidForTest, and all three go back to
 * unpaid after each test. The Google Play test walks the activity chain by hand. The match test
 * bowls until a wicket offers a life purchase.
 */
package best.cricket.game.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.android.vending.billing.InAppBillingService;
import com.paytm.pgsdk.PaytmPGService;
import com.razorpay.Checkout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import best.cricket.game.AppDriver;
import best.cricket.game.actor.Ball;
import best.cricket.game.data.GameState;
import best.cricket.game.dialog.LifeContinueDialog;
import best.cricket.game.dialog.PaymentDialog;
import best.cricket.game.dialog.ShopScreen;
import best.cricket.game.inappbillingv3.PurchasePassportActivity;
import best.cricket.game.screen2.MatchScreen;
import best.cricket.game.utils.AppPreferences;

/**
 * The shop opened from the home screen's heart card, and a pack paid with the wallet, Paytm,
 * Razorpay ("Others") or Google Play. The player signs in as a guest: 5 lives and 20 in the
 * wallet; the 5-life pack costs 10, the 30-life pack 45.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    private AppDriver driver;

    @Before
    public void start() {
        // Both stored settings and the static lucky-wheel flag outlive a single test, so they are
        // reset before the driver is built.
        AppDriver.forgetStoredSettings();
        // As in a new process: a lucky-wheel entry pending from an earlier test would follow a purchase.
        GameState.isLuckyWheelEnabled = false;
        driver = new AppDriver();
    }

    @After
    public void stop() {
        // Reset before stopping, so a paid answer cannot carry into the next test.
        Checkout.answerPaidForTest(false);
        PaytmPGService.answerPaidForTest(false);
        InAppBillingService.answerPaidForTest(false);
        driver.stop();
    }

    @Test
    public void walletPurchaseAddsLivesAndLowersTheBalance() {
        // This pack gives 5 lives, taking 5 to 10, and costs 10, taking the wallet from 20 to 10.
        openPack("item_life_three");
        driver.tap("Wallet");

        assertTrue(driver.runUntil(() -> GameState.userProfile.getLives() == 10, 5));
        assertTrue(driver.runUntil(() -> driver.dialogs().isEmpty(), 2));
        // The heart card shows the new count only once the dialogs have closed.
        assertTrue(driver.showing("10"));
        assertEquals(10, GameState.userProfile.getPaytmCash());
        assertEquals("Purchase Successful.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unpaidCardPaymentsChangeNothing() {
        openPack("item_life_one");
        // This pack offers no Wallet choice, so only the card routes are tried.
        assertFalse(driver.showing("Wallet"));
        driver.tap("Others");
        driver.run(1);
        assertNotNull(driver.dialog(PaymentDialog.class));

        driver.tap("Paytm");
        // An unpaid Paytm answer closes the payment dialog and goes back to the shop, which must
        // be closed by hand.
        assertTrue(driver.runUntil(() -> driver.dialog(PaymentDialog.class) == null, 5));
        driver.run(1);
        assertNotNull(driver.dialog(ShopScreen.class));
        driver.tap("btn_close");
        assertTrue(driver.runUntil(() -> driver.dialogs().isEmpty(), 2));

        assertEquals(5, GameState.userProfile.getLives());
        assertEquals(20, GameState.userProfile.getPaytmCash());
        assertTrue(driver.showing("5"));
        // The checksum request shows Paytm was reached. No path containing /purchase shows nothing
        // was booked.
        assertTrue(driver.server.requests().contains("POST /pay/paytmCheckSumGenerator.jsp"));
        assertFalse(driver.server.requests().toString().contains("/purchase"));
    }

    @Test
    public void paidCardPaymentsReachTheServerAndAddLives() {
        openPack("item_life_three");
        // Set before the tap, so the SDK answers paid.
        PaytmPGService.answerPaidForTest(true);
        driver.tap("Paytm");
        assertTrue(driver.runUntil(() -> GameState.userProfile.getLives() == 10, 5));
        assertTrue(driver.runUntil(() -> driver.dialogs().isEmpty(), 2));

        Checkout.answerPaidForTest(true);
        // The shop is opened again for the second pack. "Others" goes through Razorpay, taking
        // lives from 10 to 15.
        driver.tap("icon_heart");
        assertTrue(driver.runUntil(() -> driver.showing("item_life_three"), 5));
        driver.tap("item_life_three");
        driver.tap("Others");
        assertTrue(driver.runUntil(() -> GameState.userProfile.getLives() == 15, 5));
        assertTrue(driver.runUntil(() -> driver.dialogs().isEmpty(), 2));

        assertTrue(driver.showing("15"));
        // Card payments leave the wallet's 20 untouched.
        assertEquals(20, GameState.userProfile.getPaytmCash());
        assertTrue(driver.server.requests().contains("POST /v1/PAYTM/purchase"));
        assertTrue(driver.server.requests().contains("POST /v1/RAZORPAY/purchase"));
    }

    @Test
    public void googlePlayPurchaseIsRefusedByThePlaceholderKey() {
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        // Routes the billing bind intent to an in-process InAppBillingService, so the app's
        // bindService reaches it.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("com.android.vending", InAppBillingService.class.getName()),
                Robolectric.setupService(InAppBillingService.class).onBind(bind));
        InAppBillingService.answerPaidForTest(true);
        openPack("item_life_three");
        driver.tap("Google Pay");

        ShadowActivity.IntentForResult toPassport = shadowOf(driver.launcher).getNextStartedActivityForResult();
        assertEquals(2012, toPassport.requestCode);
        // The launcher is paused while the passport and store activities run in front of it. It is
        // resumed only after their results are handed back.
        driver.controller.pause();
        Activity passport = Robolectric.buildActivity(PurchasePassportActivity.class, toPassport.intent).setup().get();
        // Idling the main looper lets the passport's queued start of the store activity be
        // recorded.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult toStore = shadowOf(passport).getNextStartedActivityForResult();
        Activity store = Robolectric.buildActivity(InAppBillingService.BuyActivity.class, toStore.intent).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(store).getResultCode());
        // The store's answer is paid (billing OK, signed): only the signature check can refuse it.
        assertEquals(0, shadowOf(store).getResultIntent().getIntExtra("RESPONSE_CODE", -1));
        assertNotNull(shadowOf(store).getResultIntent().getStringExtra("INAPP_DATA_SIGNATURE"));
        // Results go back in reverse order: the store's to the passport, then the passport's code
        // to the launcher under the request it was started with.
        shadowOf(passport).receiveResult(toStore.intent, shadowOf(store).getResultCode(), shadowOf(store).getResultIntent());
        assertTrue(passport.isFinishing());
        shadowOf(driver.launcher).receiveResult(toPassport.intent, shadowOf(passport).getResultCode(), null);
        driver.controller.resume();
        driver.run(2);

        assertEquals(Activity.RESULT_CANCELED, shadowOf(passport).getResultCode());
        // No transaction id is stored for the refused purchase.
        assertEquals("", AppPreferences.getInstance(passport).getInAppTransactionId());
        assertEquals(5, GameState.userProfile.getLives());
        assertFalse(driver.server.requests().toString().contains("/purchase"));
        assertNotNull(driver.describe(), driver.dialog(PaymentDialog.class));
    }

    @Test
    public void walletPurchaseInAMatchContinuesIt() {
        home();
        driver.tap("text_play");
        assertTrue(driver.runUntil(() -> driver.screen() instanceof MatchScreen, 5));
        // The profile as the server gives it to a player who has used up the sign-up lives.
        GameState.userProfile.setLives(0);
        // The engine's ball actor is read once and polled throughout.
        Ball ball = ((MatchScreen) driver.screen()).engine.getBallActor();
        // Swings in time until runs are on the board; the next ball that gets by is a wicket.
        while (ball.getRuns() == 0 || driver.dialog(LifeContinueDialog.class) == null) {
            assertTrue(driver.runUntil(() -> ball.getState() == 1, 15));
            if (ball.getRuns() == 0) {
                // Swings only once the ball's depth falls below 25. After runs are on the board,
                // no swing is made, so the next ball gets by.
                driver.runUntil(() -> ball.getDepth() < 25, 5);
                driver.touchScreen(360, 640);
            }
            driver.runUntil(() -> ball.getState() == 8 || !driver.dialogs().isEmpty(), 15);
            // Half a second more lets a dialog opened at the ball's end appear before the loop
            // condition is checked.
            driver.run(0.5f);
        }
        driver.tap("Buy Life");
        assertTrue(driver.runUntil(() -> driver.showing("item_life_three"), 5));
        driver.tap("item_life_three");
        driver.tap("Wallet");

        // The match resumes at ball state 1 with no dialogs. Wickets at 0 shows the wicket did not
        // count.
        assertTrue(driver.describe(), driver.runUntil(() -> driver.dialogs().isEmpty() && ball.getState() == 1, 15));
        assertEquals(0, ball.getWickets());
        assertEquals(10, GameState.userProfile.getPaytmCash());
        assertTrue(driver.server.requests().contains("POST /v1/WALLET/purchase"));
        // Continuing the match reports a life used.
        assertTrue(driver.server.requests().contains("POST /v3/cricketcash/lifeUsed"));
    }

    /** Signs in as a guest, closes the home screen's popup, opens the shop and the pack shown by this art. */
    private void openPack(String pack) {
        home();
        driver.tap("icon_heart");
        // Waits for item_life_three even when another pack is chosen; its showing marks the shop
        // as open.
        assertTrue(driver.runUntil(() -> driver.showing("item_life_three"), 5));
        driver.tap(pack);
        assertNotNull(driver.dialog(PaymentDialog.class));
    }

    /** Signs in as a guest and closes the popup the home screen opens. */
    private void home() {
        driver.logInAsGuest();
        assertTrue(driver.describe(), driver.showing("icon_heart"));
        // The popup is closed only if one is up.
        if (!driver.dialogs().isEmpty()) {
            driver.tap("btn_close");
        }
        assertTrue(driver.runUntil(() -> driver.dialogs().isEmpty(), 2));
    }
}
