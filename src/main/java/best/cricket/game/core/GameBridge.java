package best.cricket.game.core;

import best.cricket.game.dialog.WheelContestDialog;
import best.cricket.game.screen.PlayerData;

/**
 * Platform services called from core code. Asynchronous answers come back through ResultCallback,
 * whose dispatch methods deliver them on the render thread.
 */
public interface GameBridge {

    void showSecondInterstitial();
    void loadSecondInterstitial();
    void loadRewardedVideo();
    void showFirstInterstitial();
    void loadFirstInterstitial();

    void startPhoneLogin();
    void requestPhonePermission();

    boolean isDeviceRooted();
    String getNetworkOperatorName();
    String getSimSerialNumber();
    String getPhoneNumber();
    /**
     * Implementations reply through the dispatch methods rather than calling onSuccess directly,
     * so the reply runs on the render thread.
     */
    void requestReadStoragePermission(ResultCallback<String> callback);
    void requestWriteStoragePermission(ResultCallback<String> callback);

    void shareInviteText(int score);
    void shareOnFacebook(int level);
    void shareOnWhatsApp(int coins);

    boolean hasReadStoragePermission();
    boolean isNetworkAvailable();
    void showInterstitial();
    void rateApp();
    void showIronSourceInterstitial();

    boolean hasPhonePermission();
    void scheduleHourlyContestNotification();
    void showLeagueDialog(String message);

    boolean showRewardedVideo(int featureId);

    String getGoogleAccountEmail();
    void showLuckyWheelLeaderboard(String languageCode);
    String getAndroidVersion();
    String getUtmSource();
    String getLocale();

    String getAndroidId();
    int getUtcOffsetSeconds();
    String getUtmMedium();
    String getUtmContent();
    String getUtmTerm();
    String getNetworkCountryIso();

    void openStore();
    void showShortToast(String url);
    void showToast(String message);
    void openUrl(String message);
    void showLuckyWheelLeaderboard(WheelContestDialog screen);
    void showLuckyWheelLeaderboard(WheelContestDialog screen, int tab, int bid);

    void showLuckyWheelResult();
    boolean hasWriteStoragePermission();
    void openPrivacyPolicy();
    String getDeviceId();

    void downloadGameApk(boolean enabled);
    void downloadCashApk(boolean enabled);

    void shareOnMessenger();

    /**
     * Returns a Countdown, whose cancel() is the caller's only handle on the schedule. Ticks and
     * finish are reported to the listener.
     */
    Countdown scheduleTask(long delayMillis, long intervalMillis, TickListener listener);

    void startBilling(PlayerData data);
    void startPaytmPayment(PlayerData data, String checksum, String orderId);
    void startRazorpayPayment(PlayerData data);

    void logEvent(String name);
    void showContestDetails();
    boolean isMessengerInstalled();
    boolean isCashAppInstalled();
    String getUtmCampaign();
    void initIronSource();
}
