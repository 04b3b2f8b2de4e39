// Stand-in for libGDX AndroidApplication: a plain replacement with only the members this game calls.
package com.badlogic.gdx.backends.android;

public class AndroidApplication extends android.app.Activity {
    // initialize(listener, config)
    public void initialize(com.badlogic.gdx.ApplicationListener p0, com.badlogic.gdx.backends.android.AndroidApplicationConfiguration p1) {  }
}
