// Stand-in for gdx-facebook GDXFacebook: a sign-in succeeds at once for the stand-in user, whose access
// token is the system property stub.facebook.token, else a made-up one. The access token is null when
// signed out.
package de.tomgrill.gdxfacebook.core;

import com.badlogic.gdx.utils.Array;

import java.util.UUID;

public class GDXFacebook {
    private GDXFacebookAccessToken accessToken;

    GDXFacebook(GDXFacebookConfig config) {
    }

    public void signIn(SignInMode mode, Array<String> permissions, GDXFacebookCallback<SignInResult> callback) {
        accessToken = new GDXFacebookAccessToken(System.getProperty("stub.facebook.token", "EAA" + UUID.randomUUID().toString().replace("-", "")));
        callback.onSuccess(new SignInResult());
    }

    public GDXFacebookAccessToken getAccessToken() {
        return accessToken;
    }

    public void signOut(boolean keepSessionData) {
        accessToken = null;
    }
}
