// Stand-in for libGDX Preferences: a plain replacement with only the members this game calls.
package com.badlogic.gdx;

public interface Preferences {
    void clear();
    void flush();
    boolean getBoolean(java.lang.String p0, boolean p1);
    int getInteger(java.lang.String p0, int p1);
    long getLong(java.lang.String p0, long p1);
    java.lang.String getString(java.lang.String p0, java.lang.String p1);
    Preferences putBoolean(java.lang.String p0, boolean p1);
    Preferences putInteger(java.lang.String p0, int p1);
    Preferences putLong(java.lang.String p0, long p1);
    Preferences putString(java.lang.String p0, java.lang.String p1);
}
