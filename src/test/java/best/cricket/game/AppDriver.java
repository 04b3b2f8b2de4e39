package best.cricket.game;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import best.cricket.game.data.ApiPaths;
import best.cricket.game.dialog.ResultDialog;
import best.cricket.game.screen.BaseScreen;
import best.cricket.game.screen2.HomeScreen;
import best.cricket.game.screen2.MatchScreen;
import gameserver.GameServer;

/**
 * Drives the app under Robolectric the way a player would: the game-server stand-in answers, the
 * launcher starts as Android starts it, frames run on the main looper, and taps go to the actor
 * that shows a given word or piece of art.
 */
public class AppDriver {

    public final GameServer server = new GameServer();
    public ActivityController<AndroidLauncher> controller;
    public AndroidLauncher launcher;

    public AppDriver() {
        try {
            server.start();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        ApiPaths.baseUrlV1 = server.url() + "/v1";
        ApiPaths.baseUrlV2 = server.url() + "/v2";
        ApiPaths.baseUrlV3 = server.url() + "/v3";
        ApiPaths.baseUrlV7 = server.url() + "/v7";
        ApiPaths.cashBaseUrl = server.url() + "/cash";
        ApiPaths.paytmChecksumUrl = server.url() + "/pay/paytmCheckSumGenerator.jsp";
    }

    /** Starts the app with the permissions a player grants when asked. */
    public AndroidLauncher launch() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        launcher = controller.get();
        return launcher;
    }

    /** Starts the app and logs in as the guest, as a player does, until the home screen shows. */
    public void logInAsGuest() {
        launch();
        if (!runUntil(() -> showing("btn_guest"), 10)) {
            throw new AssertionError("no guest login on " + describe());
        }
        tap("btn_guest");
        // the loading bar moves on the clock, not on frames, so this allows many frames
        if (!runUntil(() -> screen() instanceof HomeScreen, 120)) {
            throw new AssertionError("not home: " + describe());
        }
        run(1);
    }

    /** Taps Play on the home screen and quits that match at once (back, Yes), until its result shows. */
    public void playAndQuit() {
        tap("text_play");
        if (!runUntil(() -> screen() instanceof MatchScreen, 5)) {
            throw new AssertionError("no match: " + describe());
        }
        run(0.5f);
        back();
        tap("btn_yes");
        if (!runUntil(() -> dialog(ResultDialog.class) != null, 20)) {
            throw new AssertionError("no result: " + describe());
        }
    }

    /** Runs frames for the given game time, giving the network threads real time to answer. */
    public void run(float seconds) {
        for (int i = 0; i < seconds * 60; i++) {
            frame();
        }
    }

    /** Runs frames until the condition holds; false if it still does not after the given game time. */
    public boolean runUntil(BooleanSupplier condition, float seconds) {
        for (int i = 0; i < seconds * 60; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            frame();
        }
        return condition.getAsBoolean();
    }

    private void frame() {
        try {
            Thread.sleep(1);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    public Screen screen() {
        return launcher.gameApp.getScreen();
    }

    /** Every actor on the current screen's stage, parents before children. */
    public List<Actor> actors() {
        List<Actor> all = new ArrayList<>();
        if (screen() instanceof BaseScreen && ((BaseScreen) screen()).stage != null) {
            collect(((BaseScreen) screen()).stage.getRoot(), all);
        }
        return all;
    }

    private static void collect(Actor actor, List<Actor> all) {
        all.add(actor);
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) {
                collect(child, all);
            }
        }
    }

    /** What an actor shows: a label's text, or the name of the art it draws. */
    public static String shows(Actor actor) {
        if (actor instanceof Label) {
            return ((Label) actor).getText().toString();
        }
        if (actor instanceof Image) {
            return art(((Image) actor).getDrawable());
        }
        if (actor instanceof Button && ((Button) actor).getStyle() != null) {
            return art(((Button) actor).getStyle().up);
        }
        return null;
    }

    /** The name of the atlas region a drawable shows, or null. */
    public static String art(Drawable drawable) {
        TextureRegion region = drawable instanceof TextureRegionDrawable ? ((TextureRegionDrawable) drawable).getRegion()
                : drawable instanceof NinePatchDrawable ? ((NinePatchDrawable) drawable).getPatch().region : null;
        return region instanceof TextureAtlas.AtlasRegion ? ((TextureAtlas.AtlasRegion) region).name : null;
    }

    /** The visible actor that shows exactly this text or art, or null. */
    public Actor find(String shown) {
        for (Actor actor : actors()) {
            if (shown.equals(shows(actor)) && visible(actor)) {
                return actor;
            }
        }
        return null;
    }

    public boolean showing(String shown) {
        return find(shown) != null;
    }

    private static boolean visible(Actor actor) {
        for (Actor a = actor; a != null; a = a.getParent()) {
            if (!a.isVisible()) {
                return false;
            }
        }
        return true;
    }

    /** Taps the actor that shows this text or art, and runs a frame. */
    public void tap(String shown) {
        Actor actor = find(shown);
        if (actor == null) {
            throw new AssertionError("nothing shows " + shown + " on " + describe());
        }
        tap(actor);
    }

    public void tap(Actor actor) {
        for (InputEvent.Type type : new InputEvent.Type[] {InputEvent.Type.touchDown, InputEvent.Type.touchUp}) {
            InputEvent event = new InputEvent();
            event.setType(type);
            event.setStageX(actor.getX() + actor.getWidth() / 2);
            event.setStageY(actor.getY() + actor.getHeight() / 2);
            actor.fire(event);
        }
        frame();
    }

    /** The Android back key, as the player presses it. */
    public void back() {
        launcher.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, 4));
        launcher.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, 4));
        frame();
    }

    /** The game's dialogs on the stage, and Android's dialogs on the screen. */
    public List<Object> dialogs() {
        List<Object> shown = new ArrayList<>();
        for (Actor actor : actors()) {
            if (actor instanceof com.badlogic.gdx.scenes.scene2d.ui.Dialog) {
                shown.add(actor);
            }
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                shown.add(dialog);
            }
        }
        return shown;
    }

    public <T> T dialog(Class<T> type) {
        for (Object dialog : dialogs()) {
            if (type.isInstance(dialog)) {
                return type.cast(dialog);
            }
        }
        return null;
    }

    /** The current screen and the dialogs over it, as the start prints them. */
    public String describe() {
        StringBuilder text = new StringBuilder(screen() == null ? "no screen" : screen().getClass().getSimpleName());
        for (Object dialog : dialogs()) {
            text.append(" + ").append(dialog.getClass().getSimpleName());
        }
        return text.toString();
    }

    /** Taps what shows this text or art inside the given dialog (one of several that show the same art). */
    public void tap(Object dialog, String shown) {
        List<Actor> inside = new ArrayList<>();
        collect((Actor) dialog, inside);
        for (Actor actor : inside) {
            if (shown.equals(shows(actor)) && visible(actor)) {
                tap(actor);
                return;
            }
        }
        throw new AssertionError("nothing shows " + shown + " in " + dialog.getClass().getSimpleName());
    }

    /** Types into the visible text field whose hint is this text, as the player fills a form. */
    public void type(String hint, String text) {
        for (Actor actor : actors()) {
            if (actor instanceof TextField && visible(actor)
                    && hint.equals(((TextField) actor).getMessageText())) {
                ((TextField) actor).setText(text);
                return;
            }
        }
        throw new AssertionError("no field hints " + hint + " on " + describe());
    }

    public void stop() {
        if (controller != null && Gdx.app != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    /**
     * Forgets the SettingsStore singleton an earlier test in this JVM left behind (it holds that
     * test's preferences, stored login included), as a new process would; call before launch().
     */
    public static void forgetStoredSettings() {
        try {
            java.lang.reflect.Field instance = best.cricket.game.core.SettingsStore.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A finger put down and lifted on the game's view at (x, y), where no button is; then runs a frame. */
    public void touchScreen(int x, int y) {
        android.view.View view = ((android.view.ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, x, y, 0));
        frame();
    }

    /** The app goes to the background and comes back, as when a full-screen ad covers it; then runs a frame. */
    public void leaveAndReturn() {
        controller.pause();
        frame();
        controller.resume();
        frame();
    }

    /** Starts the app as launch() does, but with these permissions not granted yet, so the app has to ask. */
    public AndroidLauncher launchWithout(String... withheld) {
        return launch(new android.content.Intent(RuntimeEnvironment.getApplication(), AndroidLauncher.class), withheld);
    }

    /** Starts the app from this intent, as Android does when the player taps a notification. */
    public AndroidLauncher launch(android.content.Intent intent, String... withheld) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app).denyPermissions(withheld);
        controller = Robolectric.buildActivity(AndroidLauncher.class, intent).setup();
        launcher = controller.get();
        return launcher;
    }

    /** The app's last permission request, or null when it has asked for none. */
    public org.robolectric.shadows.ShadowActivity.PermissionsRequest permissionRequest() {
        return shadowOf(launcher).getLastRequestedPermission();
    }

    /** Answers the app's last permission request as the player does, Allow or Deny; then runs a frame. */
    public void answerPermission(boolean allow) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = permissionRequest();
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, allow ? android.content.pm.PackageManager.PERMISSION_GRANTED
                : android.content.pm.PackageManager.PERMISSION_DENIED);
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        launcher.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        frame();
    }
}
