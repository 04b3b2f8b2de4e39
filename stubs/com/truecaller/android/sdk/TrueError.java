// Stand-in for the Truecaller SDK TrueError: why a profile was not shared (2 = the user declined).
package com.truecaller.android.sdk;

public class TrueError {
    private final int errorType;

    public TrueError(int errorType) {
        this.errorType = errorType;
    }

    public int getErrorType() {
        return errorType;
    }
}
