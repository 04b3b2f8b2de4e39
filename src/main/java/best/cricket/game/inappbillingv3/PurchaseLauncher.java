/*
 * Starts the passport purchase activity from the activity passed to the most recent constructor,
 * which is kept in a static field.
 */
package best.cricket.game.inappbillingv3;

import android.app.Activity;
import android.content.Intent;

public class PurchaseLauncher
{
    private static Activity activity;

    public PurchaseLauncher(Activity activity)
    {
        PurchaseLauncher.activity = activity;
    }

    public static void launchPurchase()
    {
        Intent intent = new Intent(activity, PurchasePassportActivity.class);
        // Result code 2012 comes back to that activity's onActivityResult.
        activity.startActivityForResult(intent, 2012);
    }
}
