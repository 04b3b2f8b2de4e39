/*
 * Runs two separate payment flows, Razorpay Checkout and Paytm, and reports each completed payment
 * to the game server through GameApi. For Razorpay, openRazorpayCheckout saves the product and
 * opens checkout. sendRazorpayPayment is called afterwards with the transaction id and depends on
 * that saved product. For Paytm, startPaytmPayment builds the order and submits the gateway's
 * transaction response from its own callback. Both submission paths show a progress dialog on the
 * libGDX render thread. On the result, they notify game listeners and update the current home or
 * match screen in the same way.
 */
package best.cricket.game.payment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import best.cricket.game.AndroidLauncher;
import best.cricket.game.GameApp;
import best.cricket.game.R;
import best.cricket.game.core.ResultCallback;
import best.cricket.game.core.ResultListener;
import best.cricket.game.core.SettingsStore;
import best.cricket.game.data.GameState;
import best.cricket.game.dialog.AccountScreen;
import best.cricket.game.dialog.ProcessingDialog;
import best.cricket.game.network.GameApi;
import best.cricket.game.screen.BaseScreen;
import best.cricket.game.screen.PlayerData;
import best.cricket.game.screen2.HomeScreen;
import best.cricket.game.screen2.MatchScreen;

import com.badlogic.gdx.Gdx;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.razorpay.Checkout;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class PaymentManager {
    /**
     * Shared instance: built on the first getInstance call and kept until clearInstance sets it
     * back to null; later calls ignore their context.
     */
    private static PaymentManager instance;
    /**
     * Must be an AndroidLauncher; the payment methods cast it to reach the game app, the activity
     * and platform services.
     */
    private Context context;

    private ProcessingDialog progressDialog;
    /**
     * Set by openRazorpayCheckout and read by sendRazorpayPayment, so a checkout must be opened
     * before its payment is sent.
     */
    private PlayerData product;

    private PaymentManager(Context context) {
        this.context = context;
        // Runs once, when the shared instance is first built, using the application context rather
        // than the activity.
        Checkout.preload(context.getApplicationContext());
    }

    public static PaymentManager getInstance(final Context context) {
        if (instance == null)
            instance = new PaymentManager(context);
        return instance;
    }

    public static void clearInstance() {
        instance = null;
    }

    // Razorpay Checkout methods
    public void openRazorpayCheckout(PlayerData product) {
        this.product = product;
        Checkout checkout = new Checkout();
        checkout.setImage(R.drawable.ic_launcher);

        // Checkout is opened on this activity, so the context must be an AndroidLauncher.
        final AndroidLauncher activity = (AndroidLauncher) context;

        try {
            JSONObject options = new JSONObject();
            options.put("name", "Dream Cricket");
            options.put("description", product.getTitle());
            options.put("currency", "INR");

            JSONObject notes = new JSONObject();
            notes.put("userId", SettingsStore.getInstance().getUserId());
            // Each checkout gets a new random order id with a fixed prefix; it travels only in the
            // notes and is not kept by this class.
            notes.put("orderId", "DC" + UUID.randomUUID().toString());

            options.put("notes", notes);

            // Set amount in paise (multiply by 100)
            options.put("amount", product.getRating() * 100.0F);

            // With a product rating of 49.5, the amount sent is 4950.0. Any JSON or open failure
            // is only logged, so the caller gets no signal that checkout did not start.
            checkout.open(activity, options);
        } catch (Exception e) {
            Log.e("Error", "Error in starting Razorpay Checkout", e);
        }
    }

    /**
     * Sends a finished Razorpay payment to the server. The one transaction id fills the purchase
     * data, transaction id and token arguments, and product index and tag come from the saved
     * product.
     */
    public void sendRazorpayPayment(final String transactionId) {
        final GameApp gameApp = ((AndroidLauncher)this.context).gameApp;

        // The dialog must be built on the render thread; it is queued before the network call, and
        // the result callbacks dismiss it through the shared field.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                progressDialog = new ProcessingDialog((BaseScreen) gameApp.getScreen(), "Please wait..");
                progressDialog.showOn(((BaseScreen) gameApp.getScreen()).getStage());
            }
        });

        new GameApi(gameApp).submitPurchase("RAZORPAY", transactionId,
                "" + product.getIndex(), product.getTag(), transactionId, transactionId, "SHOP",
                new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String x) {
                        Gdx.app.postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                                // AccountScreen listeners get code 25, and all other listeners get
                                // 21.
                                for (ResultListener listener : gameApp.getListeners()) {
                                    if (listener instanceof AccountScreen) {
                                        listener.onResult(25, "");
                                    } else
                                        listener.onResult(21, "");
                                }
                                // The home screen rebuilds its top bar and, if the lucky-wheel
                                // flag is set, clears it before entering the contest so that
                                // happens once. The match screen marks the engine purchased and
                                // moves to the next round.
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
                        // Dismissed on the callback's thread before the UI work is posted, unlike
                        // onSuccess, which dismisses inside the posted runnable.
                        progressDialog.dismiss();
                        Gdx.app.postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                // Only a match screen reacts to a failure, by notifying listeners
                                // with 21, marking the engine not purchased and advancing the
                                // round; every screen shows the toast.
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
                                // Handled the same as onFailure, with a different toast text.
                                if (gameApp.getScreen() instanceof MatchScreen) {
                                    for (ResultListener listener : gameApp.getListeners()) {
                                        listener.onResult(21, "");
                                    }
                                    ((MatchScreen) gameApp.getScreen()).engine.setPurchased(false);
                                    ((MatchScreen) gameApp.getScreen()).advanceRound();
                                }
                                ((AndroidLauncher) context).platformServices.showToast("Server error.");
                            }
                        });
                    }
                });
    }

    /**
     * Empty; payment errors passed here change no state.
     */
    public void onPaymentError(int code, String response) {
        // Handle payment error if needed
    }

    // Paytm methods
    public void startPaytmPayment(final PlayerData product, String checksum, final String orderId) {
        PaytmPGService service = PaytmPGService.b();
        // Order parameters for the gateway. The order id and checksum come from the caller, the
        // customer id comes from the stored user id, and the amount is the rating as text, so 49.5
        // becomes "49.5".
        Map paramMap = new HashMap();
        paramMap.put("MID", "YOUR_PAYTM_MID");
        paramMap.put("ORDER_ID", orderId);
        paramMap.put("CUST_ID", SettingsStore.getInstance().getUserId());
        paramMap.put("INDUSTRY_TYPE_ID", "Retail109");
        paramMap.put("CHANNEL_ID", "WAP");
        paramMap.put("TXN_AMOUNT", "" + product.getRating());
        paramMap.put("WEBSITE", "YOUR_PAYTM_WEBSITE");
        // The callback address carries the same order id that is passed in ORDER_ID.
        paramMap.put("CALLBACK_URL", "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + orderId);
        paramMap.put("CHECKSUMHASH", checksum);
        paramMap.put("MOBILE_NO", "");
        paramMap.put("EMAIL", "");

        // The order is built from the parameter map and given to the service before the
        // transaction starts.
        PaytmOrder Order = new PaytmOrder(paramMap);
        service.initialize(Order, null);
        // Only onTransactionResponse talks to the server; the other callback methods here log a
        // message or do nothing.
        service.startPaymentTransaction(context, true, true, new PaytmPaymentTransactionCallback() {
            @Override
            public void a() {
            }

            @Override
            public void a(String inErrorMessage) {
                // Logged only; no dialog, listener or screen state changes.
                Log.e("LOG", "Payment Transaction : " + inErrorMessage);
            }

            @Override
            public void onTransactionResponse(Bundle inResponse) {
                Log.e("LOG", "Payment Transaction : " + inResponse);
                // The bundle's string form is sent as the purchase data, and its ORDERID value is
                // used as both the transaction id and the token.
                String dataResponse = inResponse.toString();
                String orderIdLocal = inResponse.getString("ORDERID");
                final GameApp gameApp = ((AndroidLauncher)context).gameApp;
                // The dialog is queued on the render thread before the submission starts, and the
                // callbacks below dismiss it.
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog = new ProcessingDialog((BaseScreen) gameApp.getScreen(), "Please wait..");
                        progressDialog.showOn(((BaseScreen) gameApp.getScreen()).getStage());
                    }
                });
                // The product here is the method argument, captured by the callbacks, not the
                // field saved for Razorpay.
                new GameApi(gameApp).submitPurchase("PAYTM", dataResponse,
                        "" + product.getIndex(), product.getTag(), orderIdLocal, orderIdLocal, "SHOP",
                        new ResultCallback<String>() {
                            @Override
                            public void onSuccess(String x) {
                                Gdx.app.postRunnable(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressDialog.dismiss();
                                        // AccountScreen listeners receive code 25, and every other
                                        // listener receives 21.
                                        for (ResultListener listener : gameApp.getListeners()) {
                                            if (listener instanceof AccountScreen) {
                                                listener.onResult(25, "");
                                            } else
                                                listener.onResult(21, "");
                                        }
                                        // Home screen: rebuild the top bar, and if the lucky-wheel
                                        // flag is set, clear it first and then enter the contest.
                                        // Match screen: mark purchased and advance.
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
                                // Dismissed before the posted runnable runs, on whatever thread
                                // delivers this callback.
                                progressDialog.dismiss();
                                Gdx.app.postRunnable(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Listener notices and the round change happen only on a
                                        // match screen; elsewhere only the toast appears.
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
                                        // Same handling as onFailure; only the toast text differs.
                                        if (gameApp.getScreen() instanceof MatchScreen) {
                                            for (ResultListener listener : gameApp.getListeners()) {
                                                listener.onResult(21, "");
                                            }
                                            ((MatchScreen) gameApp.getScreen()).engine.setPurchased(false);
                                            ((MatchScreen) gameApp.getScreen()).advanceRound();
                                        }
                                        ((AndroidLauncher) context).platformServices.showToast("Server error.");
                                    }
                                });
                            }
                        });
            }

            @Override
            public void b(String inErrorMessage) {
                // Debug log only; the transaction state is left unchanged.
                Log.d("LOG", "Payment Transaction : " + inErrorMessage);
            }

            @Override
            public void onErrorLoadingWebPage(int inErrorCode, String inErrorMessage, String inFailingUrl) {
                // A page-load failure is only logged; the error code and failing address are not
                // used.
                Log.d("LOG", "Payment Transaction : " + inErrorMessage);
            }

            @Override
            public void b() {
            }
        });
    }
}
