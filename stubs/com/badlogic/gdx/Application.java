// Stand-in for libGDX Application: a plain replacement with only the members this game calls.
package com.badlogic.gdx;

public interface Application {
    // postRunnable (real name)
    void postRunnable(java.lang.Runnable p0);
    // postRunnable (obf name)
    void a(java.lang.Runnable p0);
    // log(tag,msg) [logging; level a/b not certain]
    void a(java.lang.String p0, java.lang.String p1);
    // log/debug(tag,msg)
    void b(java.lang.String p0, java.lang.String p1);
    // getType()
    com.badlogic.gdx.Application.ApplicationType d();
    // exit()
    void f();
    // getPreferences(name) (real name)
    com.badlogic.gdx.Preferences getPreferences(java.lang.String p0);

    public enum ApplicationType {
        Android, Desktop;
    }
}
