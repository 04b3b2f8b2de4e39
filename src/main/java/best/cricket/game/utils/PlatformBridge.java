package best.cricket.game.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import best.cricket.game.AndroidLauncher;
import best.cricket.game.TickTimer;
import best.cricket.game.ads.AdMobManager;
import best.cricket.game.ads.IronSourceManager;
import best.cricket.game.ads.UnityAdsManager;
import best.cricket.game.data.GameState;
import best.cricket.game.core.Countdown;
import best.cricket.game.core.GameBridge;
import best.cricket.game.core.ResultCallback;
import best.cricket.game.core.SettingsStore;
import best.cricket.game.core.TickListener;
import best.cricket.game.dialog.ContestDetailsDialog;
import best.cricket.game.dialog.LeagueDialog;
import best.cricket.game.dialog.LuckyWheelLeagueDialog;
import best.cricket.game.dialog.LuckyWheelResultDialog;
import best.cricket.game.dialog.WheelContestDialog;
import best.cricket.game.login.AccountKitLogin;
import best.cricket.game.login.TrueCallerLogin;
import best.cricket.game.screen.PlayerData;
import best.cricket.game.payment.BillingManager;
import best.cricket.game.payment.PaymentManager;
import best.cricket.game.download.ApkDownloader;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.TimeUtils;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

/**
 * Android side of GameBridge. Calls that create dialogs, start activities or touch ad SDKs are
 * mostly posted to the main thread through handler.
 */
public class PlatformBridge implements GameBridge {

    public static CallbackManager callbackManager;
    public static LoginManager loginManager;

    private Context context;
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread calls
     * in.
     */
    private Handler handler;
    /**
     * setDataProvider must run before getRegion, getPackageName, getStoreUrl, getSupportEmail or
     * getShareUrl, because those dereference it.
     */
    private UtmParser utmParser;

    public PlatformBridge(Context context) {
        this.context = context;
        handler = new Handler(Looper.getMainLooper());
    }

    public void setUtmParser(UtmParser provider) {
        this.utmParser = provider;
    }


    @Override
    public int getUtcOffsetSeconds() {
        return AppUtils.getUtcOffsetSeconds();
    }

    @Override
    public boolean isCashAppInstalled() {
        // True only when the package best.bulbsmash.cash is installed.
        return AppUtils.isAppInstalled(context, "best.bulbsmash.cash");
    }

    @Override
    public String getDeviceId() {
        return AppUtils.getDeviceId(context);
    }

    @Override
    public String getAndroidId() {
        return AppUtils.getAndroidId(context);
    }

    @Override
    public String getAndroidVersion() {
        return AppUtils.getAndroidVersion();
    }

    @Override
    public String getNetworkOperatorName() {
        return AppUtils.getNetworkOperatorName(context);
    }

    @Override
    public boolean isDeviceRooted() {
        return AppUtils.isDeviceRooted(context);
    }

    @Override
    public String getGoogleAccountEmail() {
        return AppUtils.getGoogleAccountEmail(context);
    }

    @Override
    public String getPhoneNumber() {
        return AppUtils.getPhoneNumber(context);
    }

    @Override
    public String getSimSerialNumber() {
        return AppUtils.getSimSerialNumber(context);
    }

    @Override
    public Countdown scheduleTask(long delayMillis, long intervalMillis, TickListener listener) {
        TickTimer timer = new TickTimer(delayMillis, intervalMillis, listener);
        return timer;
    }

    @Override
    public void startBilling(PlayerData data) {
        BillingManager manager = BillingManager.getInstance(context);
        manager.setup(context, data);
    }


    @Override
    public boolean showRewardedVideo(int type) {
        // Rewarded-video waterfall. Priority "ADMOB" tries Unity first, then AdMob when logged
        // into Facebook, then IronSource. Any other value tries AdMob first. A Unity success
        // stores "UNITY" and choosing AdMob stores "ADMOB", so consecutive calls swap the order.
        // matches() needs the whole string to be "ADMOB", and the priority must not be null.
        String videoPriority = SettingsStore.getInstance().getVideoPriority();

        if (videoPriority.matches("ADMOB")) {

            if (UnityAdsManager.getInstance(context).showRewardedVideo(type)) {
                Gdx.app.error("Video ad", "UNITY");

                SettingsStore.getInstance().setVideoPriority("UNITY");
                return true;
            } else {
                if (GameState.isRewardedVideoLoaded) {
                    SettingsStore.getInstance().setVideoPriority("ADMOB");
                    Gdx.app.error("Video ad", "ADMOB");
                    // Returns true as soon as AdMob is chosen, whatever the show call does.
                    AdMobManager.getInstance(context).showRewardedVideo(type);
                    return true;
                }else if (IronSourceManager.getInstance(context).showRewardedVideo(type)) {
                    Gdx.app.error("Video ad", "IRON");
                    return true;
                }
            }
        } else {
            if (GameState.isRewardedVideoLoaded) {
                Gdx.app.error("Video ad", "ADMOB");
                SettingsStore.getInstance().setVideoPriority("ADMOB");
                AdMobManager.getInstance(context).showRewardedVideo(type);
                return true;
            } else if (UnityAdsManager.getInstance(context).showRewardedVideo(type)) {
                Gdx.app.error("Video ad", "UNITY");
                SettingsStore.getInstance().setVideoPriority("UNITY");
                return true;
            } else{
                if (IronSourceManager.getInstance(context).showRewardedVideo(type)) {
                    Gdx.app.error("Video ad", "IRON");
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void loadRewardedVideo() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Preloads an AdMob rewarded video for a later isFeatureEnabled call.
                AdMobManager.getInstance(context).loadRewardedVideo();
            }
        });

    }

    @Override
    public void startRazorpayPayment(PlayerData data) {
        final PlayerData tempData = data;
        handler.post(new Runnable() {
            @Override
            public void run() {
                PaymentManager.getInstance(context).openRazorpayCheckout(tempData);
            }
        });
    }

    @Override
    public void startPaytmPayment(PlayerData data, String branchUrl, String numbers) {
        final PlayerData tempData = data;
        final String url = branchUrl;
        final String numberText = numbers;

        handler.post(new Runnable() {
            @Override
            public void run() {

                PaymentManager.getInstance(context).startPaytmPayment(tempData, url, numberText);

            }
        });

    }


    @Override
    public void startPhoneLogin() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Prefers the Truecaller profile. If the SDK is not usable, it falls back to phone
                // login. A failed profile request also falls back, from TrueCallerLogin.
                if (TrueCallerLogin.getInstance(context).isUsable()) {
                    TrueCallerLogin.getInstance(context).requestProfile();
                } else {
                    AccountKitLogin.getInstance(context).startLogin();
                }
            }
        });
    }

    @Override
    public String getLocale() {
        return AppUtils.getLocale();
    }

    @Override
    public String getNetworkCountryIso() {
        return AppUtils.getNetworkCountryIso(context);
    }

    @Override
    public String getUtmSource() {
        // Null values become "", so callers always get a non-null string.
        return utmParser.getSource() == null ? "" : utmParser.getSource();
    }

    @Override
    public String getUtmMedium() {
        return utmParser.getMedium() == null ? "" : utmParser.getMedium();
    }

    @Override
    public String getUtmContent() {
        return utmParser.getContent() == null ? "" : utmParser.getContent();
    }

    @Override
    public String getUtmTerm() {
        return utmParser.getTerm() == null ? "" : utmParser.getTerm();
    }

    @Override
    public String getUtmCampaign() {
        return utmParser.getCampaign() == null ? "" : utmParser.getCampaign();
    }

    @Override
    public void requestPhonePermission() {
        PermissionUtils.requestPhonePermission((AndroidLauncher) context);
    }

    @Override
    public boolean hasPhonePermission() {
        return PermissionUtils.hasPhonePermission((AndroidLauncher) context);
    }

    @Override
    public void loadSecondInterstitial() {
        // These four hooks load or show interstitials only when the profile has ads enabled.
        if (!GameState.userProfile.getAdsRemoved()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    AdMobManager.getInstance(context).loadSecondInterstitial();
                }
            });
        }
    }

    @Override
    public void loadFirstInterstitial() {
        if (!GameState.userProfile.getAdsRemoved()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    AdMobManager.getInstance(context).loadFirstInterstitial();
                }
            });
        }
    }

    @Override
    public void showFirstInterstitial() {
        if (!GameState.userProfile.getAdsRemoved()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    AdMobManager.getInstance(context).showFirstInterstitial();
                }
            });
        }
    }

    @Override
    public void showSecondInterstitial() {
        if (!GameState.userProfile.getAdsRemoved()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    AdMobManager.getInstance(context).showSecondInterstitial();
                }
            });
        }
    }


    @Override
    public void initIronSource() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Only makes sure the IronSource manager instance exists.
                IronSourceManager.getInstance(context);
            }
        });
    }

    @Override
    public void showIronSourceInterstitial() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                IronSourceManager.getInstance(context).showInterstitial();
            }
        });
    }

    @Override
    public void shareOnFacebook(final int type) {
        // Nothing happens without a network. Any exception thrown inside the posted runnable is
        // caught and printed.
        if (AppUtils.isNetworkAvailable(context)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        String defaultTextMsg = SettingsStore.getInstance().getFbInviteText();
                        GameState.shareStartTime = TimeUtils.millis();

                        // When the Facebook app is installed, plain text goes straight to it.
                        // Otherwise the SDK share dialog is used.
                        if (AppUtils.isAppInstalled(context, "com.facebook.katana")) {
                            String linkUrl = defaultTextMsg.substring(defaultTextMsg.indexOf("http"), defaultTextMsg.length());

                            GameState.shareType = type;

                            // A nonzero type removes the user id from the link and sets isSoundOn.
                            // Type 0 keeps the id.
                            if (type != 0) {
                                GameState.isShareResultPending = true;
                                linkUrl = linkUrl.replace(SettingsStore.getInstance().getUserId(), "");
                            } else {
                                GameState.isShareResultPending = false;
                            }

                            Intent msg = new Intent();
                            msg.setAction(Intent.ACTION_SEND);
                            msg.setType("text/plain");
                            msg.putExtra(Intent.EXTRA_TEXT, linkUrl);
                            msg.setPackage("com.facebook.katana");
                            context.startActivity(msg);
                        } else {
                            initAndShare(defaultTextMsg, type);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            });
        }

    }

    public void initAndShare(String defaultTextMsg, int type) {
        // The SDK is initialised and fresh managers are created in the static fields on every
        // share.
        FacebookSdk.sdkInitialize(context);

        loginManager = LoginManager.getInstance();
        callbackManager = CallbackManager.Factory.create();

        try {
            shareLink(defaultTextMsg, type);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void shareLink(String defaultTextMsg, int type) {
        AppUtils.showShortToast(context, "Please wait...");

        // Null when the context is not an AndroidLauncher.
        AndroidLauncher activity = (context instanceof AndroidLauncher) ? (AndroidLauncher) context : null;
        ShareDialog shareDialog = null;
        if (activity != null) {
            shareDialog = new ShareDialog(activity);

        }

        String linkUrl = defaultTextMsg.substring(defaultTextMsg.indexOf("http"), defaultTextMsg.length());

        GameState.shareType = type;

        if (type != 0) {
            GameState.isShareResultPending = true;
            linkUrl = linkUrl.replace(SettingsStore.getInstance().getUserId(), "");
        } else {
            GameState.isShareResultPending = false;
        }

        Log.e("sharing url", linkUrl);

        ShareDialog.show(activity, new ShareLinkContent.Builder().setContentUrl(Uri.parse(linkUrl)).build());
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                onShareResult(result);
            }

            public void onShareResult(Sharer.Result result) {

            }

            @Override
            public void onCancel() {
                AppUtils.showShortToast(context, "Shared Cancelled");
            }

            @Override
            public void onError(FacebookException exception) {
                AppUtils.showShortToast(context, "Error In Uploading");
            }
        });


    }


    @Override
    public void shareOnWhatsApp(int type) {

        if (AppUtils.isNetworkAvailable(context)) {
            if (AppUtils.isAppInstalled(context, "com.whatsapp")) {

                String defaultTextMsg = SettingsStore.getInstance().getInviteText();
                String linkUrl = "";

                // Type 1 shares the fixed store link. Any other type shares the configured invite
                // text.
                if (type == 1)
                    linkUrl = "https://play.google.com/store/apps/details?id=best.cricket.game";
                else
                    linkUrl = defaultTextMsg;

                AppUtils.shareToWhatsApp(context, linkUrl, type);
            }
        }
    }

    @Override
    public boolean isMessengerInstalled() {
        // True only when the package com.facebook.orca is installed.
        return AppUtils.isAppInstalled(context, "com.facebook.orca");
    }

    @Override
    public void rateApp() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                AppUtils.rateApp(context);
            }
        });
    }

    @Override
    public void showLeagueDialog(String textMessage) {
        final String msg = textMessage;
        handler.post(new Runnable() {
            @Override
            public void run() {

                LeagueDialog dialog = new LeagueDialog(context, msg);
                dialog.show();
            }
        });

    }

    @Override
    public void showContestDetails() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!((AndroidLauncher) context).isFinishing()) {
                    ContestDetailsDialog dialog = new ContestDetailsDialog(context);
                    dialog.show();
                }
            }
        });
    }

    @Override
    public void showShortToast(String message) {
        final String url = message;
        handler.post(new Runnable() {
            @Override
            public void run() {
                AppUtils.showShortToast(context, url);
            }
        });
    }

    @Override
    public void showToast(String message) {
        final String text = message;
        handler.post(new Runnable() {
            @Override
            public void run() {
                AppUtils.showToast(context, text);
            }
        });

    }

    @Override
    public boolean isNetworkAvailable() {
        return AppUtils.isNetworkAvailable(context);
    }

    @Override
    public void downloadGameApk(final boolean isVibrateOn) {
        // The extra thread only hands the work back to the UI thread, where the task is built and
        // executed. The flag is sent as "true" or "false".
        new Thread() {
            public void run() {
                ((AndroidLauncher) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new ApkDownloader(context).execute(GameState.popupActionUrl, "" + isVibrateOn);
                    }
                });
            }
        }.start();
    }

    @Override
    public void downloadCashApk(final boolean isNotifyOn) {
        new Thread() {
            public void run() {
                ((AndroidLauncher) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new ApkDownloader(context).execute(GameState.popupActionUrl, "" + isNotifyOn);
                    }
                });
            }
        }.start();
    }


    @Override
    public void showInterstitial() {
        if (AppUtils.isNetworkAvailable(context)) {
            AppUtils.showInterstitial(context);
        }
    }

    @Override
    public void openUrl(String infoMsg) {
        try {
            if (AppUtils.isNetworkAvailable(context)) {
                // Opens the given string as a URL in WebViewActivity. Failures are ignored.
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", infoMsg);
                context.startActivity(intent);
            }
        } catch (Exception ignored) {
        }

    }

    @Override
    public void requestReadStoragePermission(ResultCallback<String> callback) {
        PermissionUtils.requestReadStoragePermission((AndroidLauncher) context, callback);
    }

    @Override
    public boolean hasReadStoragePermission() {
        return PermissionUtils.hasReadStoragePermission((AndroidLauncher) context);
    }

    @Override
    public boolean hasWriteStoragePermission() {
        return PermissionUtils.hasWriteStoragePermission((AndroidLauncher) context);
    }

    @Override
    public void requestWriteStoragePermission(ResultCallback<String> callback) {
        PermissionUtils.requestWriteStoragePermission((AndroidLauncher) context, callback);
    }

    @Override
    public void shareOnMessenger() {
        if (AppUtils.isNetworkAvailable(context)) {
            AppUtils.shareOnMessenger(context);
        }
    }

    @Override
    public void shareInviteText(final int type) {
        if (AppUtils.isNetworkAvailable(context)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Always passes 0, whatever type is.
                    AppUtils.shareInviteText(context, 0);
                }
            });
        }
    }

    @Override
    public void scheduleHourlyContestNotification() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                AlarmScheduler.getInstance(context).cancelAlarm(123);
                // Only one alarm 123 stays scheduled, because it is cancelled before being
                // rescheduled. The delay is nextTime − TimeUtils.millis() + delay + 140000. With 60000 and
                // 5000, that gives 205000.
                AlarmScheduler.getInstance(context).scheduleAlarm(123, GameState.userProfile.getContestEndTime() - TimeUtils.millis() + GameState.userProfile.getContestTimeOffset() + 140000L, false);
            }
        });
    }


    @Override
    public void openStore() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                AppUtils.openStore(context);
            }
        });
    }


    @Override
    public void openPrivacyPolicy() {
        // Resets the stored user id, name and email to empty strings.
        AppPreferences manager = AppPreferences.getInstance(context);
        manager.setUserId("");
        manager.setUserName("");
        manager.setUserEmail("");
    }


    @Override
    public void showLuckyWheelLeaderboard(final WheelContestDialog listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {

                // Bid and screen come from gameConfig, unlike showScreenAt, which takes them as
                // arguments.
                LuckyWheelLeagueDialog dialog2  = new LuckyWheelLeagueDialog(context, GameState.luckyWheelContest.getBucket(),GameState.luckyWheelContest.getDayOfYear());
                dialog2.setListener(listener);
                dialog2.show();
            }
        });

    }

    @Override
    public void showLuckyWheelLeaderboard(String message) {

        final String numberText = message;

        handler.post(new Runnable() {
            @Override
            public void run() {

                LuckyWheelLeagueDialog dialog2  = new LuckyWheelLeagueDialog(context, numberText);
                dialog2.show();
            }
        });

    }

    @Override
    public void showLuckyWheelResult() {

        handler.post(new Runnable() {
            @Override
            public void run() {

                LuckyWheelResultDialog luckyWheelResultDialog = new LuckyWheelResultDialog(context);
                luckyWheelResultDialog.show();
            }
        });

    }

    @Override
    public void showLuckyWheelLeaderboard(final WheelContestDialog dialog,final  int screen,final int xbid) {

        handler.post(new Runnable() {
            @Override
            public void run() {

                // The constructor takes the bid before the screen, the reverse of this method's
                // parameter order.
                LuckyWheelLeagueDialog dialog2  = new LuckyWheelLeagueDialog(context,  xbid, screen);
                dialog2.setListener(dialog);
                dialog2.show();
            }
        });
    }

    @Override
    public void logEvent(String textMessage) {
        AppUtils.logEvent(context,textMessage);
    }


}
