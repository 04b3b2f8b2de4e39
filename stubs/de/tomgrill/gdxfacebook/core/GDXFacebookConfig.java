// Stand-in for gdx-facebook GDXFacebookConfig: the session data file name and the Facebook app id.
package de.tomgrill.gdxfacebook.core;

public class GDXFacebookConfig {
    public String PREF_FILENAME;
    public String APP_ID;
}
