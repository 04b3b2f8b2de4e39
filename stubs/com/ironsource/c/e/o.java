// Stand-in for IronSource RewardedVideoListener (obfuscated names).
package com.ironsource.c.e;

import com.ironsource.c.c.b_2;
import com.ironsource.c.d.k;

public interface o {
    // onRewardedVideoAdOpened
    void j();

    // onRewardedVideoAdClosed
    void k();

    // onRewardedVideoAvailabilityChanged
    void a(boolean available);

    // onRewardedVideoAdStarted
    void l();

    // onRewardedVideoAdRewarded
    void a(k placement);

    // onRewardedVideoAdShowFailed
    void b(b_2 error);

    // onRewardedVideoAdClicked
    void b(k placement);
}
