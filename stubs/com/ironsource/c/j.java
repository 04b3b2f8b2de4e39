// Stand-in for the IronSource mediation SDK class IronSource (obfuscated names). Ads load as soon as the SDK
// is initialised: the rewarded video listener is told a video is available and the interstitial listener
// that an ad is ready. Showing a rewarded video reports it opened, started, rewarded with its placement's
// reward and closed; showing an interstitial reports it opened, shown and closed.
package com.ironsource.c;

import android.content.Context;

import com.ironsource.c.d.k;
import com.ironsource.c.e.o;
import com.ironsource.c.e.s;

import java.util.UUID;

public class j {
    private static final String advertiserId = UUID.randomUUID().toString();
    private static o rewardedVideoListener;
    private static s offerwallListener;
    private static com.ironsource.c.e.j interstitialListener;
    private static String userId;
    private static boolean initialized;

    // getAdvertiserId
    public static String a(Context context) {
        return advertiserId;
    }

    // setRewardedVideoListener
    public static void a(o listener) {
        rewardedVideoListener = listener;
    }

    // setOfferwallListener
    public static void a(s listener) {
        offerwallListener = listener;
    }

    // setInterstitialListener
    public static void a(com.ironsource.c.e.j listener) {
        interstitialListener = listener;
    }

    // setUserId
    public static void a(String id) {
        userId = id;
    }

    // init(activity, appKey)
    public static void a(Context context, String appKey) {
        initialized = true;
        if (rewardedVideoListener != null) {
            rewardedVideoListener.a(true);
        }
        if (interstitialListener != null) {
            interstitialListener.e();
        }
    }

    // isRewardedVideoAvailable
    public static boolean b() {
        return initialized;
    }

    // showRewardedVideo
    public static void a() {
        if (!initialized || rewardedVideoListener == null) {
            return;
        }
        rewardedVideoListener.j();
        rewardedVideoListener.l();
        rewardedVideoListener.a(new k("DefaultRewardedVideo", "Virtual Item", 1));
        rewardedVideoListener.k();
    }

    // isInterstitialReady
    public static boolean d() {
        return initialized;
    }

    // showInterstitial
    public static void c() {
        if (!initialized || interstitialListener == null) {
            return;
        }
        interstitialListener.f();
        interstitialListener.h();
        interstitialListener.g();
    }
}
