// Stand-in for Facebook AccountKit AccountKitActivity, the phone login screen: started for a result, it signs
// in the stand-in user at once and finishes with RESULT_OK and an AccountKitLoginResult under
// "account_kit_log_in_result" carrying an access token: the system property stub.accountkit.token, else a
// made-up one. The app's manifest must declare this activity.
package com.facebook.accountkit.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.accountkit.AccessToken;
import com.facebook.accountkit.AccountKitLoginResult;

import java.util.UUID;

public class AccountKitActivity extends Activity {
    public static final String ACCOUNT_KIT_ACTIVITY_CONFIGURATION = "AccountKitActivity.AccountKitConfiguration";

    public enum ResponseType {
        TOKEN
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String token = System.getProperty("stub.accountkit.token", "AK" + UUID.randomUUID().toString().replace("-", ""));
        Intent result = new Intent();
        result.putExtra("account_kit_log_in_result", new AccountKitLoginResult(new AccessToken(token), false));
        setResult(RESULT_OK, result);
        finish();
    }
}
