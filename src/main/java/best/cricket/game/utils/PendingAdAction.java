/*
 * Holds an action tied to a banner tag: isAvailable is true for Share_Ad and Verify_Ad and
 * otherwise checks that the tag's app is installed, while subclasses supply execute.
 */
package best.cricket.game.utils;

import android.content.Context;

public abstract class PendingAdAction {
    private String tag;
    private Context context;

    public PendingAdAction(Context context, String adTag) {
        this.context = context;
        this.tag = adTag;
    }

    public boolean isAvailable() {
        if (tag.matches("Share_Ad")) {
            return true;
        } else if (tag.matches("Verify_Ad")) {
            return true;
        }

        return AppUtils.isAppInstalled(context, tag);
    }

    public abstract void execute();
}
