package best.cricket.game.ads;

import android.content.Context;

import best.cricket.game.AndroidLauncher;

import com.badlogic.gdx.Gdx;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class UnityAdsManager implements IUnityAdsListener {

  private static UnityAdsManager instance;
  Context context;
  private int pendingRewardId;

  private UnityAdsManager(Context context) {
    this.context = context;
    UnityAds.initialize((AndroidLauncher) context, "YOUR_UNITY_GAME_ID", this);
    UnityAds.setListener(this);
  }

  public static UnityAdsManager getInstance(Context context) {
    if (instance == null) {
      instance = new UnityAdsManager(context);
    }
    return instance;
  }

  public static void reset() {
    instance = null;
  }

  public boolean showRewardedVideo(int id) {
    if (UnityAds.isReady("rewardedVideo")) {
      pendingRewardId = id;
      UnityAds.show((AndroidLauncher) context, "rewardedVideo");
      return true;
    }
    return false;
  }

  @Override
  public void onUnityAdsReady(String placementId) {
  }

  @Override
  public void onUnityAdsStart(String placementId) {
    Gdx.app.error("Unity ads", "start");
  }

  @Override
  public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
    Gdx.app.error("Unity ads" + result.toString(), "finish" + placementId);
    if ("COMPLETED".equals(result.toString())) {
      ((AndroidLauncher) context).applyVideoReward(pendingRewardId);

    } else {
      ((AndroidLauncher) context).skipVideoReward(pendingRewardId);

    }
  }

  @Override
  public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
    Gdx.app.error("Unity ads", "error");
  }
}
