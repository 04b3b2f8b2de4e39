// Stand-in for libGDX AndroidPreferences: the Activity's SharedPreferences of that name. Puts collect in
// one editor that flush commits; reads see the committed values.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.Preferences;
import android.content.SharedPreferences;

class AndroidPreferences implements Preferences {
    private final SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    AndroidPreferences(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    private SharedPreferences.Editor edit() {
        if (editor == null) editor = prefs.edit();
        return editor;
    }

    public void clear() { edit().clear(); }
    public void flush() {
        if (editor != null) {
            editor.commit();
            editor = null;
        }
    }
    public boolean getBoolean(String key, boolean defValue) { return prefs.getBoolean(key, defValue); }
    public int getInteger(String key, int defValue) { return prefs.getInt(key, defValue); }
    public long getLong(String key, long defValue) { return prefs.getLong(key, defValue); }
    public String getString(String key, String defValue) { return prefs.getString(key, defValue); }
    public Preferences putBoolean(String key, boolean val) { edit().putBoolean(key, val); return this; }
    public Preferences putInteger(String key, int val) { edit().putInt(key, val); return this; }
    public Preferences putLong(String key, long val) { edit().putLong(key, val); return this; }
    public Preferences putString(String key, String val) { edit().putString(key, val); return this; }
}
