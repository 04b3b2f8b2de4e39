/*
 * Wraps one private SharedPreferences file as a process-wide singleton for notification settings,
 * in-app purchase details, the install referrer, a cash APK version code and user fields.
 * getInstance must run first, since it sets up the static prefs and the one editor that every
 * setter reuses. Each setter writes one key and commits it before returning.
 */
package best.cricket.game.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
    private static AppPreferences instance;
    private static SharedPreferences prefs;
    private static SharedPreferences.Editor editor;
    private static Context appContext;

    @SuppressLint("CommitPrefEdits")
    public static synchronized AppPreferences getInstance(Context context) {
        // The file and editor are built only on the first call; later contexts are ignored.
        if (instance == null) {
            appContext = context;
            prefs = context.getSharedPreferences("MyPreferenceAndroid",
                    Context.MODE_PRIVATE);
            editor = prefs.edit();
            instance = new AppPreferences();
        }
        return instance;
    }

    public boolean isNotificationSound() {
        // Both notification flags default to true when never stored. The key names, including
        // notificationViberate, are what is saved in the file, so renaming them would lose stored
        // values.
        return prefs.getBoolean("notificationSound", true);
    }

    public boolean isNotificationVibrate() {
        return prefs.getBoolean("notificationViberate", true);
    }


    public String getInAppTransactionId() {
        return prefs.getString("inAppTransactionId", "");
    }

    public void setInAppTransactionId(String value) {
        editor.putString("inAppTransactionId",value);
        // commit writes synchronously, so the value is in the file when the setter returns.
        editor.commit();
    }

    public String getInAppJson() {
        return prefs.getString("inAppJson", "");
    }

    public void setInAppJson(String value) {
        editor.putString("inAppJson",value);
        editor.commit();
    }

    public String getInAppProductId() {
        return prefs.getString("inAppProductId", "");
    }

    public void setInAppProductId(String value) {
        editor.putString("inAppProductId",value);
        editor.commit();
    }

    public String getInAppPackId() {
        return prefs.getString("inAppPackId", "");
    }

    public void setInAppPackId(String value) {
        editor.putString("inAppPackId",value);
        editor.commit();
    }

    public void setInAppProductType(String value) {
        editor.putString("inAppProductType",value);
        editor.commit();
    }

    public int getCashApkVersionCode() {
        // Defaults to 0 when unset; the stored key is spelled getCashApkVersionCode.
        return prefs.getInt("getCashApkVersionCode", 0);
    }

    public void setCashApkVersionCode(int value) {
        editor.putInt("getCashApkVersionCode",value);
        editor.commit();
    }

    public String getReferrer() {
        return prefs.getString("referrer", "");
    }

    public void setReferrer(String value) {
        editor.putString("referrer",value);
        editor.commit();
    }

    public void setUserId(String value) {
        editor.putString("userId",value);
        editor.commit();
    }

    public void setUserName(String value) {
        editor.putString("userName",value);
        editor.commit();
    }

    public void setUserEmail(String value) {
        editor.putString("userEmail",value);
        editor.commit();
    }
}
