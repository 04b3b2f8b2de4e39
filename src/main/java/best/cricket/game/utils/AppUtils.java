package best.cricket.game.utils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import best.cricket.game.ads.AdMobManager;
import best.cricket.game.core.GameHelper;
import best.cricket.game.core.SettingsStore;

import java.io.File;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Static helpers over the Android device: the device details sent with login and launch
 * requests, network and installed-app checks, toasts, store and share intents and click sounds.
 * The telephony values need the phone-state permission the game asks for at start.
 */
public class AppUtils {

    /**
     * The device's offset from UTC in seconds, daylight saving included, e.g. 19800 in India.
     */
    public static int getUtcOffsetSeconds() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The telephony device id (IMEI), or null when the device has none.
     */
    public static String getDeviceId(Context context) {
        return telephony(context).getDeviceId();
    }

    /**
     * The Android id of this device and user.
     */
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The Android release, e.g. "9".
     */
    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The name of the mobile network operator, "" when there is none.
     */
    public static String getNetworkOperatorName(Context context) {
        return telephony(context).getNetworkOperatorName();
    }

    /**
     * True when an su binary is present, i.e. the device is rooted.
     */
    public static boolean isDeviceRooted(Context context) {
        for (String path : new String[]{"/system/bin/su", "/system/xbin/su", "/sbin/su"}) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The e-mail address of the first Google account on the device, "" when there is none.
     */
    public static String getGoogleAccountEmail(Context context) {
        Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
        return accounts.length > 0 ? accounts[0].name : "";
    }

    /**
     * The phone number of the SIM, or null when it is unknown.
     */
    public static String getPhoneNumber(Context context) {
        return telephony(context).getLine1Number();
    }

    /**
     * The serial number of the SIM, or null when there is none.
     */
    public static String getSimSerialNumber(Context context) {
        return telephony(context).getSimSerialNumber();
    }

    /**
     * The default locale, e.g. "en_US".
     */
    public static String getLocale() {
        return Locale.getDefault().toString();
    }

    /**
     * The country code of the mobile network, e.g. "in", "" when there is none.
     */
    public static String getNetworkCountryIso(Context context) {
        return telephony(context).getNetworkCountryIso();
    }

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showShortToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Hands the text to WhatsApp. The type is the caller's share type; the text already depends on
     * it.
     */
    public static void shareToWhatsApp(Context context, String text, int type) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setPackage("com.whatsapp");
        context.startActivity(intent);
    }

    /**
     * Sends the messenger invite link to Facebook Messenger.
     */
    public static void shareOnMessenger(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, SettingsStore.getInstance().getInviteMessengerUrl());
        intent.setPackage("com.facebook.orca");
        context.startActivity(intent);
    }

    /**
     * Offers the invite text to any app that can send text. The type is the caller's share type.
     */
    public static void shareInviteText(Context context, int type) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, SettingsStore.getInstance().getInviteText());
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }

    /**
     * Opens the store page of the given package.
     */
    public static void openStorePage(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openStore(Context context) {
        openStorePage(context, context.getPackageName());
    }

    /**
     * The game is rated on its own store page.
     */
    public static void rateApp(Context context) {
        openStorePage(context, context.getPackageName());
    }

    /**
     * Shows the first AdMob interstitial, if one has loaded, on the main thread.
     */
    public static void showInterstitial(final Context context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdMobManager.getInstance(context).showFirstInterstitial();
            }
        });
    }

    public static void logEvent(Context context, String name) {
        Log.i("Event", name);
    }

    /**
     * Plays a raw sound once when game sound is on; the player is released when it completes.
     * MediaPlayer.create returns null for a sound it cannot open, and nothing is played then.
     */
    public static void playSound(Context context, int rawId) {
        if (!GameHelper.soundEnabled) {
            return;
        }
        MediaPlayer player = MediaPlayer.create(context, rawId);
        if (player != null) {
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            player.start();
        }
    }
}
