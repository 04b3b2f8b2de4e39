// Stand-in for IronSource InterstitialListener (obfuscated names).
package com.ironsource.c.e;

import com.ironsource.c.c.b_2;

public interface j {
    // onInterstitialAdReady
    void e();

    // onInterstitialAdLoadFailed
    void d(b_2 error);

    // onInterstitialAdOpened
    void f();

    // onInterstitialAdClosed
    void g();

    // onInterstitialAdShowSucceeded
    void h();

    // onInterstitialAdShowFailed
    void e(b_2 error);

    // onInterstitialAdClicked
    void i();
}
