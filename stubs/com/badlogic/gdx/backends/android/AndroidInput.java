// Stand-in for libGDX AndroidInput (Gdx.input): keeps the input processor and the catch-back-key flag,
// and vibrates through the Android Vibrator.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;

class AndroidInput implements Input {
    private final android.content.Context context;
    InputProcessor processor;
    boolean catchBack;

    AndroidInput(android.content.Context context) {
        this.context = context;
    }

    public void setInputProcessor(InputProcessor p0) { processor = p0; }
    public void setCatchBackKey(boolean p0) { catchBack = p0; }
    public void vibrate(int p0) {
        android.os.Vibrator vibrator = (android.os.Vibrator) context.getSystemService(android.content.Context.VIBRATOR_SERVICE);
        if (vibrator != null) vibrator.vibrate(p0);
    }
}
