// Stand-in for the Paytm PG SDK PaytmPaymentTransactionCallback (partly obfuscated names).
package com.paytm.pgsdk;

import android.os.Bundle;

public interface PaytmPaymentTransactionCallback {
    void onTransactionResponse(Bundle inResponse);

    // networkNotAvailable
    void a();

    // clientAuthenticationFailed
    void a(String inErrorMessage);

    // someUIErrorOccurred
    void b(String inErrorMessage);

    void onErrorLoadingWebPage(int iniErrorCode, String inErrorMessage, String inFailingUrl);

    // onBackPressedCancelTransaction
    void b();
}
