// Stand-in for libGDX AndroidGraphics (Gdx.graphics): the activity's window size (720x1280 when unknown),
// its density and the time between the last two frames. Nothing is drawn.
package com.badlogic.gdx.backends.android;

class AndroidGraphics implements com.badlogic.gdx.Graphics {
    private final android.app.Activity activity;
    float deltaTime;

    AndroidGraphics(android.app.Activity activity) {
        this.activity = activity;
    }

    private android.util.DisplayMetrics metrics() {
        return activity.getResources().getDisplayMetrics();
    }

    // getWidth()
    public int b() {
        int width = metrics().widthPixels;
        return width > 0 ? width : 720;
    }
    // getHeight()
    public int c() {
        int height = metrics().heightPixels;
        return height > 0 ? height : 1280;
    }
    // getBackBufferWidth()
    public int d() { return b(); }
    // getBackBufferHeight()
    public int e() { return c(); }
    // getDeltaTime()
    public float f() { return deltaTime; }
    // getDensity()
    public float g() { return metrics().density; }
}
