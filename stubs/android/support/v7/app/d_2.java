// Stand-in for the Android support library's AppCompatActivity (obfuscated as android.support.v7.app.d):
// the framework Activity.
package android.support.v7.app;

public class d_2 extends android.app.Activity {
}
