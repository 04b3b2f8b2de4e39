/*
 * Shows text as a long Android toast through the context given at construction.
 */
package best.cricket.game.inappbillingv3;

import android.content.Context;
import android.widget.Toast;

public class Toaster
{
    private final Context context;

    public Toaster(Context context)
    {
        this.context = context;
    }

    public void showMessage(String text)
    {
        makeToast(text, Toast.LENGTH_LONG).show();
    }

    /**
     * The duration is one of the Toast length constants.
     */
    private Toast makeToast(String text, int duration)
    {
        return Toast.makeText(context, text, duration);
    }
}
