// Stand-in for gdx-facebook GDXFacebook (obfuscated names): a sign-in succeeds at once for the stand-in user,
// whose access token is the system property stub.facebook.token, else a made-up one. a() is the current
// access token (null when signed out), a(boolean) signs out.
package de.tomgrill.gdxfacebook.a;

import com.badlogic.gdx.utils.a_2;

import java.util.UUID;

public class d_2 {
    private GDXFacebookAccessToken accessToken;

    d_2(h config) {
    }

    // signIn(mode, permissions, callback)
    public void a(p mode, a_2<String> permissions, g<q> callback) {
        accessToken = new GDXFacebookAccessToken(System.getProperty("stub.facebook.token", "EAA" + UUID.randomUUID().toString().replace("-", "")));
        callback.a(new q());
    }

    // getAccessToken
    public GDXFacebookAccessToken a() {
        return accessToken;
    }

    // signOut(keepSessionData)
    public void a(boolean keepSessionData) {
        accessToken = null;
    }
}
