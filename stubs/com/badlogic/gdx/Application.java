// Stand-in for libGDX Application: a plain replacement with only the members this game calls.
package com.badlogic.gdx;

public interface Application {
    void postRunnable(Runnable runnable);
    void log(String tag, String message);
    // log/debug(tag,msg)
    void error(String tag, String message);
    Application.ApplicationType getType();
    void exit();
    Preferences getPreferences(String name);

    public enum ApplicationType {
        Android, Desktop;
    }
}
