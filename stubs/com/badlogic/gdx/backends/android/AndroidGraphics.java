// Stand-in for libGDX AndroidGraphics (Gdx.graphics): the activity's window size (720x1280 when unknown),
// its density and the time between the last two frames. Nothing is drawn.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.Graphics;
import android.app.Activity;
import android.util.DisplayMetrics;

class AndroidGraphics implements Graphics {
    private final Activity activity;
    float deltaTime;

    AndroidGraphics(Activity activity) {
        this.activity = activity;
    }

    private DisplayMetrics metrics() {
        return activity.getResources().getDisplayMetrics();
    }

    public int getWidth() {
        int width = metrics().widthPixels;
        return width > 0 ? width : 720;
    }
    public int getHeight() {
        int height = metrics().heightPixels;
        return height > 0 ? height : 1280;
    }
    public int getBackBufferWidth() { return getWidth(); }
    public int getBackBufferHeight() { return getHeight(); }
    public float getDeltaTime() { return deltaTime; }
    public float getDensity() { return metrics().density; }
}
