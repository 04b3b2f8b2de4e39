package best.cricket.game.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import best.cricket.game.AndroidLauncher;
import best.cricket.game.R;
import best.cricket.game.core.ResultCallback;
import best.cricket.game.data.GameState;
import best.cricket.game.network.GameApi;
import best.cricket.game.utils.AppPreferences;

import com.badlogic.gdx.Gdx;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Calendar;
import java.util.Map;

/**
 * Receives messages and tokens from Firebase Cloud Messaging. It turns each message into a text or
 * image notification and refreshes the wallet while the game is running.
 */
public class MyAndroidFirebaseMsgService extends FirebaseMessagingService {

    private static final String TAG = "MyAndroidFCMService";

    /**
     * The token is only logged here and is not sent anywhere from this method.
     */
    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);
    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        try {
            // Keys read from the data payload are imageUrl, message, sound and screenName.
            Map<String, String> data = remoteMessage.getData();

            String imageUri = data.get("imageUrl");
            String notificationMessage = data.get("message");

            String soundFlag = data.get("sound");
            String screenName = data.get("screenName");

            // With no "message" key, the text comes from remoteMessage.getNotification().getBody().
            // That notification
            // always requests sound and opens the HOME screen.
            if (notificationMessage == null) {
                soundFlag = "true";
                notificationMessage = remoteMessage.getNotification().getBody();
                screenName = "HOME";
                showTextNotification(notificationMessage, soundFlag, screenName);
            }else if (imageUri == null || imageUri.matches("")) {
                showTextNotification(notificationMessage, soundFlag, screenName);
            } else {
                showImageNotification(notificationMessage, imageUri, soundFlag, screenName);

            }
            // Gdx.app is set only while the libGDX application exists, so the wallet is refreshed
            // only when the game is running.
            if (Gdx.app != null){
                refreshGameData();
            }
        } catch (Exception localException) {
            Log.e(TAG, "Message not shown", localException);
        }
    }

    /**
     * Builds a big-text notification. Tapping it opens the launcher on screenName, or the store
     * page when screenName is RATE_US.
     */
    private void showTextNotification(String notificationMessage, String soundFlag, String screenName) {

        Intent notificationIntent = new Intent(this, AndroidLauncher.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        notificationIntent.putExtra("screenName", screenName);

        // RATE_US replaces the launcher intent with a market link, so the screenName extra is not
        // delivered.
        if (screenName != null && screenName.matches("RATE_US")) {
            try {
                String url = "market://details?id=" + getPackageName();
                notificationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } catch (Exception e) {

            }
        }

        // Each notification gets its own request code, so it keeps its own intent. FLAG_ONE_SHOT
        // lets the PendingIntent fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                notificationIntent, PendingIntent.FLAG_ONE_SHOT);

        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel("CHANNEL_ONE", "Channel_NAME", NotificationManager.IMPORTANCE_HIGH);

            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.setShowBadge(true);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            mNotificationManager.createNotificationChannel(mChannel);

        }

        int smallDrawable;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            smallDrawable = R.drawable.notification_icon;
        } else {
            smallDrawable = R.drawable.ic_launcher;
        }

        // The sound is addressed by a fixed number in this android.resource URI rather than by an
        // R field.
        Uri sound = Uri.parse("android.resource://best.cricket.game/2131492864");
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "CHANNEL_ONE");
        // The flags assigned after build() replace what setAutoCancel sets here, so the
        // notification still auto-cancels.
        mBuilder.setSmallIcon(smallDrawable).setColor(ContextCompat.getColor(this, R.color.dark_red_color))
                .setContentTitle("Dream Cricket")
                .setStyle(new NotificationCompat.BigTextStyle(mBuilder)
                        .bigText(notificationMessage))
                .setContentText(notificationMessage)
                .setAutoCancel(false)
                .setPriority(Notification.PRIORITY_MAX)
                .setContentIntent(pendingIntent);

        Notification notification = mBuilder.build();
        notification.flags = Notification.FLAG_AUTO_CANCEL;

        Calendar cTime = Calendar.getInstance();
        int hourNow = cTime.get(Calendar.HOUR_OF_DAY);
        // The notification id is the time in milliseconds, so each message keeps its own
        // notification.
        int timeInMillis = (int) cTime.getTimeInMillis();


        // No sound, vibration or lights from 23:00 until 08:00
        if ((hourNow >= 0 && hourNow < 8) || hourNow == 23) {
            // Quiet hours can only turn the payload's sound flag off; they never turn it on.
            soundFlag = "false";
        }

        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        // The flag must equal "true". "True", "1" or no sound key give a silent notification.
        if ("true".equals(soundFlag)) {
            AppPreferences preferences = AppPreferences.getInstance(this);
            notification.defaults |= Notification.DEFAULT_LIGHTS;
            if (preferences.isNotificationVibrate()) {
                notification.defaults |= Notification.DEFAULT_VIBRATE;
            }
            if (preferences.isNotificationSound()) {
                notification.sound = sound;
            }

        }
        mNotificationManager.notify(timeInMillis, notification);
    }

    /**
     * Downloads the image on the calling thread before building anything. If the URL is malformed
     * or the read fails, no notification is posted.
     */
    private void showImageNotification(String msg, String imageUri, String soundFlag, String screenName) {

        Bitmap bitMap = null;
        try {
            // decodeStream returns null for data it cannot decode. The large icon is then null.
            InputStream imageStream = (InputStream) new URL(imageUri).getContent();
            bitMap = BitmapFactory.decodeStream(imageStream);
            imageStream.close();
            Intent notificationIntent;
            notificationIntent = new Intent(this, AndroidLauncher.class);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            notificationIntent.putExtra("screenName", screenName);
            if (screenName != null && screenName.matches("RATE_US")) {
                try {
                    String url = "market://details?id=" + getPackageName();
                    notificationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } catch (Exception e) {

                }
            }

            PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                    notificationIntent, PendingIntent.FLAG_ONE_SHOT);
            Uri sound = Uri.parse("android.resource://best.cricket.game/2131492864");
            NotificationManager mNotificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel mChannel = new NotificationChannel("CHANNEL_ONE", "Channel_NAME", NotificationManager.IMPORTANCE_HIGH);

                mChannel.enableLights(true);
                mChannel.setLightColor(Color.RED);
                mChannel.setShowBadge(true);
                mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

                mNotificationManager.createNotificationChannel(mChannel);

            }

            int smallDrawable;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                smallDrawable = R.drawable.notification_icon;
            } else {
                smallDrawable = R.drawable.ic_launcher;
            }
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(this, "CHANNEL_ONE");
            // Unlike the text layout, no accent colour is set here.
            mBuilder.setSmallIcon(smallDrawable).setContentTitle("Dream Cricket")
                    .setLargeIcon(bitMap)
                    .setStyle(new NotificationCompat.BigTextStyle(mBuilder)
                            .bigText(msg))
                    .setContentText(msg)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent);

            Notification notification = mBuilder.build();
            notification.flags = Notification.FLAG_AUTO_CANCEL;

            Calendar cTime = Calendar.getInstance();
            int hourNow = cTime.get(Calendar.HOUR_OF_DAY);
            // This is the same time-based id as the text layout.
            int timeInMillis = (int) cTime.getTimeInMillis();

            // No sound, vibration or lights from 23:00 until 08:00
            if ((hourNow >= 0 && hourNow < 8) || hourNow == 23) {
                soundFlag = "false";
            }


            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            if ("true".equals(soundFlag)) {
                AppPreferences preferences = AppPreferences.getInstance(this);
                notification.defaults |= Notification.DEFAULT_LIGHTS;
                if (preferences.isNotificationVibrate()) {
                    notification.defaults |= Notification.DEFAULT_VIBRATE;
                }
                if (preferences.isNotificationSound()) {
                    notification.sound = sound;
                }

            }

            mNotificationManager.notify(timeInMillis, notification);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the wallet only when paymentBalance exists. Only onSuccess acts; errors are
     * ignored.
     */
    private void refreshGameData() {
        // Refresh player money
        if (GameState.homeScreen != null) {
            GameApi gameApi = new GameApi(GameState.homeScreen.game);
            gameApi.fetchUserProfile(false, new ResultCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    GameState.homeScreen.rebuildTopBar();
                }

                @Override
                public void onFailure(String data) {

                }

                @Override
                public void onError(String data) {

                }
            });

        }
    }

}
