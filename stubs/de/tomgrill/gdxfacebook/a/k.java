// Stand-in for gdx-facebook GDXFacebookSystem (obfuscated names): a(config) installs the Facebook service.
package de.tomgrill.gdxfacebook.a;

public class k {
    public static d_2 a(h config) {
        return new d_2(config);
    }
}
