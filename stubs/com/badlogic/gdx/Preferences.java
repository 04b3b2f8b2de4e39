// Stand-in for libGDX Preferences: a plain replacement with only the members this game calls.
package com.badlogic.gdx;

public interface Preferences {
    void clear();
    void flush();
    boolean getBoolean(String key, boolean defValue);
    int getInteger(String key, int defValue);
    long getLong(String key, long defValue);
    String getString(String key, String defValue);
    Preferences putBoolean(String key, boolean val);
    Preferences putInteger(String key, int val);
    Preferences putLong(String key, long val);
    Preferences putString(String key, String val);
}
