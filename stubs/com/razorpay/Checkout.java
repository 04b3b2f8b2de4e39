// Stand-in for the Razorpay Checkout: no checkout form is shown and nothing is paid: the activity that opens a
// checkout (a PaymentResultListener) is told at once the payment was cancelled (onPaymentError, code 0).
// Only a test may call answerPaidForTest(true); then it is told onPaymentSuccess with a new payment id.
package com.razorpay;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

import java.util.UUID;

public class Checkout {
    private static final int PAYMENT_CANCELED = 0;
    private static boolean paid;

    public static void preload(Context context) {
    }

    public static void answerPaidForTest(boolean answerPaid) {
        paid = answerPaid;
    }

    public void setImage(int drawableId) {
    }

    public void open(Activity activity, JSONObject options) {
        if (!(activity instanceof PaymentResultListener)) {
            return;
        }
        PaymentResultListener listener = (PaymentResultListener) activity;
        if (paid) {
            listener.onPaymentSuccess("pay_" + UUID.randomUUID().toString().replace("-", "").substring(0, 14));
        } else {
            listener.onPaymentError(PAYMENT_CANCELED, "Payment cancelled by user");
        }
    }
}
