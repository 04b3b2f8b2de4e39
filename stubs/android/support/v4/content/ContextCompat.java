// Stand-in for the Android support library's ContextCompat: hands on to the framework Context.
package android.support.v4.content;

public class ContextCompat {
    public static int checkSelfPermission(android.content.Context context, java.lang.String permission) {
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }

    public static int getColor(android.content.Context context, int id) {
        return context.getColor(id);
    }
}
