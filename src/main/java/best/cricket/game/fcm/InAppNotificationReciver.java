package best.cricket.game.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import best.cricket.game.AndroidLauncher;
import best.cricket.game.R;
import best.cricket.game.data.GameState;
import best.cricket.game.utils.AppPreferences;

import java.util.Calendar;

/**
 * Posts the hourly-contest notification when the broadcast arrives. Every post uses id 121, so a
 * new one replaces the previous one instead of stacking.
 */
public class InAppNotificationReciver extends BroadcastReceiver {
	public int sdkVersion = Build.VERSION.SDK_INT;
	Context context;
	String imageUrl = "http://203.0.113.10/images/friends_image.png";
	String message = "your hourly bonus is ready";
	String contentText;
	boolean hourlyBonusRequest;

	int notificationId = 121;

	@Override
	public void onReceive(Context context, Intent intent) {

		AppPreferences.getInstance(context);

		hourlyBonusRequest = intent.getExtras().getBoolean("isHourlyBonusRequest");

		this.context = context;

		// Any exception from posting is swallowed here, so a failure leaves no notification and no
		// log entry.
		try {

			GameState.isContestReminderScheduled = false;
			showNotification();

		} catch (Exception localException) {
		}
	}

	void showNotification() {
		int smallDrawable;
		if (sdkVersion > Build.VERSION_CODES.KITKAT) {
			smallDrawable = R.drawable.notification_icon;
		} else {
			smallDrawable = R.drawable.ic_launcher;
		}

		NotificationManager mNotificationManager =
				(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Channels exist only from Android O onward. Creating an existing channel id again does
		// not change its importance, lights or badge settings on devices that already have it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel mChannel = new NotificationChannel("CHANNEL_ONE", "Channel_NAME", NotificationManager.IMPORTANCE_HIGH);

			mChannel.enableLights(true);
			mChannel.setLightColor(Color.RED);
			mChannel.setShowBadge(true);
			mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

			mNotificationManager.createNotificationChannel(mChannel);

		}
		// This channel id must match the one created above. MyAndroidFirebaseMsgService uses the
		// same id, so both share one channel.
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "CHANNEL_ONE");

		Bitmap largeBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.noti_big);

		NotificationCompat.BigPictureStyle ss = new NotificationCompat.BigPictureStyle()
				.bigPicture(largeBitmap)
				.setSummaryText("Participate now in Hourly Contest & earn Free Life.");


		mBuilder.setSmallIcon(smallDrawable).setColor(ContextCompat.getColor(context, R.color.dark_red_color))
				.setContentTitle("Dream Cricket").setContentText(message)
				.setStyle(ss);


		Intent resultIntent2 = new Intent(context, AndroidLauncher.class);
		resultIntent2.putExtra("screenName", "HOURLY_CONTEST");
		resultIntent2.setAction("ha");
		resultIntent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		// With flags 0, a later call with the same request code and an equal intent returns the
		// existing PendingIntent and keeps its extras.
		int mRequestCode = notificationId;

		PendingIntent resultPendingIntent = PendingIntent.getActivity(context, mRequestCode, resultIntent2, 0);

		mBuilder.setContentIntent(resultPendingIntent);

		Notification notification = mBuilder.build();
		// This assignment replaces any flags build() set. FLAG_AUTO_CANCEL is ORed in again below.
		notification.flags = Notification.FLAG_AUTO_CANCEL;


		// No sound, vibration or lights from 23:00 until 08:00
		Calendar cTime = Calendar.getInstance();
		int hourNow = cTime.get(Calendar.HOUR_OF_DAY);
		String soundFlag;
		// Quiet hours run from 23:00 to 07:59 local time. For example, hour 7 is silent and hour 8
		// may alert.
		if ((hourNow >= 0 && hourNow < 8) || hourNow == 23) {
			soundFlag = "false";
		} else {
			soundFlag = "true";
		}

		notification.flags |= Notification.FLAG_AUTO_CANCEL;

		if (soundFlag.matches("true")) {
			AppPreferences preferences = AppPreferences.getInstance(context);
			notification.defaults |= Notification.DEFAULT_LIGHTS;
			if (preferences.isNotificationVibrate()) {
				notification.defaults |= Notification.DEFAULT_VIBRATE;
			}
			if (preferences.isNotificationSound()) {
				notification.defaults |= Notification.DEFAULT_SOUND;
			}

		}

		mNotificationManager.notify(notificationId, notification);

	}


}
