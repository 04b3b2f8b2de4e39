/*
 * Starts the Firebase messaging service under Robolectric with data messages and inspects each
 * notification it posts: its text, sound, lights and the intent it opens. Quiet-hour cases shift
 * the default time zone instead of the clock, so the local hour changes while currentTimeMillis
 * does not. The zone saved at construction is restored after each test. The reminder test reads
 * the alarm the home screen schedules, fires it and finds the notification posted under id 121.
 */
package best.cricket.game.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import best.cricket.game.AndroidLauncher;
import best.cricket.game.AppDriver;
import best.cricket.game.data.GameState;
import best.cricket.game.fcm.MyAndroidFirebaseMsgService;
import best.cricket.game.screen2.HomeScreen;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * Push messages: a message posts a notification that opens the app on the screen it
 * names (the store for RATE_US), stays quiet from 23:00 to 08:00, and refreshes the wallet while
 * the game runs; the home screen sets the hourly-contest reminder alarm.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    /**
     * Taken when the test instance is built, before any test changes the default, so stop can put
     * it back.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private final Context app = RuntimeEnvironment.getApplication();
    private AppDriver driver;

    @Before
    public void start() {
        AppDriver.forgetStoredSettings();
        driver = new AppDriver();
    }

    @After
    public void stop() {
        TimeZone.setDefault(zone);
        driver.stop();
    }

    @Test
    public void aPushOpensTheNamedScreenAndRefreshesTheWalletWhileTheGameRuns() {
        // The driver is not launched yet, so the service posts this with no game running.
        Notification note = push("Hourly contest is live", "screenName", "HOURLY_CONTEST");
        assertEquals("Hourly contest is live", note.extras.getString(Notification.EXTRA_TEXT));
        Intent open = shadowOf(note.contentIntent).getSavedIntent();
        assertEquals(AndroidLauncher.class.getName(), open.getComponent().getClassName());
        assertEquals("HOURLY_CONTEST", open.getStringExtra("screenName"));
        // A second push while the first one stands opens the screen it names.
        Notification wheel = push("The lucky wheel is open", "screenName", "LUCKY_WHEEL_CONTEST");
        assertEquals("LUCKY_WHEEL_CONTEST", shadowOf(wheel.contentIntent).getSavedIntent().getStringExtra("screenName"));

        // Launching with the notification's own intent is how its screen name reaches GameState.
        driver.launch(open);
        assertEquals("HOURLY_CONTEST", GameState.screenName);

        logInAsGuest();
        // Two seconds without a push must add no profile request, so the later rise by one comes
        // from the push itself.
        long before = profileRequests();
        driver.run(2);
        assertEquals(before, profileRequests());
        push("Your winnings are in", "screenName", "HOME");
        assertTrue(driver.runUntil(() -> profileRequests() == before + 1, 10));
    }

    @Test
    public void quietHoursSilenceTheSoundAndRateUsOpensTheStore() {
        // 23:30 and 07:59 lie inside the quiet window; 08:00 and 22:59 just outside it. Together
        // they pin both edges.
        atLocalTime(23, 30);
        assertSilent(push("late", "screenName", "HOME"));
        atLocalTime(7, 59);
        assertSilent(push("early", "screenName", "HOME"));

        atLocalTime(8, 0);
        Notification loud = push("morning", "screenName", "HOME");
        // The next line ties this resource id to its name, so a renumbered resource fails here.
        assertEquals(Uri.parse("android.resource://best.cricket.game/2131492864"), loud.sound);
        assertEquals("touch", app.getResources().getResourceEntryName(2131492864));
        assertTrue((loud.defaults & Notification.DEFAULT_LIGHTS) != 0);
        atLocalTime(22, 59);
        // Outside quiet hours the message's own sound flag decides. "true" gives the same sound,
        // and "false" silences it.
        assertEquals(loud.sound, push("evening", "sound", "true").sound);
        assertSilent(push("muted", "sound", "false"));

        // RATE_US opens the app's store page instead of the launcher, so no screen name travels
        // with it.
        Intent rate = shadowOf(push("Rate us", "screenName", "RATE_US").contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("market://details?id=best.cricket.game"), rate.getData());
        assertNull(rate.getStringExtra("screenName"));

        // A message with only a notification body opens the home screen, with sound.
        Intent body = new Intent(app, MyAndroidFirebaseMsgService.class).putExtra("gcm.notification.body", "From the console");
        // With no data keys the service still posts the body as text, so deliver can match on it.
        Notification console = deliver(body, "From the console");
        assertEquals("HOME", shadowOf(console.contentIntent).getSavedIntent().getStringExtra("screenName"));
        assertEquals(loud.sound, console.sound);
    }

    @Test
    public void theHomeScreenSetsTheHourlyReminderWhichPostsTheContestNotification() {
        // The flag is static and survives between tests in one JVM.
        GameState.isContestReminderScheduled = false; // as in a new process
        driver.launch();
        logInAsGuest();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Exactly one alarm shows that signing in schedules the reminder once.
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm reminder = shadowOf(alarms).peekNextScheduledAlarm();
        // 140 s after the hour's contest ends, as the server counts it down.
        long hourEnd = (System.currentTimeMillis() / 3_600_000L + 1) * 3_600_000L;
        // For example, at 10:20 the hour ends at 11:00 and the alarm is due at 11:02:20. The
        // 5-second tolerance covers the time spent launching and signing in.
        assertEquals(hourEnd + 140_000L, reminder.getTriggerAtMs(), 5_000);

        // Firing the alarm should post notification 121 and clear the scheduled flag.
        shadowOf(alarms).fireAlarm(reminder);
        driver.run(0.1f);
        Notification note = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(121);
        assertNotNull(note);
        assertEquals("HOURLY_CONTEST", shadowOf(note.contentIntent).getSavedIntent().getStringExtra("screenName"));
        assertFalse(GameState.isContestReminderScheduled);
    }

    // ------------------------------------------------------------------ helpers

    private void logInAsGuest() {
        assertTrue(driver.runUntil(() -> driver.showing("btn_guest"), 10));
        driver.tap("btn_guest");
        assertTrue(driver.describe(), driver.runUntil(() -> driver.screen() instanceof HomeScreen, 120));
        driver.run(1);
    }

    /** A data message as the server sends it: a text, no image, sound on, and the given extra pair. */
    private Notification push(String message, String key, String value) {
        // The given pair is put last, so a "sound" key here overrides the default "true".
        Intent intent = new Intent(app, MyAndroidFirebaseMsgService.class)
                .putExtra("message", message).putExtra("imageUrl", "").putExtra("sound", "true").putExtra(key, value);
        return deliver(intent, message);
    }

    /** Firebase starts the messaging service with the message; the notification it posts with this text. */
    private Notification deliver(Intent message, String text) {
        // The notification may appear after this returns, hence the polling below.
        Robolectric.buildService(MyAndroidFirebaseMsgService.class, message).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls up to 500 times, 10 ms apart, about five seconds. It matches by text because
        // earlier notifications of the same test stay posted.
        for (int i = 0; i < 500; i++) {
            for (Notification note : shadowOf(manager).getAllNotifications()) {
                if (text.equals(note.extras.getString(Notification.EXTRA_TEXT))) {
                    return note;
                }
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag rather than dropping it; polling continues.
                Thread.currentThread().interrupt();
            }
        }
        fail("no notification says " + text);
        // Never reached, since fail throws; the return only completes the method.
        return null;
    }

    private static void assertSilent(Notification note) {
        assertNull(note.sound);
        // No defaults at all means lights and vibration are off too, not just the sound.
        assertEquals(0, note.defaults);
    }

    /** Sets the device's time zone so that the local time now is the given one. */
    private static void atLocalTime(int hour, int minute) {
        // This is the milliseconds since UTC midnight. The offset is the wanted local time minus
        // this: at 06:00 UTC, asking for 23:30 gives +17:30, and at 10:00 UTC, asking for 07:59
        // gives −2:01.
        long now = System.currentTimeMillis() % 86_400_000L;
        TimeZone.setDefault(new SimpleTimeZone((int) ((hour * 60L + minute) * 60_000L - now), "test"));
    }

    private long profileRequests() {
        // endsWith counts the profile path under any HTTP method.
        return driver.server.requests().stream().filter(r -> r.endsWith("/v1/user/profile")).count();
    }
}
