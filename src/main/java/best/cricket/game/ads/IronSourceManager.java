package best.cricket.game.ads;

import android.content.Context;
import android.os.AsyncTask;

import best.cricket.game.AndroidLauncher;
import best.cricket.game.core.SettingsStore;

import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;

public class IronSourceManager implements InterstitialListener, RewardedVideoListener, OfferwallListener {

  private static IronSourceManager instance;
  private String appKey = "YOUR_IRONSOURCE_APP_KEY";
  private Context context;
  private int pendingRewardId;

  private IronSourceManager(Context context) {
    this.context = context;
    init();
  }

  public static IronSourceManager getInstance(Context context) {
    if (instance == null) {
      instance = new IronSourceManager(context);
    }
    return instance;
  }

  public static void reset() {
    instance = null;
  }

  public void init() {
    startInitTask();
  }

  private void startInitTask() {
    new AsyncTask<Void, Void, String>() {
      @Override
      protected String doInBackground(Void... voids) {
        return IronSource.getAdvertiserId((AndroidLauncher) context);
      }

      @Override
      protected void onPostExecute(String userId) {
        initSdk(appKey, SettingsStore.getInstance().getUserId());
      }
    }.execute();
  }

  private void initSdk(String appKey, String userId) {
    IronSource.setRewardedVideoListener(this);
    IronSource.setOfferwallListener(this);
    IronSource.setInterstitialListener(this);
    SupersonicConfig.getConfigObj().setClientSideCallbacks(false);

    IronSource.setUserId(userId);
    IronSource.init((AndroidLauncher) context, appKey);
  }

  public void showInterstitial() {
    if (IronSource.isInterstitialReady()) {
      IronSource.showInterstitial();
    }
  }

  public boolean showRewardedVideo(int rewardId) {
    if (IronSource.isRewardedVideoAvailable()) {
      pendingRewardId = rewardId;
      IronSource.showRewardedVideo();
      return true;
    }
    return false;
  }

  @Override
  public void onOfferwallOpened() {
  }

  @Override
  public boolean onOfferwallAdCredited(int first, int second, boolean b) {
    return false;
  }

  @Override
  public void onOfferwallShowFailed(IronSourceError error) {
  }

  @Override
  public void onInterstitialAdReady() {
  }

  @Override
  public void onInterstitialAdOpened() {
  }

  @Override
  public void onInterstitialAdClosed() {
  }

  @Override
  public void onInterstitialAdShowSucceeded() {
  }

  @Override
  public void onInterstitialAdClicked() {

  }

  @Override
  public void onInterstitialAdLoadFailed(IronSourceError error) {
  }

  @Override
  public void onInterstitialAdShowFailed(IronSourceError error) {
  }

  @Override
  public void onRewardedVideoAdOpened() {
  }

  @Override
  public void onRewardedVideoAdRewarded(Placement placementInfo) {
    // the placement grants the pending reward
    ((AndroidLauncher) context).storeVideoReward(pendingRewardId);
  }

  @Override
  public void onRewardedVideoAdClosed() {
  }

  @Override
  public void onRewardedVideoAdStarted() {
  }

  @Override
  public void onRewardedVideoAdClicked(Placement placementInfo) {
  }

  @Override
  public void onRewardedVideoAvailabilityChanged(boolean b) {
  }

  @Override
  public void onOfferwallAvailable(boolean b) {
  }

  @Override
  public void onRewardedVideoAdShowFailed(IronSourceError error) {
  }

  @Override
  public void onGetOfferwallCreditsFailed(IronSourceError error) {
  }
}
