// Stand-in for the Google Play billing service (the store's side of in-app billing v3) and its purchase
// screen. No store is shown and nothing is paid: "inapp" billing is supported, a buy intent opens
// BuyActivity, and BuyActivity answers at once as cancelled by the user (RESULT_CANCELED, RESPONSE_CODE 1).
// Only a test may call answerPaidForTest(true); then BuyActivity answers RESULT_OK with the purchase JSON,
// signed with this stand-in's own key: the store's key for the app is not here, so the app's check of the
// signature against its public key still decides. A purchase token can be consumed once.
// Nothing binds it by itself: a test hands onBind's binder to the host for the BIND intent.
package com.android.vending.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class InAppBillingService extends Service {
    private static final int RESULT_OK = 0;
    private static final int RESULT_USER_CANCELED = 1;
    private static final int RESULT_BILLING_UNAVAILABLE = 3;
    private static final int RESULT_ITEM_NOT_OWNED = 8;

    private static boolean paid;
    private static KeyPair storeKey;
    private static final Set<String> ownedTokens = Collections.synchronizedSet(new HashSet<String>());

    public static void answerPaidForTest(boolean answerPaid) {
        paid = answerPaid;
    }

    private final IInAppBillingService.Stub binder = new IInAppBillingService.Stub() {
        @Override
        public int isBillingSupported(int apiVersion, String packageName, String type) {
            return apiVersion >= 3 && "inapp".equals(type) ? RESULT_OK : RESULT_BILLING_UNAVAILABLE;
        }

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
            Bundle bundle = new Bundle();
            if (isBillingSupported(apiVersion, packageName, type) != RESULT_OK) {
                bundle.putInt("RESPONSE_CODE", RESULT_BILLING_UNAVAILABLE);
                return bundle;
            }
            Intent intent = new Intent(InAppBillingService.this, BuyActivity.class);
            intent.putExtra("packageName", packageName);
            intent.putExtra("productId", sku);
            intent.putExtra("developerPayload", developerPayload);
            bundle.putInt("RESPONSE_CODE", RESULT_OK);
            bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(InAppBillingService.this, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            return bundle;
        }

        @Override
        public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
            return ownedTokens.remove(purchaseToken) ? RESULT_OK : RESULT_ITEM_NOT_OWNED;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public static class BuyActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Intent data = new Intent();
            if (!paid) {
                data.putExtra("RESPONSE_CODE", RESULT_USER_CANCELED);
                setResult(Activity.RESULT_CANCELED, data);
                finish();
                return;
            }
            try {
                String token = UUID.randomUUID().toString();
                JSONObject purchase = new JSONObject();
                purchase.put("orderId", "GPA." + UUID.randomUUID().toString());
                purchase.put("packageName", getIntent().getStringExtra("packageName"));
                purchase.put("productId", getIntent().getStringExtra("productId"));
                purchase.put("purchaseTime", System.currentTimeMillis());
                purchase.put("purchaseState", 0);
                purchase.put("developerPayload", getIntent().getStringExtra("developerPayload"));
                purchase.put("purchaseToken", token);
                String json = purchase.toString();
                ownedTokens.add(token);
                data.putExtra("RESPONSE_CODE", InAppBillingService.RESULT_OK);
                data.putExtra("INAPP_PURCHASE_DATA", json);
                data.putExtra("INAPP_DATA_SIGNATURE", sign(json));
                setResult(Activity.RESULT_OK, data);
            } catch (Exception e) {
                data.putExtra("RESPONSE_CODE", 6);
                setResult(Activity.RESULT_OK, data);
            }
            finish();
        }
    }

    private static synchronized String sign(String json) throws Exception {
        if (storeKey == null) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            storeKey = generator.generateKeyPair();
        }
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(storeKey.getPrivate());
        signer.update(json.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(signer.sign(), Base64.NO_WRAP);
    }
}
