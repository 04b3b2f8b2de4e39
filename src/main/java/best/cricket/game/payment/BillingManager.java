/*
 * Holds one shared billing helper that starts a billing client, saves the chosen product in
 * AppPreferences and launches the purchase flow. When a purchase finishes, it saves the purchase's
 * transaction data for later submission to the game server. verifyPurchase reads that saved data
 * and sends it through GameApi. On the libGDX render thread it then shows and dismisses a progress
 * dialog and updates listeners and the current screen. The enabled flag starts true and is set by
 * onBillingInitialized, and setup does nothing once it is false. The context passed to getInstance
 * must be an AndroidLauncher, because several casts rely on it.
 */
package best.cricket.game.payment;

import android.content.Context;

import best.cricket.game.AndroidLauncher;
import best.cricket.game.GameApp;
import best.cricket.game.billing.BillingClient;
import best.cricket.game.billing.BillingResult;
import best.cricket.game.billing.Purchase;
import best.cricket.game.core.ResultCallback;
import best.cricket.game.core.ResultListener;
import best.cricket.game.data.GameState;
import best.cricket.game.dialog.AccountScreen;
import best.cricket.game.dialog.ProcessingDialog;
import best.cricket.game.inappbillingv3.PurchaseConfig;
import best.cricket.game.inappbillingv3.PurchaseLauncher;
import best.cricket.game.network.GameApi;
import best.cricket.game.screen.BaseScreen;
import best.cricket.game.screen.PlayerData;
import best.cricket.game.screen2.HomeScreen;
import best.cricket.game.screen2.MatchScreen;
import best.cricket.game.utils.AppPreferences;

import com.badlogic.gdx.Gdx;

import org.json.JSONObject;

public class BillingManager implements BillingClient.BillingInitListener, BillingClient.PurchaseListener {
    /**
     * Shared instance: the first getInstance call builds it, and later calls ignore their context
     * argument until clearInstance resets the field to null.
     */
    private static BillingManager instance;
    public PurchaseLauncher iabHelper;
    private BillingClient billingClient;
    private Context context;
    /**
     * Gates setup: true at construction, and onBillingInitialized turns it false when billing
     * setup does not succeed.
     */
    public boolean enabled = true;

    private ProcessingDialog progressDialog;
    private PlayerData playerData;

    private BillingManager(final Context context) {
        this.context = context;
        // The cast requires the context to be an AndroidLauncher; any other Context fails here
        // with ClassCastException.
        iabHelper = new PurchaseLauncher((AndroidLauncher) context);
        billingClient = new BillingClient(context, "YOUR_BASE64_ENCODED_PUBLIC_KEY");
        // This object is the init listener, so the outcome arrives in onBillingInitialized.
        billingClient.startSetup(this);
    }

    public static BillingManager getInstance(final Context context) {
        if (instance == null)
            instance = new BillingManager(context);

        return instance;
    }
    public static void clearInstance(){
        instance = null;
    }
    public void disable() {
        this.enabled = false;
    }

    public void setup(final Context context, PlayerData playerData) {
        if (this.enabled) {
            this.playerData = playerData;
            // onPurchaseFinished accepts only purchases whose SKU equals this value.
            PurchaseConfig.subscriptionSku = playerData.getTag();

            AppPreferences appPreferences = AppPreferences.getInstance(context);
            // These values are saved so verifyPurchase can send them later. Index and flag are
            // turned into text by concatenation, so index 3 is saved as "3".
            appPreferences.setInAppPackId(playerData.getTag());
            appPreferences.setInAppProductId("" + playerData.getIndex());
            appPreferences.setInAppProductType("" + playerData.getFlag());

            // launchPurchase is static, so the iabHelper field is not involved in this call.
            PurchaseLauncher.launchPurchase();
        }


    }

    /**
     * Empty hook; onPurchaseFinished calls it for a failed result.
     */
    protected void onPurchasesQueried(final BillingResult result) {
    }

    public void onError() {

    }

    @Override
    public void onBillingInitialized(BillingResult result) {
        // Only a successful init result keeps setup usable; a failure disables it.
        if (result.isSuccess()) {
            enable();
        } else {
            disable();
        }
    }

    protected void enable() {
        this.enabled = true;
    }

    public void onDisconnected() {

    }

    @Override
    public void onPurchaseFinished(BillingResult result, Purchase purchase) {
        // On failure, purchase is never read. On success, only a SKU equal to the one setup chose
        // gets saved, and others are ignored. In every case the activity is finished afterwards.
        if (result.isFailure()) {
            onPurchasesQueried(result);
        } else if (PurchaseConfig.subscriptionSku.equals(purchase.getSku())) {
            handlePurchase(result, purchase);
        }
        ((AndroidLauncher) context).finish();
    }

    public void release() {
        // Setting the field to null makes a second release do nothing; handlePurchase must not run
        // after release, since it calls billingClient.
        if (billingClient != null) billingClient.dispose();
        billingClient = null;
    }

    /**
     * Saves transaction id, SKU and raw JSON for verifyPurchase, then consumes the purchase with a
     * null callback, so the consume outcome is not observed here.
     */
    protected void handlePurchase(BillingResult result, final Purchase purchase) {
        AppPreferences appPreferences = AppPreferences.getInstance(context);
        appPreferences.setInAppTransactionId(purchase.getTransactionId());
        appPreferences.setInAppPackId(purchase.getSku());
        appPreferences.setInAppJson(purchase.getJson());

        billingClient.consumeAsync(purchase, null);
    }

    public void verifyPurchase() {
        AppPreferences appPreferences = AppPreferences.getInstance(context);
        // Runs only when a transaction id has been saved; matches("") is true only for an empty
        // id.
        if (!appPreferences.getInAppTransactionId().matches("")) {
            String purchaseToken = "";
            // If the saved JSON cannot be parsed or lacks purchaseToken, the token stays empty and
            // the submission still proceeds.
            try {
                String purchaseJson = appPreferences.getInAppJson();
                JSONObject object = new JSONObject(purchaseJson);
                purchaseToken = object.getString("purchaseToken");
            } catch (Exception e) {
            }
            final GameApp gameApp = ((AndroidLauncher) context).gameApp;

            // Posted to the render thread because it builds UI; the server callbacks later dismiss
            // it through the shared progressDialog field.
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    progressDialog = new ProcessingDialog((BaseScreen) gameApp.getScreen(), "Please wait..");
                    progressDialog.showOn(((BaseScreen) gameApp.getScreen()).getStage());
                }
            });


            new GameApi(gameApp).submitPurchase("GOOGLE", appPreferences.getInAppJson()
                    , "" + appPreferences.getInAppProductId(), appPreferences.getInAppPackId(), appPreferences.getInAppTransactionId(), purchaseToken
                    , "SHOP", new ResultCallback<String>() {
                @Override
                public void onSuccess(String x) {
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            // AccountScreen listeners receive code 25; every other listener
                            // receives 21.
                            for (ResultListener listener : gameApp.getListeners()) {
                                if (listener instanceof AccountScreen) {
                                    listener.onResult(25, "");
                                } else
                                    listener.onResult(21, "");

                            }
                            // On the home screen the top bar is rebuilt, and a set lucky-wheel
                            // flag is cleared before entering the contest, so the contest starts
                            // only once. On a match screen the engine is marked purchased and the
                            // round advances.
                            if (gameApp.getScreen() instanceof HomeScreen) {
                                ((HomeScreen) gameApp.getScreen()).rebuildTopBar();
                                if (GameState.isLuckyWheelEnabled) {
                                    GameState.isLuckyWheelEnabled = false;
                                    ((HomeScreen) gameApp.getScreen()).enterContest();
                                }
                            } else if (gameApp.getScreen() instanceof MatchScreen) {
                                ((MatchScreen) gameApp.getScreen()).engine.setPurchased(true);
                                ((MatchScreen) gameApp.getScreen()).advanceRound();
                            }
                            ((AndroidLauncher) context).platformServices.showToast("Purchase Successful.");

                        }
                    });


                }

                @Override
                public void onFailure(String x) {
                    // Unlike onSuccess, the dismiss here runs on the callback's own thread, before
                    // the posted UI work.
                    progressDialog.dismiss();

                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            // Listeners are notified and the round is advanced only when a match
                            // screen is showing; other screens just get the toast.
                            if (gameApp.getScreen() instanceof MatchScreen) {
                                for (ResultListener listener : gameApp.getListeners()) {
                                    listener.onResult(21, "");
                                }
                                ((MatchScreen) gameApp.getScreen()).engine.setPurchased(false);
                                ((MatchScreen) gameApp.getScreen()).advanceRound();
                            }
                            ((AndroidLauncher) context).platformServices.showToast("Failed.");

                        }
                    });


                }

                @Override
                public void onError(String x) {
                    progressDialog.dismiss();
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            // Same handling as onFailure, except that the toast appends the error
                            // text from the server call.
                            if (gameApp.getScreen() instanceof MatchScreen) {
                                for (ResultListener listener : gameApp.getListeners()) {
                                    listener.onResult(21, "");
                                }
                                ((MatchScreen) gameApp.getScreen()).engine.setPurchased(false);
                                ((MatchScreen) gameApp.getScreen()).advanceRound();
                            }
                            ((AndroidLauncher) context).platformServices.showToast("Failed.." + x);

                        }
                    });

                }
            });


        }
    }
}
