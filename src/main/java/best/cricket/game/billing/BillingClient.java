package best.cricket.game.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Base64;

import com.android.vending.billing.IInAppBillingService;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

import org.json.JSONException;

/**
 * In-app billing helper over the Play billing service (API version 3, "inapp" items). startSetup
 * binds the service and reports whether billing is supported. A purchase runs the service's buy
 * intent from the given activity, and its outcome only arrives through handleActivityResult,
 * which the activity must forward. A purchase counts only when its signature verifies against the
 * base64 public key given to the constructor; any other purchase is reported as a failure.
 */
public class BillingClient {

    public interface BillingInitListener {
        void onBillingInitialized(BillingResult result);
    }

    public interface PurchaseListener {
        void onPurchaseFinished(BillingResult result, Purchase purchase);
    }

    public interface ConsumeListener {
        void onConsumeFinished(Purchase purchase, BillingResult result);
    }

    private static final int API_VERSION = 3;
    private static final String ITEM_TYPE_INAPP = "inapp";

    // Billing service response codes
    private static final int OK = 0;
    private static final int BILLING_UNAVAILABLE = 3;
    private static final int ERROR = 6;
    // This helper's own codes
    private static final int REMOTE_EXCEPTION = -1001;
    private static final int BAD_RESPONSE = -1002;
    private static final int VERIFICATION_FAILED = -1003;
    private static final int SEND_INTENT_FAILED = -1004;
    private static final int USER_CANCELLED = -1005;
    private static final int UNKNOWN_PURCHASE_RESPONSE = -1006;

    private final Context context;
    private final String publicKey;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ServiceConnection connection;
    private IInAppBillingService service;
    private boolean disposed;

    private int requestCode;
    private PurchaseListener purchaseListener;

    public BillingClient(Context context, String base64PublicKey) {
        this.context = context.getApplicationContext();
        this.publicKey = base64PublicKey;
    }

    /**
     * The listener hears once: success when the service supports "inapp" items, otherwise a
     * failure (also when there is no billing service to bind).
     */
    public void startSetup(final BillingInitListener listener) {
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                if (disposed) {
                    return;
                }
                service = IInAppBillingService.Stub.asInterface(binder);
                if (service == null) {
                    listener.onBillingInitialized(new BillingResult(BILLING_UNAVAILABLE));
                    return;
                }
                int response;
                try {
                    response = service.isBillingSupported(API_VERSION, context.getPackageName(), ITEM_TYPE_INAPP);
                } catch (RemoteException e) {
                    response = REMOTE_EXCEPTION;
                }
                listener.onBillingInitialized(new BillingResult(response));
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                service = null;
            }
        };

        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        if (!context.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE)) {
            connection = null;
            listener.onBillingInitialized(new BillingResult(BILLING_UNAVAILABLE));
        }
    }

    /**
     * Opens the service's purchase screen for the SKU. Failures before the screen opens are
     * reported at once; otherwise the listener hears from handleActivityResult for requestCode.
     */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, PurchaseListener listener) {
        if (service == null) {
            listener.onPurchaseFinished(new BillingResult(BILLING_UNAVAILABLE), null);
            return;
        }
        try {
            Bundle buyIntentBundle = service.getBuyIntent(API_VERSION, context.getPackageName(), sku, ITEM_TYPE_INAPP, "");
            int response = getResponseCode(buyIntentBundle);
            if (response != OK) {
                listener.onPurchaseFinished(new BillingResult(response), null);
                return;
            }
            PendingIntent buyIntent = buyIntentBundle.getParcelable("BUY_INTENT");
            this.requestCode = requestCode;
            this.purchaseListener = listener;
            activity.startIntentSenderForResult(buyIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            purchaseListener = null;
            listener.onPurchaseFinished(new BillingResult(SEND_INTENT_FAILED), null);
        } catch (RemoteException e) {
            listener.onPurchaseFinished(new BillingResult(REMOTE_EXCEPTION), null);
        }
    }

    /**
     * Results for other request codes, or with no purchase pending, are ignored.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != this.requestCode || purchaseListener == null) {
            return;
        }
        PurchaseListener listener = purchaseListener;
        purchaseListener = null;

        if (data == null) {
            listener.onPurchaseFinished(new BillingResult(BAD_RESPONSE), null);
            return;
        }
        int response = getResponseCode(data.getExtras());
        if (resultCode == Activity.RESULT_OK && response == OK) {
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            String signature = data.getStringExtra("INAPP_DATA_SIGNATURE");
            if (!verifyPurchase(purchaseData, signature)) {
                listener.onPurchaseFinished(new BillingResult(VERIFICATION_FAILED), null);
                return;
            }
            Purchase purchase;
            try {
                purchase = new Purchase(purchaseData);
            } catch (JSONException e) {
                listener.onPurchaseFinished(new BillingResult(BAD_RESPONSE), null);
                return;
            }
            listener.onPurchaseFinished(new BillingResult(OK), purchase);
        } else if (resultCode == Activity.RESULT_OK) {
            listener.onPurchaseFinished(new BillingResult(response), null);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            listener.onPurchaseFinished(new BillingResult(USER_CANCELLED), null);
        } else {
            listener.onPurchaseFinished(new BillingResult(UNKNOWN_PURCHASE_RESPONSE), null);
        }
    }

    /**
     * Consumes on a worker thread. A listener, when given, hears on the main thread.
     */
    public void consumeAsync(final Purchase purchase, final ConsumeListener listener) {
        final IInAppBillingService billingService = service;
        new Thread(new Runnable() {
            @Override
            public void run() {
                int response;
                if (billingService == null) {
                    response = BILLING_UNAVAILABLE;
                } else {
                    try {
                        response = billingService.consumePurchase(API_VERSION, context.getPackageName(), purchase.token);
                    } catch (RemoteException e) {
                        response = REMOTE_EXCEPTION;
                    }
                }
                if (listener != null) {
                    final BillingResult result = new BillingResult(response);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onConsumeFinished(purchase, result);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Unbinds the service. A pending purchase is dropped and a late setup answer is ignored.
     */
    public void dispose() {
        disposed = true;
        if (connection != null) {
            context.unbindService(connection);
        }
        connection = null;
        service = null;
        purchaseListener = null;
    }

    /**
     * A bundle without a response code counts as OK, as the billing service leaves it out on
     * some successes.
     */
    private int getResponseCode(Bundle bundle) {
        Object code = bundle == null ? null : bundle.get("RESPONSE_CODE");
        if (code == null) {
            return OK;
        } else if (code instanceof Integer) {
            return (Integer) code;
        } else if (code instanceof Long) {
            return (int) ((Long) code).longValue();
        }
        return ERROR;
    }

    /**
     * SHA1withRSA over the purchase JSON with the X.509 public key. A key or signature that does
     * not decode, or any missing part, fails.
     */
    private boolean verifyPurchase(String signedData, String signature) {
        if (signedData == null || signature == null || publicKey == null) {
            return false;
        }
        try {
            byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            return false;
        }
    }
}
