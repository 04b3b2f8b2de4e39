/*
 * Billing screen that buys the configured subscription SKU once billing is ready. After a
 * successful purchase has been stored it returns OK, otherwise CANCELED, and it closes itself on
 * each outcome.
 */
package best.cricket.game.inappbillingv3;

import android.app.Activity;
import android.os.Bundle;

import best.cricket.game.billing.BillingResult;
import best.cricket.game.billing.Purchase;

public class PurchasePassportActivity extends BillingActivity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setResult(Activity.RESULT_CANCELED);
    }

    @Override
    protected void onBillingUnavailable()
    {
        // Finishing here leaves the CANCELED result set in onCreate.
        showToast("Sorry buying a subscription is not available at this current time");
        finish();
    }

    @Override
    protected void startPurchase()
    {
        buyProduct(PurchaseConfig.subscriptionSku);
    }

    @Override
    protected void onPurchaseSucceeded(BillingResult result, Purchase purchase)
    {
        super.onPurchaseSucceeded(result, purchase);
        // OK is set only after the base method has stored the purchase and started its consume.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onPurchaseFailed(BillingResult result)
    {
        super.onPurchaseFailed(result);
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
