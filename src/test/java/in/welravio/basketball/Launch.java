/*
 * Runs the launch path and prints the screen shown after the splash. It resolves the launcher
 * activity from the manifest, advances 3.5 s of main-looper time so the splash starts its
 * successor, then builds that successor from the started intent and prints its class name and the
 * text of every TextView in its window. It asserts nothing; the printed output is its only result.
 */
package in.welravio.basketball;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The start: opens the manifest's launcher activity, lets 3.5 s pass and prints the screen then shown. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        Activity splash = open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("in.welravio.basketball"));
        // The 3500 ms matches the splash delay; if nothing has started by then, the next line gets
        // null and open fails.
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
        Activity shown = open(shadowOf(splash).getNextStartedActivity());
        System.out.println("Screen: " + shown.getClass().getSimpleName());
        print(shown.getWindow().getDecorView());
    }

    /** Opens the activity that the manifest gives for the intent. */
    private static Activity open(Intent intent) throws Exception {
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name;
        // The class is loaded by the resolved name, so a manifest entry whose class is not an
        // Activity fails here with ClassCastException.
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
    }

    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // The walk is depth-first and a parent's text prints before its children's; for views that
        // are not groups the loop condition is false at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
