// Stand-in for gdx-facebook GDXFacebookConfig (obfuscated names): a is the session data file name, b the
// Facebook app id.
package de.tomgrill.gdxfacebook.a;

public class h {
    public String a;
    public String b;
}
