package best.cricket.game.core;

import best.cricket.game.dialog.WheelContestDialog;
import best.cricket.game.screen.PlayerData;

/**
 * Platform services called from core code. Asynchronous answers come back through ResultCallback,
 * whose dispatch methods deliver them on the render thread.
 */
public interface GameBridge {

    void onStart();
    void onResume();
    void onPause();
    void onDestroy();
    void onBackPressed();

    void onGameStart();
    void onGameEnd();

    boolean isLoggedIn();
    String getUserName();
    String getEmail();
    String getToken();
    /**
     * Implementations reply through the dispatch methods rather than calling onSuccess directly,
     * so the reply runs on the render thread.
     */
    void requestToken(ResultCallback<String> callback);
    void requestUserInfo(ResultCallback<String> callback);

    void setScore(int score);
    void setLevel(int level);
    void setCoins(int coins);

    boolean isVideoReady();
    boolean isInterstitialReady();
    void showInterstitial();
    void showRewardedAd();
    void hideBanner();

    boolean isPremium();
    void rateApp();
    void shareText(String message);

    boolean isFeatureEnabled(int featureId);

    String getLanguage();
    void setLanguage(String languageCode);
    String getLocale();
    String getRegion();
    String getCountry();

    String getAppVersion();
    int getLevel();
    String getPackageName();
    String getStoreUrl();
    String getSupportEmail();
    String getPlatformName();

    void openStore();
    void openUrl(String url);
    void showToast(String message);
    void showMessage(String message);
    void showScreen(WheelContestDialog screen);
    void showScreenAt(WheelContestDialog screen, int tab, int bid);

    void requestPermissions();
    boolean isNetworkAvailable();
    void openPrivacyPolicy();
    String getDeviceId();

    void setVibration(boolean enabled);
    void setNotifications(boolean enabled);

    void shareApp();

    /**
     * Returns a Countdown, whose cancel() is the caller's only handle on the schedule. Ticks and
     * finish are reported to the listener.
     */
    Countdown scheduleTask(long delayMillis, long intervalMillis, TickListener listener);

    void startBilling(PlayerData data);
    void startPaytmPayment(PlayerData data, String checksum, String orderId);
    void startRazorpayPayment(PlayerData data);

    void logEvent(String name);
    void loadRewardedAd();
    boolean isRewardedAdReady();
    boolean isSignedIn();
    String getShareUrl();
    void signOut();
}
