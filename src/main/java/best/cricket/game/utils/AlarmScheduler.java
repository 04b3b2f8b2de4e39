/*
 * Schedules and cancels one-shot wake-up alarms that broadcast to InAppNotificationReciver, keyed
 * by a request code. A single shared instance keeps the Context from its first getInstance call.
 * Both methods build the same receiver Intent, so cancelAlarm finds what scheduleAlarm set with
 * the same code.
 */
package best.cricket.game.utils;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import best.cricket.game.fcm.InAppNotificationReciver;

public class AlarmScheduler {
    private static AlarmScheduler instance;
    private static Context appContext;

    @SuppressLint("CommitPrefEdits")
    public static synchronized AlarmScheduler getInstance(Context context) {
        // Only the first call stores its context; later calls return the existing instance and
        // ignore the context passed in.
        if (instance == null) {
            appContext = context;
            instance = new AlarmScheduler();
        }
        return instance;
    }
    public void cancelAlarm(int requestCode){
        Intent intent = new Intent(appContext, InAppNotificationReciver.class);
        // FLAG_NO_CREATE returns the existing PendingIntent for this code and receiver, or null
        // when none was made, so nothing new is created just to cancel it.
        final PendingIntent pendingIntent = PendingIntent.getBroadcast(appContext, requestCode, intent,
                PendingIntent.FLAG_NO_CREATE);
        if (pendingIntent != null) {
            pendingIntent.cancel();
            Log.e("Alarm Cancel", "Alarm Running cancel");
        } else {
            Log.e("Alarm Cancel", "No Alarm Running");
        }
    }

    public void scheduleAlarm(int requestCode,long delay,boolean isHourlyBonus) {
        Intent intent = new Intent(appContext, InAppNotificationReciver.class);
        intent.putExtra("isHourlyBonusRequest",isHourlyBonus);
        // With flags 0, an existing matching PendingIntent is returned as is and keeps its earlier
        // extras. The same requestCode replaces any alarm already set for it.
        final PendingIntent pendingIntent = PendingIntent.getBroadcast(appContext, requestCode, intent, 0);
        AlarmManager alarmManager = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
        // delay is milliseconds from now on the wall clock; for example 3600000 fires one hour
        // later. The API level picks the most exact call available: setExact from KitKat, and the
        // idle-allowing variant from Marshmallow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Wakes up the device in Doze Mode
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay, pendingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay, pendingIntent);
        }else{
            alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay, pendingIntent);
        }

    }
}
