// Stand-in for the Facebook SDK ShareDialog: a shown link counts as posted at once. The game shows the dialog
// and then registers its callback, so the share still waiting to be reported is reported as a success to the
// callback registered next.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
    private static ShareLinkContent unreportedShare;

    public ShareDialog(Activity activity) {
    }

    public static void show(Activity activity, ShareLinkContent content) {
        unreportedShare = content;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        if (unreportedShare != null) {
            unreportedShare = null;
            callback.onSuccess(new Sharer.Result());
        }
    }
}
