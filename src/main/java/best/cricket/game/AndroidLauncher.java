package best.cricket.game;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import best.cricket.game.ads.AdMobManager;
import best.cricket.game.ads.IronSourceManager;
import best.cricket.game.ads.UnityAdsManager;
import best.cricket.game.core.ResultCallback;
import best.cricket.game.core.ResultListener;
import best.cricket.game.core.SettingsStore;
import best.cricket.game.data.GameState;
import best.cricket.game.dialog.AccountScreen;
import best.cricket.game.dialog.FacebookShareScreen;
import best.cricket.game.dialog.ProcessingDialog;
import best.cricket.game.dialog.ProfileScreen;
import best.cricket.game.dialog.VerifyMobileDialog;
import best.cricket.game.fcm.DeviceRegistrar;
import best.cricket.game.login.AccountKitLogin;
import best.cricket.game.login.TrueCallerLogin;
import best.cricket.game.network.GameApi;
import best.cricket.game.payment.BillingManager;
import best.cricket.game.payment.PaymentManager;
import best.cricket.game.screen.BaseScreen;
import best.cricket.game.screen2.HomeScreen;
import best.cricket.game.screen2.LoadingScreen;
import best.cricket.game.screen2.MatchScreen;
import best.cricket.game.utils.PendingAdAction;
import best.cricket.game.utils.PermissionUtils;
import best.cricket.game.utils.PlatformBridge;
import best.cricket.game.utils.UtmParser;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.utils.TimeUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.razorpay.PaymentResultListener;
import com.truecaller.android.sdk.TrueSDK;

import java.util.UUID;

/**
 * Activity that hosts the libGDX game; it also receives the Razorpay payment callbacks and
 * forwards them to PaymentManager.
 */
public class AndroidLauncher extends AndroidApplication implements PaymentResultListener {

    public PlatformBridge platformServices;
    public GameApp gameApp;
    public PendingAdAction pendingAdAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The static userName is reset to null when the launch intent has no extras, so a value
        // from an earlier launch in the same process does not carry over.
        if (getIntent().getExtras() != null) {
            GameState.screenName = getIntent().getExtras().getString("screenName");
        } else {
            GameState.screenName = null;
        }

        initSdks();
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useImmersiveMode = true;
        // PlatformBridge must be built and given its data provider before GameApp is constructed
        // with it and initialize starts the game.
        platformServices = new PlatformBridge(this);
        initUtmParser();
        gameApp = new GameApp(platformServices);
        initialize(gameApp, config);
    }


    private void initSdks() {
        UnityAdsManager.getInstance(this);
        PaymentManager.getInstance(this);
        TrueCallerLogin.getInstance(this);
        AdMobManager.getInstance(this);
    }

    private void initUtmParser() {
        platformServices.setUtmParser(new UtmParser(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request codes are checked independently rather than with else-if, so each handler
        // sees only its own code.
        if (requestCode == TrueCallerLogin.requestCode) {
            TrueSDK.getInstance().onActivityResultObtained(this, resultCode, data);

        }
        // Request code 2012 goes to BillingManager; -1 is Activity.RESULT_OK, and every other
        // result code, including cancel, takes the second branch.
        if (2012 == requestCode) {
            if (-1 == resultCode) {
                BillingManager.getInstance(this).onError();
            } else {
                BillingManager.getInstance(this).onDisconnected();
            }
        }
        // An AccountKit result with null data is ignored.
        if (requestCode == AccountKitLogin.requestCode && data != null) {
            AccountKitLogin.getInstance(this).handleLoginResult(data);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        BillingManager.getInstance(this).verifyPurchase();
        // The pending ad action runs only when one is set and reports itself available.
        if (pendingAdAction != null && pendingAdAction.isAvailable()) {
            pendingAdAction.execute();
        }

        // isSoundOn is a one-shot flag here: it is cleared before the time check, so it is
        // consumed even when the difference from lastSyncTime is 500 or less and nothing is
        // reported.
        if (GameState.isShareResultPending) {
            GameState.isShareResultPending = false;
            if (TimeUtils.millis() - GameState.shareStartTime > 500) {
                handleShareResult(GameState.shareType);
            }
        }
    }

    @Override
    public void onDestroy() {
        // This must run before releaseSingletons, which clears the BillingManager instance that
        // this call reaches.
        BillingManager.getInstance(this).release();
        releaseSingletons();
        super.onDestroy();
    }

    /**
     * Static singletons and GameState flags outlive the activity in the same process, so they are
     * reset here for a recreated activity to start fresh.
     */
    private void releaseSingletons() {
        BillingManager.clearInstance();
        AccountKitLogin.clearInstance();
        PaymentManager.clearInstance();
        TrueCallerLogin.clearInstance();
        AdMobManager.reset();
        IronSourceManager.reset();
        UnityAdsManager.reset();
        GameState.reopenHourlyContest = false;
        GameState.isRewardedVideoLoaded = false;
        GameState.reopenWheelContest = false;
        GameState.isFirstInterstitialLoaded = false;
    }

    /**
     * This does nothing unless gameApp.getScreen() returns a LoadingScreen. The type check runs on the
     * calling thread, and verifyAccount runs later on the render thread.
     */
    public void registerWithMsisdn(final String user, final String email, final String pic) {
        final Screen screen = gameApp.getScreen();
        if (!(screen instanceof LoadingScreen)) {
            return;
        }

        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                ((LoadingScreen) screen).verifyAccount(user, email, pic);
            }
        });
    }

    /**
     * An empty grantResults array, which means the request was interrupted, is ignored in every
     * case.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 901:
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // The token is fetched on every grant, but the LoadingScreen is notified
                        // only for Facebook or email login.
                        fetchFcmToken();
                        if (!SettingsStore.getInstance().isFbLogin() && !SettingsStore.getInstance().isEmailLogin()) {
                            return;
                        }
                        notifyScreenReady();
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // OK re-requests with the same code 901, so each further denial comes
                            // back here and shows the rationale again.
                            showPermissionRationale("You need to allow this permission to use Dream Cricket", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Activity.requestPermissions exists only from API 23.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                                        requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE},
                                                901);
                                    }
                                }
                            });
                        }
                    }
                }
                break;
            // On a grant, code 902 asks for write storage permission if it is missing, otherwise
            // it completes the flow. A denial under 902 gets no rationale.
            case 902:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!PermissionUtils.hasWriteStoragePermission(this)) {
                        PermissionUtils.requestWriteStoragePermission(this, null);
                    } else {
                        PermissionUtils.onPermissionGranted();
                    }
                }
                break;
            // Code 903 mirrors 902: after the write grant it asks for read permission if that is
            // missing. A denial shows a rationale that re-requests 903.
            case 903:
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        if (!PermissionUtils.hasReadStoragePermission(this)) {
                            PermissionUtils.requestReadStoragePermission(this, null);
                        } else {
                            PermissionUtils.onPermissionGranted();
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            showPermissionRationale("You need to allow write permission?", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                903);
                                    }
                                }
                            });
                        }
                    }
                }
                break;
        }
    }

    /**
     * Unlike forwardToScreen, the screen check runs on the render thread, in the same runnable as
     * the call.
     */
    public void notifyScreenReady() {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                Screen screen = gameApp.getScreen();
                if (!(screen instanceof LoadingScreen)) {
                    return;
                }
                ((LoadingScreen) screen).setUpStage();
            }
        });
    }

    private void showPermissionRationale(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(AndroidLauncher.this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * A device is registered only while SettingsStore reports the token as unsent. A failed task
     * is dropped with no retry here.
     */
    private void fetchFcmToken() {

        if (!SettingsStore.getInstance().isSendToken()) {
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                        @Override
                        public void onComplete(Task<InstanceIdResult> task) {
                            if (!task.isSuccessful()) {
                                return;
                            }

                            String token = task.getResult().getToken();
                            String deviceId = task.getResult().getId();
                            new DeviceRegistrar(AndroidLauncher.this)
                                    .registerDevice(token, deviceId);
                        }

                    });
        }
    }

    /**
     * Both comparisons run, so if the two league types were equal, both settings would be written.
     * The values are stored as the string "true".
     */
    public void storeVideoReward(int flag) {
        if (flag == GameState.leagueEntryReward) {
            SettingsStore.getInstance().setLeagueEntry("true");
        }
        if (flag == GameState.leagueContinueReward) {
            SettingsStore.getInstance().setLeagueContinue("true");
        }
    }

    /**
     * handleBuyRequest passes the generated order id in as playerName.
     */
    private void openMatchScreen(final String playerName) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                gameApp.setScreen(new MatchScreen(gameApp, playerName, true, false));
            }
        });
    }

    /**
     * Only secondLeagueType triggers a refresh, and it does so only if a MatchScreen is shown when
     * the runnable runs.
     */
    public void skipVideoReward(int screen) {
        if (screen == GameState.leagueContinueReward) {
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    if (gameApp.getScreen() instanceof MatchScreen) {
                        ((MatchScreen) gameApp.getScreen()).stopEngine();
                    }
                }
            });
        }
    }

    @Override
    public void onPaymentSuccess(String s) {
        PaymentManager.getInstance(this).sendRazorpayPayment(s);
    }


    @Override
    public void onPaymentError(int i, String s) {
        PaymentManager.getInstance(this).onPaymentError(i, s);
    }

    /**
     * The dialog and the request are created on the render thread. Both casts throw
     * ClassCastException unless gameApp.getScreen() returns a BaseScreen.
     */
    public void verifyMsisdn(final String requestId, final String status, final String key, final String mobileNumber) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                final ProcessingDialog dialog = new ProcessingDialog((BaseScreen) gameApp.getScreen(), "Please wait...");
                dialog.show(((BaseScreen) gameApp.getScreen()).getStage());
                GameApi api = new GameApi(gameApp);
                api.verifyMsisdn(requestId, status, key, mobileNumber, new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        Gdx.app.postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                                // Listeners get result code 21 (VerifyMobileDialog, ProfileScreen)
                                // or 25 (AccountScreen); other listener types are skipped.
                                for (ResultListener listener : gameApp.getListeners()) {
                                    if (listener instanceof VerifyMobileDialog) {
                                        listener.onResult(21, "");
                                    }
                                    if (listener instanceof ProfileScreen) {
                                        listener.onResult(21, "");
                                    }
                                    if (listener instanceof AccountScreen) {
                                        listener.onResult(25, "");
                                    }
                                }
                                if (gameApp.getScreen() instanceof HomeScreen) {
                                    ((HomeScreen) gameApp.getScreen()).rebuildTopBar();
                                }
                            }
                        });

                    }

                    @Override
                    public void onFailure(String message) {
                        // On failure the dialog is closed and a toast is shown; no listener is
                        // notified.
                        dialog.dismiss();
                        platformServices.showToast("Please check your internet..");
                    }

                    @Override
                    public void onError(String errorMessage) {
                        dialog.dismiss();
                        platformServices.showToast(errorMessage);
                    }
                });
            }
        });
    }

    /**
     * Screen 1 reports the share to the server and ignores failures. Screen 2 sends 21 to
     * InviteScreen2 listeners only. Screen 4 sends 24 to every listener. Other values do nothing.
     */
    private void handleShareResult(final int screen) {
        if (screen == 1) {
            Log.e("sharing url", "done");

            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    final GameApi api = new GameApi(gameApp);
                    api.claimFbShareReward(new ResultCallback<String>() {
                        @Override
                        public void onSuccess(String response) {
                            Gdx.app.postRunnable(new Runnable() {
                                @Override
                                public void run() {
                                    if (gameApp.getScreen() instanceof HomeScreen) {
                                        ((HomeScreen) gameApp.getScreen()).rebuildTopBar();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFailure(String message) {

                        }

                        @Override
                        public void onError(String errorMessage) {

                        }
                    });
                }
            });
        }
        if (screen == 2) {
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    for (ResultListener listener : gameApp.getListeners()) {
                        if (listener instanceof FacebookShareScreen) {
                            listener.onResult(21, "");
                        }
                    }
                }
            });
        }
        if (screen == 4) {
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    for (ResultListener listener : gameApp.getListeners()) {
                        listener.onResult(24, "");
                    }
                }
            });
        }
    }

    /**
     * For defaultLeagueType, a fresh UUID is the order id, and the payment screen opens only after
     * createOrder succeeds; a failure just closes the dialog.
     */
    public void applyVideoReward(int screen) {
        if (screen == GameState.leagueEntryReward) {
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    final ProcessingDialog dialog = new ProcessingDialog((BaseScreen) gameApp.getScreen(), "Please wait");
                    dialog.show(((BaseScreen) gameApp.getScreen()).getStage());
                    final String requestId = UUID.randomUUID().toString();

                    GameApi api = new GameApi(gameApp);
                    api.joinContest(requestId, new ResultCallback<String>() {
                        @Override
                        public void onSuccess(String response) {
                            dialog.dismiss();
                            openMatchScreen(requestId);
                        }

                        @Override
                        public void onFailure(String message) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onError(String message) {
                            dialog.dismiss();
                        }
                    });
                }
            });
        }
        // For secondLeagueType, payment starts only if a MatchScreen is shown when the runnable
        // runs.
        if (screen == GameState.leagueContinueReward) {
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    if (gameApp.getScreen() instanceof MatchScreen) {
                        ((MatchScreen) (gameApp.getScreen())).startEngine();
                    }
                }
            });
        }
    }
}
