// Stand-in for libGDX AndroidApplication: an Activity that sets the Gdx statics, calls create and then
// renders a frame every 16 ms on the main looper (posted runnables, due Timer tasks, then render).
// Activity pause/resume/destroy reach the listener; keys, and touches on its content view, reach the
// input processor.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.NetJavaImpl;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Timer;

public class AndroidApplication extends android.app.Activity implements Application {
    private final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
    private final java.util.List<Runnable> runnables = new java.util.ArrayList<>();
    private final Runnable frame = this::renderFrame;
    private ApplicationListener listener;
    private AndroidGraphics graphics;
    private AndroidInput input;
    private long lastFrameTime;
    private boolean running;

    public void initialize(ApplicationListener p0, AndroidApplicationConfiguration p1) {
        listener = p0;
        graphics = new AndroidGraphics(this);
        input = new AndroidInput(this);
        Gdx.app = this;
        Gdx.graphics = graphics;
        Gdx.input = input;
        Gdx.files = new AndroidFiles(this);
        Gdx.net = new NetJavaImpl();
        Gdx.gl = new AndroidGL20();
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        android.view.View view = new android.view.View(this);
        view.setOnTouchListener((v, event) -> touch(event));
        setContentView(view);
        listener.create();
        listener.resize(graphics.getWidth(), graphics.getHeight());
        startRendering();
    }

    private void startRendering() {
        running = true;
        lastFrameTime = android.os.SystemClock.uptimeMillis();
        handler.postDelayed(frame, 16);
    }

    private void renderFrame() {
        long now = android.os.SystemClock.uptimeMillis();
        graphics.deltaTime = (now - lastFrameTime) / 1000f;
        lastFrameTime = now;
        java.util.List<Runnable> posted;
        synchronized (runnables) {
            posted = new java.util.ArrayList<>(runnables);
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
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (input != null && input.processor != null) input.processor.keyDown(keyCode);
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK && input != null && input.catchBack) return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (input != null && input.processor != null) input.processor.keyUp(keyCode);
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK && input != null && input.catchBack) return true;
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        if (input != null && input.catchBack) {
            if (input.processor != null) {
                input.processor.keyDown(android.view.KeyEvent.KEYCODE_BACK);
                input.processor.keyUp(android.view.KeyEvent.KEYCODE_BACK);
            }
        } else {
            super.onBackPressed();
        }
    }

    private boolean touch(android.view.MotionEvent event) {
        InputProcessor processor = input.processor;
        if (processor == null) return true;
        int index = event.getActionIndex();
        int x = (int) event.getX(index), y = (int) event.getY(index), pointer = event.getPointerId(index);
        switch (event.getActionMasked()) {
            case android.view.MotionEvent.ACTION_DOWN:
            case android.view.MotionEvent.ACTION_POINTER_DOWN:
                processor.touchDown(x, y, pointer, 0);
                break;
            case android.view.MotionEvent.ACTION_UP:
            case android.view.MotionEvent.ACTION_POINTER_UP:
            case android.view.MotionEvent.ACTION_CANCEL:
                processor.touchUp(x, y, pointer, 0);
                break;
            case android.view.MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++) {
                    processor.touchDragged((int) event.getX(i), (int) event.getY(i), event.getPointerId(i));
                }
                break;
        }
        return true;
    }

    public void postRunnable(Runnable p0) {
        synchronized (runnables) {
            runnables.add(p0);
        }
    }
    public void log(String p0, String p1) { android.util.Log.i(p0, p1); }
    // debug(tag,msg)
    public void error(String p0, String p1) { android.util.Log.d(p0, p1); }
    public ApplicationType getType() { return ApplicationType.Android; }
    public void exit() { handler.post(this::finish); }
    public Preferences getPreferences(String p0) {
        return new AndroidPreferences(getSharedPreferences(p0, android.content.Context.MODE_PRIVATE));
    }
}
