// Stand-in for gdx-facebook GDXFacebookAccessToken (the game never names it): a() is the token.
package de.tomgrill.gdxfacebook.a;

public class GDXFacebookAccessToken {
    private final String token;

    GDXFacebookAccessToken(String token) {
        this.token = token;
    }

    public String a() {
        return token;
    }
}
