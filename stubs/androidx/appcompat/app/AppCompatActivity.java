// Stand-in for androidx.appcompat's AppCompatActivity: its AAR does not link with Debian's aapt,
// and the app uses only the members of android.app.Activity.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
