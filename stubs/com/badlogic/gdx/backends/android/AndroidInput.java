// Stand-in for libGDX AndroidInput (Gdx.input): keeps the input processor and the catch-back-key flag,
// and vibrates through the Android Vibrator.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.Input;
import android.content.Context;
import android.os.Vibrator;
import com.badlogic.gdx.InputProcessor;

class AndroidInput implements Input {
    private final Context context;
    InputProcessor processor;
    boolean catchBack;

    AndroidInput(Context context) {
        this.context = context;
    }

    public void setInputProcessor(InputProcessor processor) { this.processor = processor; }
    public void setCatchBackKey(boolean catchBack) { this.catchBack = catchBack; }
    public void vibrate(int milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) vibrator.vibrate(milliseconds);
    }
}
