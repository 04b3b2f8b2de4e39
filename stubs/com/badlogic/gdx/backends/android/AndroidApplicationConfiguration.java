// Stand-in for libGDX AndroidApplicationConfiguration: a plain replacement with only the members this game calls.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
    public boolean useImmersiveMode;
}
