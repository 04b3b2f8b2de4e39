package best.cricket.game.utils;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import best.cricket.game.AndroidLauncher;
import best.cricket.game.R;
import best.cricket.game.ads.AdMobManager;
import best.cricket.game.core.ResultCallback;
import best.cricket.game.core.SettingsStore;
import best.cricket.game.download.ApkDownloader;
import best.cricket.game.dialog.ProgressDialog;
import best.cricket.game.data.GameState;
import best.cricket.game.login.AccountKitLogin;
import best.cricket.game.login.TrueCallerLogin;
import best.cricket.game.screen.PlayerInfo;

import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

/**
 * Rotates the banner slot between a verify-mobile prompt, a share prompt, entries of the session
 * ad list, and an AdMob banner. The rotation position lives in SettingsStore, so it carries across
 * instances.
 */
public class BannerAdController implements View.OnClickListener {
    private String adTag;
    private String apkUrl;
    private Context context;
    private Handler handler;
    private TextView titleView;
    private TextView descriptionView;
    private TextView actionButton;
    private ImageView iconView;
    private TextView rewardView;
    private LinearLayout rewardLayout;
    private AdView adView;
    private RelativeLayout bannerLayout;

    public BannerAdController(Context context, TextView titleView, TextView descriptionView,
                                    TextView actionButton, TextView rewardView, ImageView iconView,
                                    LinearLayout rewardLayout, AdView adView,RelativeLayout bannerAds,Handler handler) {
        this.context = context;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.actionButton = actionButton;
        this.rewardView = rewardView;
        this.iconView = iconView;
        this.rewardLayout = rewardLayout;
        this.adView = adView;
        this.bannerLayout = bannerAds;
        this.handler = handler;

        refreshBanner();
    }

    /**
     * NextBannerAdShown is -1 once the list is used up; otherwise it is the index of the next list
     * entry. The verify and share prompts come first, and each appears once per cycle.
     */
    private void refreshBanner() {
        if (SettingsStore.getInstance().getNextBannerAdShown() != -1 && GameState.userProfile.getAdList() != null
                && GameState.userProfile.getAdList().size != 0) {

            if (!SettingsStore.getInstance().isVerificationAdSeen() && !GameState.userProfile.isMobileVerified()) {

                // The seen flag is set before showing, so the prompt stays hidden until loadAdView
                // clears the flag.
                SettingsStore.getInstance().setVerificationAdSeen(true);
                showVerifyAd();

            } else if (!SettingsStore.getInstance().isShareAdSeen() && GameState.userProfile.isFbShareAvailable()) {

                SettingsStore.getInstance().setShareAdSeen(true);
                showShareAd();

            } else {

                // The stored index must be below the list size.
                int position = SettingsStore.getInstance().getNextBannerAdShown();
                PlayerInfo adData;

                adData = GameState.userProfile.getAdList().get(position);

                // skip ads for apps that are already installed
                while (AppUtils.isAppInstalled(context, adData.getBio())) {
                    position++;

                    // If every remaining entry is installed, AdMob takes the slot and loadAdView
                    // restarts the rotation at 0.
                    if (position == GameState.userProfile.getAdList().size) {
                        // check for admob now
                        loadAdView();
                        return;
                    }

                    adData = GameState.userProfile.getAdList().get(position);
                }

                // Example: size 3, index 1, entry 1 installed and entry 2 not. Entry 2 is shown,
                // position becomes 3, and -1 is stored, so the next refresh goes to AdMob.
                position++;

                if (position == GameState.userProfile.getAdList().size) {
                    SettingsStore.getInstance().setNextBannerAdShown(-1);
                } else {
                    SettingsStore.getInstance().setNextBannerAdShown(position);
                }

                // The list banner and the AdMob view are never visible at the same time.
                adView.setVisibility(View.GONE);
                bannerLayout.setVisibility(View.VISIBLE);

                titleView.setText(adData.getNickname());
                descriptionView.setText(adData.getCountry());

                actionButton.setBackgroundResource(R.drawable.install);
                actionButton.setText("");
                bannerLayout.setOnClickListener(this);

                Picasso.with(context).load(adData.getName()).into(iconView);

                if (adData.getAge() > 0) {
                    rewardLayout.setVisibility(View.VISIBLE);
                    rewardView.setText("" + adData.getAge());
                } else {
                    rewardLayout.setVisibility(View.GONE);
                }

                // The getBio() value serves as both the package checked for installation and the
                // click tag. getAvatar() is the URL used by the download branch of onClick.
                adTag = adData.getBio();
                apkUrl = adData.getAvatar(); //apk url
                GameState.cashApkVersionCode = adData.getRank();

                setPendingAction(adData.getBio());
            }
        } else if (SettingsStore.getInstance().getNextBannerAdShown() == -1) {
            loadAdView();
        } else if (!SettingsStore.getInstance().isVerificationAdSeen() && !GameState.userProfile.isMobileVerified()) {

            SettingsStore.getInstance().setVerificationAdSeen(true);
            showVerifyAd();

        } else if (!SettingsStore.getInstance().isShareAdSeen() && GameState.userProfile.isFbShareAvailable()) {

            SettingsStore.getInstance().setShareAdSeen(true);
            // With no list entries, -1 is stored, so the refresh after the share prompt goes
            // straight to AdMob.
            SettingsStore.getInstance().setNextBannerAdShown(-1);

            showShareAd();

        } else {
            loadAdView();
        }
    }

    private void loadAdView() {
        // Starts a new cycle: the index goes back to 0 and both prompts become eligible again.
        SettingsStore.getInstance().setNextBannerAdShown(0);
        SettingsStore.getInstance().setShareAdSeen(false);
        SettingsStore.getInstance().setVerificationAdSeen(false);

        adView.setVisibility(View.VISIBLE);
        bannerLayout.setVisibility(View.GONE);

        AdMobManager.getInstance(context).loadBanner(adView, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onFailure(String reason) {

            }

            @Override
            public void onError(String message) {

            }
        });
    }

    /**
     * Replaces any earlier pending action on the launcher. execute() reruns refreshBanner through
     * the handler instead of on the caller's thread.
     */
    private void setPendingAction(String tag) {
        ((AndroidLauncher)context).pendingAdAction = new PendingAdAction(context, tag) {
            @Override
            public void execute() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshBanner();
                    }
                });
            }
        };
    }

    private void showDownloadProgress() {
        final ProgressDialog progressDialog = new ProgressDialog(context, "0% downloaded");

        progressDialog.show();

        ApkDownloader downloader = new ApkDownloader(context);

        downloader.execute(new String[]{apkUrl, "true"});

        Thread progressThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Polls every 500 ms and shows the value as the percentage. The loop ends only
                    // when GameState.hourlyLeagueId equals exactly 100.
                    while (GameState.downloadProgress != 100) {
                        Thread.sleep(500);

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.setMessage((GameState.downloadProgress) + "% downloaded..");
                            }
                        });
                    }

                    // The dialog is a view, so it is hidden on the handler's thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.hide();
                        }
                    });
                } catch (Exception e) {

                }
            }
        });

        progressThread.start();
    }

    /**
     * onSuccess starts the download through the handler; onFailure and onError do nothing.
     */
    private ResultCallback<String> createPermissionCallback() {
        return new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showDownloadProgress();
                    }
                });
            }

            @Override
            public void onFailure(String reason) {

            }

            @Override
            public void onError(String message) {

            }
        };
    }

    @Override
    public void onClick(View v) {
        // Only clicks on the banner layout count, and only after an ad has set adTag.
        if (v.getId() == R.id.rl_bannerAds && adTag != null) {
            // matches() treats its argument as a regular expression, and the whole tag must match
            // it.
            if (adTag.matches("best.bulbsmash.cash")) {
                // The download starts only when both storage permissions are held. Otherwise the
                // missing one is requested, with read requested first when both are missing.
                if (PermissionUtils.hasReadStoragePermission(((AndroidLauncher)context)) && PermissionUtils.hasWriteStoragePermission(((AndroidLauncher)context))) {
                    showDownloadProgress();
                } else if (PermissionUtils.hasReadStoragePermission(((AndroidLauncher)context)) && !PermissionUtils.hasWriteStoragePermission(((AndroidLauncher)context))) {
                    PermissionUtils.requestWriteStoragePermission(((AndroidLauncher)context), createPermissionCallback());
                } else if (!PermissionUtils.hasReadStoragePermission(((AndroidLauncher)context)) && PermissionUtils.hasWriteStoragePermission(((AndroidLauncher)context))) {
                    PermissionUtils.requestReadStoragePermission(((AndroidLauncher)context), createPermissionCallback());
                } else {
                    PermissionUtils.requestReadStoragePermission(((AndroidLauncher)context), createPermissionCallback());
                }
            } else if (adTag.matches("Share_Ad")) {
                ((AndroidLauncher)context).platformServices.shareOnFacebook(1);
            } else if (adTag.matches("Verify_Ad")) {
                // Both flags are set before the login flow starts.
                GameState.isRewardPending = true;
                GameState.isRedeemPending = true;
                // TrueCallerLogin is used when isUsable2() is true; otherwise AccountKitLogin
                // starts.
                if(TrueCallerLogin.getInstance(context).isUsable()) {
                    TrueCallerLogin.getInstance(context).requestProfile();
                } else {
                    AccountKitLogin.getInstance(context).startLogin();
                }
            } else {
                AppUtils.openStorePage(context, adTag);
            }
        }
    }

    public void showShareAd() {
        adView.setVisibility(View.GONE);
        bannerLayout.setVisibility(View.VISIBLE);

        titleView.setText("Earn Free Life");
        descriptionView.setText("Share on facebook & get 1 life");

        iconView.setImageResource(R.drawable.heart_ad);

        actionButton.setBackgroundResource(R.drawable.green_button);
        actionButton.setText("Share");
        bannerLayout.setOnClickListener(this);

        // This tag must equal the strings checked in onClick and PendingAdAction.isAvailable.
        adTag = "Share_Ad";

        rewardLayout.setVisibility(View.GONE);

        setPendingAction(adTag);
    }

    public void showVerifyAd() {
        adView.setVisibility(View.GONE);
        bannerLayout.setVisibility(View.VISIBLE);

        titleView.setText("Earn Free Life");
        descriptionView.setText("Verify Mobile no. & get 1 life");

        actionButton.setBackgroundResource(R.drawable.green_button);
        actionButton.setText("Verify");

        bannerLayout.setOnClickListener(this);

        iconView.setImageResource(R.drawable.mobile_icon);

        // This tag must equal the strings checked in onClick and PendingAdAction.isAvailable.
        adTag = "Verify_Ad";

        rewardLayout.setVisibility(View.GONE);

        setPendingAction(adTag);
    }
}
