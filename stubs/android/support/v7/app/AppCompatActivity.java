// Stand-in for the Android support library's AppCompatActivity: the framework Activity.
package android.support.v7.app;

public class AppCompatActivity extends android.app.Activity {
}
