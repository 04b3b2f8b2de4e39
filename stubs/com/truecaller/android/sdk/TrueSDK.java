// Stand-in for the Truecaller SDK TrueSDK: usable once initialised; a profile request shares the stand-in
// user's profile at once, its phone number being the system property stub.phone, else the made-up
// 9000000001. No Truecaller screen is started, so no activity result belongs to it.
package com.truecaller.android.sdk;

import android.app.Activity;
import android.content.Intent;

public class TrueSDK {
    private static TrueSDK instance;
    private final TrueSdkScope scope;

    private TrueSDK(TrueSdkScope scope) {
        this.scope = scope;
    }

    public static void init(TrueSdkScope scope) {
        instance = new TrueSDK(scope);
    }

    public static TrueSDK getInstance() {
        return instance;
    }

    public boolean isUsable() {
        return true;
    }

    public void getUserProfile(Activity activity) {
        scope.callback.onSuccessProfileShared(new TrueProfile(System.getProperty("stub.phone", "9000000001")));
    }

    public boolean onActivityResultObtained(Activity activity, int resultCode, Intent data) {
        return false;
    }
}
