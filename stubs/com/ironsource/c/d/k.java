// Stand-in for IronSource Placement (obfuscated name): a rewarded video placement and the reward it grants.
package com.ironsource.c.d;

public class k {
    private final String placementName;
    private final String rewardName;
    private final int rewardAmount;

    public k(String placementName, String rewardName, int rewardAmount) {
        this.placementName = placementName;
        this.rewardName = rewardName;
        this.rewardAmount = rewardAmount;
    }
}
