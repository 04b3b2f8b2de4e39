// Stand-in for the Facebook SDK FacebookSdk: initialisation needs nothing here.
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    public static void sdkInitialize(Context context) {
    }
}
