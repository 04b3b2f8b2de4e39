// Stand-in for the Android support library's ActivityCompat: hands on to the framework Activity.
package android.support.v4.app;

public class ActivityCompat {
    public static void requestPermissions(android.app.Activity activity, java.lang.String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
