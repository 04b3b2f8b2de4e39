// Stand-in for libGDX AndroidApplication: an Activity that sets the Gdx statics, calls create and then
// renders a frame every 16 ms on the main looper (posted runnables, due Timer tasks, then render).
// Activity pause/resume/destroy reach the listener; keys, and touches on its content view, reach the
// input processor.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.ApplicationListener;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.NetJavaImpl;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Timer;
import java.util.ArrayList;
import java.util.List;

/**
 * Here the render loop, posted runnables and input all run on the main thread, whereas libGDX
 * renders on its own GL thread.
 */
public class AndroidApplication extends Activity implements Application {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Runnable> runnables = new ArrayList<>();
    private final Runnable frame = this::renderFrame;
    private ApplicationListener listener;
    private AndroidGraphics graphics;
    private AndroidInput input;
    private long lastFrameTime;
    private boolean running;

    /**
     * The config argument is ignored here, whereas libGDX applies its settings, such as immersive
     * mode.
     */
    public void initialize(ApplicationListener listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
        graphics = new AndroidGraphics(this);
        input = new AndroidInput(this);
        // Gdx.audio is left unset here, whereas libGDX fills it along with the other statics.
        Gdx.app = this;
        Gdx.graphics = graphics;
        Gdx.input = input;
        Gdx.files = new AndroidFiles(this);
        Gdx.net = new NetJavaImpl();
        Gdx.gl = new AndroidGL20();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View view = new View(this);
        view.setOnTouchListener((v, event) -> touch(event));
        setContentView(view);
        this.listener.create();
        this.listener.resize(graphics.getWidth(), graphics.getHeight());
        startRendering();
    }

    private void startRendering() {
        running = true;
        lastFrameTime = SystemClock.uptimeMillis();
        handler.postDelayed(frame, 16);
    }

    private void renderFrame() {
        long now = SystemClock.uptimeMillis();
        graphics.deltaTime = (now - lastFrameTime) / 1000f;
        lastFrameTime = now;
        List<Runnable> posted;
        synchronized (runnables) {
            posted = new ArrayList<>(runnables);
            runnables.clear();
        }
        for (Runnable runnable : posted) runnable.run();
        Timer.update();
        listener.render();
        if (running) handler.postDelayed(frame, 16);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (listener != null && running) {
            running = false;
            handler.removeCallbacks(frame);
            listener.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (listener != null && !running) {
            listener.resume();
            startRendering();
        }
    }

    @Override
    protected void onDestroy() {
        if (listener != null) {
            running = false;
            handler.removeCallbacks(frame);
            listener.dispose();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (input != null && input.processor != null) input.processor.keyDown(keyCode);
        if (keyCode == KeyEvent.KEYCODE_BACK && input != null && input.catchBack) return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (input != null && input.processor != null) input.processor.keyUp(keyCode);
        if (keyCode == KeyEvent.KEYCODE_BACK && input != null && input.catchBack) return true;
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        if (input != null && input.catchBack) {
            if (input.processor != null) {
                input.processor.keyDown(KeyEvent.KEYCODE_BACK);
                input.processor.keyUp(KeyEvent.KEYCODE_BACK);
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * libGDX queues touch events and hands them to the processor on the render thread before each
     * frame, whereas this stub calls the processor at once from the touch listener.
     */
    private boolean touch(MotionEvent event) {
        InputProcessor processor = input.processor;
        if (processor == null) return true;
        int index = event.getActionIndex();
        int x = (int) event.getX(index), y = (int) event.getY(index), pointer = event.getPointerId(index);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                processor.touchDown(x, y, pointer, 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                processor.touchUp(x, y, pointer, 0);
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++) {
                    processor.touchDragged((int) event.getX(i), (int) event.getY(i), event.getPointerId(i));
                }
                break;
        }
        return true;
    }

    public void postRunnable(Runnable runnable) {
        synchronized (runnables) {
            runnables.add(runnable);
        }
    }
    public void log(String tag, String message) { Log.i(tag, message); }
    public void error(String tag, String message) { Log.e(tag, message); }
    public ApplicationType getType() { return ApplicationType.Android; }
    public void exit() { handler.post(this::finish); }
    public Preferences getPreferences(String name) {
        return new AndroidPreferences(getSharedPreferences(name, Context.MODE_PRIVATE));
    }
}
