// Stand-in for libGDX AndroidInput (Gdx.input): keeps the input processor and the catch-back-key flag,
// and vibrates through the Android Vibrator.
package com.badlogic.gdx.backends.android;

class AndroidInput implements com.badlogic.gdx.Input {
    private final android.content.Context context;
    com.badlogic.gdx.k processor;
    boolean catchBack;

    AndroidInput(android.content.Context context) {
        this.context = context;
    }

    // setInputProcessor(InputProcessor)
    public void a(com.badlogic.gdx.k p0) { processor = p0; }
    // setCatchBackKey(boolean)
    public void b(boolean p0) { catchBack = p0; }
    // vibrate(int millis)
    public void d(int p0) {
        android.os.Vibrator vibrator = (android.os.Vibrator) context.getSystemService(android.content.Context.VIBRATOR_SERVICE);
        if (vibrator != null) vibrator.vibrate(p0);
    }
}
