// Stand-in for the IronSource mediation SDK class IronSource. Ads load as soon as the SDK
// is initialised: the rewarded video listener is told a video is available and the interstitial listener
// that an ad is ready. Showing a rewarded video reports it opened, started, rewarded with its placement's
// reward and closed; showing an interstitial reports it opened, shown and closed.
package com.ironsource.mediationsdk;

import android.content.Context;

import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;

import java.util.UUID;

public class IronSource {
    private static final String advertiserId = UUID.randomUUID().toString();
    private static RewardedVideoListener rewardedVideoListener;
    private static OfferwallListener offerwallListener;
    private static InterstitialListener interstitialListener;
    private static String userId;
    private static boolean initialized;

    public static String getAdvertiserId(Context context) {
        return advertiserId;
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void setOfferwallListener(OfferwallListener listener) {
        offerwallListener = listener;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void init(Context context, String appKey) {
        initialized = true;
        if (rewardedVideoListener != null) {
            rewardedVideoListener.onRewardedVideoAvailabilityChanged(true);
        }
        if (interstitialListener != null) {
            interstitialListener.onInterstitialAdReady();
        }
    }

    public static boolean isRewardedVideoAvailable() {
        return initialized;
    }

    public static void showRewardedVideo() {
        if (!initialized || rewardedVideoListener == null) {
            return;
        }
        rewardedVideoListener.onRewardedVideoAdOpened();
        rewardedVideoListener.onRewardedVideoAdStarted();
        rewardedVideoListener.onRewardedVideoAdRewarded(new Placement("DefaultRewardedVideo", "Virtual Item", 1));
        rewardedVideoListener.onRewardedVideoAdClosed();
    }

    public static boolean isInterstitialReady() {
        return initialized;
    }

    public static void showInterstitial() {
        if (!initialized || interstitialListener == null) {
            return;
        }
        interstitialListener.onInterstitialAdOpened();
        interstitialListener.onInterstitialAdShowSucceeded();
        interstitialListener.onInterstitialAdClosed();
    }
}
