// Stand-in for libGDX Application: a plain replacement with only the members this game calls.
package com.badlogic.gdx;

public interface Application {
    void postRunnable(java.lang.Runnable p0);
    // log(tag,msg) [logging; level a/b not certain]
    void log(java.lang.String p0, java.lang.String p1);
    // log/debug(tag,msg)
    void error(java.lang.String p0, java.lang.String p1);
    Application.ApplicationType getType();
    void exit();
    Preferences getPreferences(java.lang.String p0);

    public enum ApplicationType {
        Android, Desktop;
    }
}
