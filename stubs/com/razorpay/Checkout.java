// Stand-in for the Razorpay Checkout: no checkout form is shown and nothing is paid: the activity that opens a
// checkout (a PaymentResultListener) is told at once the payment was cancelled (onPaymentError, code 0).
// Only a test may call answerPaidForTest(true); then it is told onPaymentSuccess with a new payment id, which
// capturedForServer confirms once to the game server's stand-in.
package com.razorpay;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class Checkout {
    private static final int PAYMENT_CANCELED = 0;
    private static boolean paid;
    private static final Set<String> captured = Collections.synchronizedSet(new HashSet<String>());

    public static void preload(Context context) {
    }

    public static void answerPaidForTest(boolean answerPaid) {
        paid = answerPaid;
    }

    /** Razorpay's side as the merchant's server asks it (the fetch-payment API): true once for a payment id paid here. */
    public static boolean capturedForServer(String paymentId) {
        return captured.remove(paymentId);
    }

    public void setImage(int drawableId) {
    }

    public void open(Activity activity, JSONObject options) {
        if (!(activity instanceof PaymentResultListener)) {
            return;
        }
        PaymentResultListener listener = (PaymentResultListener) activity;
        if (paid) {
            String paymentId = "pay_" + UUID.randomUUID().toString().replace("-", "").substring(0, 14);
            captured.add(paymentId);
            listener.onPaymentSuccess(paymentId);
        } else {
            listener.onPaymentError(PAYMENT_CANCELED, "Payment cancelled by user");
        }
    }
}
