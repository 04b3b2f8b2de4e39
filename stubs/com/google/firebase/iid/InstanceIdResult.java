// Stand-in for Firebase InstanceIdResult (obfuscated names): a() is the instance id, b() the push token.
package com.google.firebase.iid;

public class InstanceIdResult {
    private final String id;
    private final String token;

    InstanceIdResult(String id, String token) {
        this.id = id;
        this.token = token;
    }

    public String a() {
        return id;
    }

    public String b() {
        return token;
    }
}
