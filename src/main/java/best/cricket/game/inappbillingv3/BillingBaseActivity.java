/*
 * Base activity that creates a PurchaseLauncher and a Toaster on create, shows toasts through the
 * Toaster, and drops both references on destroy.
 */
package best.cricket.game.inappbillingv3;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public abstract class BillingBaseActivity extends AppCompatActivity
{
    private PurchaseLauncher launcher;
    private Toaster toaster;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The launcher stores this activity in a static field, so launchPurchase starts from the
        // most recently created one.
        launcher = new PurchaseLauncher(this);
        toaster = new Toaster(this);
    }

    public void showToast(String message)
    {
        toaster.showMessage(message);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        launcher = null;
        toaster = null;
    }
}
