// Stand-in for Facebook AccountKit AccessToken: the token of a finished phone login.
package com.facebook.accountkit;

public class AccessToken {
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
