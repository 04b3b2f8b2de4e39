// Stand-in for gdx-facebook GDXFacebookSystem : install(config) sets up the Facebook service.
package de.tomgrill.gdxfacebook.core;

public class GDXFacebookSystem {
    public static GDXFacebook install(GDXFacebookConfig config) {
        return new GDXFacebook(config);
    }
}
