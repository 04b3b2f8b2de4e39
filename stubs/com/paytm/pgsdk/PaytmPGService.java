// Stand-in for the Paytm PG SDK PaytmPGService (b() is the service getter). No payment page is shown and
// nothing is paid: a transaction answers at once as cancelled by the user (b(), onBackPressedCancelTransaction).
// Only a test may call answerPaidForTest(true); then a transaction answers onTransactionResponse with a
// TXN_SUCCESS response for the order's ORDER_ID and TXN_AMOUNT, which confirmedForServer confirms once to the game
// server's stand-in.
package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class PaytmPGService {
    private static final PaytmPGService service = new PaytmPGService();
    private static boolean paid;
    private static final Set<String> paidOrders = Collections.synchronizedSet(new HashSet<String>());
    private PaytmOrder order;

    public static PaytmPGService b() {
        return service;
    }

    public static void answerPaidForTest(boolean answerPaid) {
        paid = answerPaid;
    }

    /** Paytm's side as the merchant's server asks it (the transaction-status API): true once for an order paid here. */
    public static boolean confirmedForServer(String orderId) {
        return paidOrders.remove(orderId);
    }

    public void initialize(PaytmOrder order, Object clientCertificate) {
        this.order = order;
    }

    public void startPaymentTransaction(Context context, boolean hideHeader, boolean sendAllChecksumResponseParamsToPG,
                                        PaytmPaymentTransactionCallback callback) {
        if (!paid) {
            callback.b();
            return;
        }
        Bundle response = new Bundle();
        response.putString("STATUS", "TXN_SUCCESS");
        response.putString("RESPCODE", "01");
        response.putString("ORDERID", order.requestParamMap.get("ORDER_ID"));
        response.putString("TXNAMOUNT", order.requestParamMap.get("TXN_AMOUNT"));
        response.putString("TXNID", UUID.randomUUID().toString().replace("-", ""));
        paidOrders.add(order.requestParamMap.get("ORDER_ID"));
        callback.onTransactionResponse(response);
    }
}
