/*
 * Starts up and shuts down the shared game resources, and offers small helpers for time formatting
 * and sound volume. initialize must run before anything draws or tweens. It reads the saved sound
 * setting, reloads fonts, creates assets and masks, registers the tween accessor and sets up
 * projectiles. shutdown disposes fonts, assets, the font cache and masks. The static soundEnabled
 * flag is updated by SettingsStore when the sound setting changes, and it gates every applyVolume
 * call.
 */
package best.cricket.game.core;

import aurelienribon.tweenengine.Tween;
import best.cricket.game.ui.masks.Masks;
import best.cricket.game.core.text.FontCache;
import best.cricket.game.core.text.Fonts;
import best.cricket.game.field.FacebookLogin;
import best.cricket.game.effect.projectile.ProjectileFactory;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class GameHelper {

    public static boolean soundEnabled;

    /**
     * Cached touch sound. It is reset to null in initialize so that applyDefaultVolume fetches it
     * again from the freshly created Assets.
     */
    private static Music music;

    public static void initialize() {

        // Lets the game handle the Android back key itself instead of the system closing the app.
        Gdx.input.setCatchBackKey(true);

        soundEnabled = SettingsStore.getInstance().isGameSound();
        music = null;

        FacebookLogin.init();

        // Cached fonts are released before loading, so a second initialize does not keep fonts
        // from an earlier run.
        FontCache.release();
        Fonts.loadAll();

        Assets.create();

        FacebookLogin.init();
        
        Masks.init();

        // Tween needs an accessor registered for Actor before any tween targets an actor. The
        // waypoint limit caps path tweens at five waypoints.
        Tween.registerAccessor(Actor.class, new ActorAccessor());
        Tween.setWaypointsLimit(5);

        ProjectileFactory.init();
    }

    public static void shutdown() {
        Fonts.disposeAll();
        Assets.disposeAll();
        FontCache.release();
        Masks.disposeAll();
    }

    /**
     * Strips whole days, then hours, then minutes from the input, and the remainder gives the
     * seconds. For example, 90061000 ms gives "01D : 01H : 01M : 01S". 3725000 ms has no day, so
     * the day part is dropped and it gives "01H : 02M : 05S". Zero or negative input returns the
     * fixed string below.
     */
    public static String formatDuration(long millis) {
        String formatted;
        if (millis > 0) {
            long day = java.util.concurrent.TimeUnit.MILLISECONDS
                    .toDays(millis);
            millis -= java.util.concurrent.TimeUnit.DAYS.toMillis(day);
            long hour = java.util.concurrent.TimeUnit.MILLISECONDS
                    .toHours(millis);
            millis -= java.util.concurrent.TimeUnit.HOURS.toMillis(hour);
            long minute = java.util.concurrent.TimeUnit.MILLISECONDS
                    .toMinutes(millis);
            millis -= java.util.concurrent.TimeUnit.MINUTES.toMillis(minute);
            long second = java.util.concurrent.TimeUnit.MILLISECONDS
                    .toSeconds(millis);
            if (day > 0) {
                formatted = padTwoDigits(day) + "D : " + padTwoDigits(hour) + "H : " + padTwoDigits(minute) + "M : " + padTwoDigits(second) + "S";
            }
            else{
                formatted = padTwoDigits(hour) + "H : " + padTwoDigits(minute) + "M : " + padTwoDigits(second) + "S";
            }

        }else{
            formatted = "00H 00M 00S";
        }
        return formatted;
    }

    /**
     * Only minutes and seconds appear in the result; days and hours are subtracted and dropped. So
     * 3725000 ms (1h 2m 5s) gives "02:05". Zero or negative input gives "00:00".
     */
    public static String formatMinutesSeconds(long millis) {
        String formatted;
        if (millis > 0) {
            long day = java.util.concurrent.TimeUnit.MILLISECONDS
                    .toDays(millis);
            millis -= java.util.concurrent.TimeUnit.DAYS.toMillis(day);
            long hour = java.util.concurrent.TimeUnit.MILLISECONDS
                    .toHours(millis);
            millis -= java.util.concurrent.TimeUnit.HOURS.toMillis(hour);
            long minute = java.util.concurrent.TimeUnit.MILLISECONDS
                    .toMinutes(millis);
            millis -= java.util.concurrent.TimeUnit.MINUTES.toMillis(minute);
            long second = java.util.concurrent.TimeUnit.MILLISECONDS
                    .toSeconds(millis);
            formatted = padTwoDigits(minute) + ":" + padTwoDigits(second);
        }else{
            formatted = "00:00";
        }
        return formatted;
    }

    /**
     * Pads single digits only: 7 gives "07", while 123 stays "123".
     */
    private static String padTwoDigits(long value) {
        return value < 10 ? "0" + value : value + "";
    }

    public static void setSoundEnabled(boolean enabled) {
        soundEnabled = enabled;
    }
    
    /**
     * When sound is disabled, the volume is left unchanged rather than set to zero.
     */
    public static void applyVolume(Music music, float volume) {
        if (soundEnabled) {
            music.setVolume(volume);
        }
    }

    /**
     * Fetches the touch sound lazily on the first call, so Assets must already exist. It then sets
     * the volume to 0.8 through applyVolume.
     */
    public static void applyDefaultVolume() {
        if (music == null) {
            music = Assets.getInstance().touchSound;
        }
        applyVolume(music, 0.8f);
    }

    /**
     * Truncates toward zero rather than rounding. For example, roundDecimals(3.149f, 2) multiplies
     * by 100 to get 314.9, casts that to 314 and divides back to 3.14.
     */
    public static float roundDecimals(float number, int decimals)
    {
        float dec = (int) Math.pow(10, decimals);
        return (int)(number * dec) / dec;

    }
}
