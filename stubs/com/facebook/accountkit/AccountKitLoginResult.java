// Stand-in for Facebook AccountKit AccountKitLoginResult: what the login screen (ui.AccountKitActivity) hands
// back under the extra "account_kit_log_in_result": an access token, or cancelled.
package com.facebook.accountkit;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries a login's access token or a cancelled flag, parcelled as the token string (null when
 * absent) and then the flag as 0 or 1, read back in that order.
 */
public class AccountKitLoginResult implements Parcelable {
    private final AccessToken accessToken;
    private final boolean cancelled;

    public AccountKitLoginResult(AccessToken accessToken, boolean cancelled) {
        this.accessToken = accessToken;
        this.cancelled = cancelled;
    }

    // a login in this stand-in never fails
    public AccountKitError getError() {
        return null;
    }

    public boolean wasCancelled() {
        return cancelled;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accessToken == null ? null : accessToken.getToken());
        dest.writeInt(cancelled ? 1 : 0);
    }

    public static final Creator<AccountKitLoginResult> CREATOR = new Creator<AccountKitLoginResult>() {
        @Override
        public AccountKitLoginResult createFromParcel(Parcel in) {
            String token = in.readString();
            return new AccountKitLoginResult(token == null ? null : new AccessToken(token), in.readInt() == 1);
        }

        @Override
        public AccountKitLoginResult[] newArray(int size) {
            return new AccountKitLoginResult[size];
        }
    };
}
