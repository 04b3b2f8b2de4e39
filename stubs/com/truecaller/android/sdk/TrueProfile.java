// Stand-in for the Truecaller SDK TrueProfile: the shared profile of the signed-in user.
package com.truecaller.android.sdk;

public class TrueProfile {
    public String phoneNumber;

    public TrueProfile(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
