/*
 * Runs a one-product purchase on top of a billing client. onCreate sets the layout, reports
 * CANCELED by default and starts client setup with this activity as listener. Setup success calls
 * the subclass's startPurchase, which is expected to call buyProduct, and failure calls
 * onBillingUnavailable. The purchase flow reports back through onActivityResult to the client,
 * then to onPurchaseFinished, which routes to the failed or succeeded hook and finishes. On
 * destroy the client is released.
 */
package best.cricket.game.inappbillingv3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import best.cricket.game.R;
import best.cricket.game.billing.BillingClient;
import best.cricket.game.billing.BillingResult;
import best.cricket.game.billing.Purchase;
import best.cricket.game.utils.AppPreferences;

public abstract class BillingActivity extends BillingBaseActivity implements BillingClient.BillingInitListener, BillingClient.PurchaseListener
{
    private BillingClient billingHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_purchase);
        // Leaving the screen early therefore reports CANCELED unless a hook later sets RESULT_OK.
        setResult(Activity.RESULT_CANCELED);

        billingHelper = new BillingClient(this, "YOUR_BASE64_ENCODED_PUBLIC_KEY");
        billingHelper.startSetup(this);
    }

    @Override
    public void onBillingInitialized(BillingResult result)
    {
        if (result.isSuccess())
        {
            // start the purchase process
            startPurchase();
        }
        else
        {
            // show an error message saying the purchase isn't available at the moment
            onBillingUnavailable();
        }
    }

    protected void buyProduct(String sku)
    {
        // start the purchase
        billingHelper.launchPurchaseFlow(this, sku, 123, this);
    }

    /**
     * Forwards activity results to the billing helper.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        this.billingHelper.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPurchaseFinished(BillingResult result, Purchase purchase)
    {
        if (result.isFailure())
        {
            onPurchaseFailed(result);
        }
        else if (PurchaseConfig.subscriptionSku.equals(purchase.getSku()))
        {
            onPurchaseSucceeded(result, purchase);
        }

        // finish off here
        finish();
    }

    protected void onPurchaseSucceeded(BillingResult result, Purchase purchase)
    {
        // store the purchase details, then consume the new purchase
        AppPreferences appPreferences = AppPreferences.getInstance(this);
        appPreferences.setInAppTransactionId(purchase.getTransactionId());
        appPreferences.setInAppPackId(purchase.getSku());
        appPreferences.setInAppJson(purchase.getJson());
        // A null listener means nothing is called back when the consume finishes.
        billingHelper.consumeAsync(purchase, null);
    }

    @Override
    public void onDestroy()
    {
        releaseBilling();
        super.onDestroy();
    }

    /**
     * The field is set to null so that a second call skips dispose.
     */
    public void releaseBilling()
    {
        if (billingHelper != null)
        {
            billingHelper.dispose();
        }

        billingHelper = null;
    }

    /**
     * Default does nothing; subclasses override to react to failures.
     */
    protected void onPurchaseFailed(BillingResult result)
    {
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    protected abstract void startPurchase();

    protected abstract void onBillingUnavailable();
}
