// Stand-in for Google Mobile Ads (AdMob) RewardItem: the reward handed over when a rewarded video is watched
// (the game reads nothing from it).
package com.google.android.gms.ads.reward;

public class RewardItem {
}
