package best.cricket.game.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import best.cricket.game.AndroidLauncher;
import best.cricket.game.core.ResultCallback;
import best.cricket.game.data.GameState;

import com.badlogic.gdx.Gdx;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class AdMobManager implements RewardedVideoAdListener {

  private static AdMobManager instance;
  private static String appId = "YOUR_ADMOB_APP_ID";
  private Context context;
  private InterstitialAd firstInterstitial;
  private InterstitialAd secondInterstitial;
  private RewardedVideoAd rewardedVideoAd;
  private boolean rewardGranted;
  private static int pendingRewardId;

  private AdMobManager(Context context) {
    this.context = context;
    MobileAds.initialize(context, appId);
    rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
    rewardedVideoAd.setRewardedVideoAdListener(this);
  }

  public static AdMobManager getInstance(Context context) {
    if (instance == null) {
      instance = new AdMobManager(context);
    }
    return instance;
  }

  public static void reset() {
    instance = null;
  }

  public void loadFirstInterstitial() {
    firstInterstitial = new InterstitialAd(context);
    firstInterstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

    firstInterstitial.setAdListener(new AdListener() {
      @Override
      public void onAdLoaded() {
        GameState.isFirstInterstitialLoaded = true;        Gdx.app.error("Admob","Load");
      }

      @Override
      public void onAdFailedToLoad(int errorCode) {
          GameState.isFirstInterstitialLoaded = false;
          try {

              ((AndroidLauncher) AdMobManager.this.context).platformServices.initIronSource();
          }catch(Exception e){

          }


      }

      @Override
      public void onAdOpened() {

      }

      @Override
      public void onAdLeftApplication() {

      }

      @Override
      public void onAdClosed() {
        Gdx.app.error("Admob","close");
      }

    });

    AdRequest adRequest = new AdRequest.Builder().build();
    firstInterstitial.loadAd(adRequest);
  }

  public boolean showFirstInterstitial() {
    if (firstInterstitial != null && firstInterstitial.isLoaded()) {
      firstInterstitial.show();
      return true;
    }
    return false;
  }
  public void loadSecondInterstitial() {
     GameState.isSecondInterstitialLoaded=false;
    secondInterstitial = new InterstitialAd(context);
    secondInterstitial.setAdUnitId("YOUR_SECOND_INTERSTITIAL_AD_UNIT_ID");

    secondInterstitial.setAdListener(new AdListener() {
      @Override
      public void onAdLoaded() {
          GameState.isSecondInterstitialLoaded=true;
      }

      @Override
      public void onAdFailedToLoad(int errorCode) {
          GameState.isSecondInterstitialLoaded=false;
      }

      @Override
      public void onAdOpened() {

      }

      @Override
      public void onAdLeftApplication() {

      }

      @Override
      public void onAdClosed() {
      }

    });

    AdRequest adRequest = new AdRequest.Builder().build();
    secondInterstitial.loadAd(adRequest);
  }

  public boolean showSecondInterstitial() {
    if (secondInterstitial != null && secondInterstitial.isLoaded()) {
      secondInterstitial.show();
      return true;
    }
    return false;
  }

  public void loadRewardedVideo() {
    rewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID",new AdRequest.Builder().build());
  }

  public void showRewardedVideo(final int rewardId) {
    Handler mainHandler = new Handler(Looper.getMainLooper());
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        if (rewardedVideoAd.isLoaded()) {
          GameState.isRewardedVideoLoaded=false;
          pendingRewardId = rewardId;
          rewardedVideoAd.show();
        }
      }
    });
  }

  @Override
  public void onRewardedVideoAdLoaded() {
      GameState.isRewardedVideoLoaded=true;
  }

  @Override
  public void onRewardedVideoAdOpened() {
       GameState.isRewardedVideoOpened=true;
  }

  @Override
  public void onRewardedVideoStarted() {

  }

  @Override
  public void onRewardedVideoAdClosed() {
    if (!rewardGranted) {
      ((AndroidLauncher) context).skipVideoReward(pendingRewardId);

    } else {
      rewardGranted = false;
      ((AndroidLauncher) context).storeVideoReward(pendingRewardId);

    }
  }

  @Override
  public void onRewarded(RewardItem rewardItem) {
    rewardGranted = true;
  }

  @Override
  public void onRewardedVideoAdLeftApplication() {

  }

  @Override
  public void onRewardedVideoAdFailedToLoad(int i) {

  }

  @Override
  public void onRewardedVideoCompleted() {

  }

  public void loadBanner(AdView mAdView, final ResultCallback<String> callback) {
    AdRequest adRequest = new AdRequest.Builder().build();
    mAdView.setAdListener(new AdListener() {
      @Override
      public void onAdLoaded() {
        callback.dispatchSuccess("Success");
      }

      @Override
      public void onAdFailedToLoad(int errorCode) {
        callback.dispatchFailure("error");
      }

      @Override
      public void onAdOpened() {
      }

      @Override
      public void onAdLeftApplication() {
      }

      @Override
      public void onAdClosed() {
      }
    });
    mAdView.loadAd(adRequest);
  }


}
