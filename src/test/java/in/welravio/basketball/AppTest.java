/*
 * Robolectric tests that drive each screen as the manifest declares it: they build activities,
 * click their views, advance the main looper's fake clock and check which intent each screen
 * starts next. Shared helpers build a screen (open), take the started intent and check its target
 * and manifest entry (next), reach the content root (layout), detect the interstitial through the
 * stub's log (interstitialShown) and advance time (idle). Timed poses all go through runPose,
 * which returns the value the pose relaunches with, so those tests only compare that value. Checks
 * on the interstitial rely on the log holding no InterstitialAd entry when each test starts.
 */
package in.welravio.basketball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** The app's screens and its token service, one group each, through the classes as the manifest joins them. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    // Start, splash

    @Test
    public void launcherShowsTheNameThenOpensMainActivityAfter3500ms() {
        // Limiting the launcher intent to the app's package makes resolveActivity below answer
        // from this app's manifest only.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("in.welravio.basketball");
        // The time is read before the splash is built, so the 3000 ms mark counts from creation
        // and not from the end of setup, which itself uses clock time.
        long created = SystemClock.uptimeMillis();
        Activity splash = open(splashscreenok.class, launch);
        assertEquals(splashscreenok.class.getName(),
                splash.getPackageManager().resolveActivity(launch, 0).activityInfo.name);
        assertEquals("Basketball", ((TextView) splash.findViewById(R.id.appname)).getText().toString());
        assertNotNull(((ImageView) splash.findViewById(R.id.appsplash)).getDrawable());

        // Robolectric charges time for the animations and each drawn text, so 3.5 s is checked loosely.
        idle(created + 3000 - SystemClock.uptimeMillis());
        // At about 3 s nothing has started; one more second, about 4000 ms after creation, passes
        // the 3.5 s delay.
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(1000);
        next(splash, MainActivity.class);
        // After starting the home screen, the splash must also finish itself.
        assertTrue(splash.isFinishing());
    }

    // Home

    @Test
    public void eachPoseButtonOpensItsPoseAndTheLastOneTheFoodList() {
        Activity main = open(MainActivity.class, new Intent());
        // The first child of the home layout holds the buttons: children 0 to 14 carry values 1 to
        // 15 and child 15 is the food button.
        ViewGroup buttons = (ViewGroup) layout(main).getChildAt(0);
        for (int value = 1; value <= 15; value++) {
            Button button = (Button) buttons.getChildAt(value - 1);
            button.performClick();
            // next takes the started intent off the shadow's list, so each pass of the loop sees
            // only its own click's intent.
            Intent pose = next(main, ThirdActivity.class);
            assertEquals(String.valueOf(value), pose.getStringExtra("value"));
            // The pose screen that opens shows the name on the button.
            assertEquals(button.getText().toString(),
                    ((TextView) layout(open(ThirdActivity.class, pose)).getChildAt(0)).getText().toString());
        }
        buttons.getChildAt(15).performClick();
        next(main, FoodActivity.class);
    }

    // Timed pose

    @Test
    public void poseCountsDownPausesResumesThenOpensTheNextPose() {
        // Pose 3 relaunches with 4, so each pose leads to the one after it.
        assertEquals("4", runPose(ThirdActivity.class, "3"));
    }

    @Test
    public void afterTheSeventhPoseStartsOverAtTheFirst() {
        // Pose 7 relaunches with 1, so seven is the last pose before the sequence wraps.
        assertEquals("1", runPose(ThirdActivity.class, "7"));
    }

    @Test
    public void thirdActivity2RunsThePosesToo() {
        // ThirdActivity2 must give the same results as ThirdActivity: the next value, then the
        // wrap from 7 to 1.
        assertEquals("4", runPose(ThirdActivity2.class, "3"));
        assertEquals("1", runPose(ThirdActivity2.class, "7"));
    }

    @Test
    public void backFromARunningPoseShowsTheInterstitialAndStopsTheTimer() {
        // Each screen starts at value 1 with its timer running before Back is pressed.
        for (Class<? extends Activity> screen : List.of(ThirdActivity.class, ThirdActivity2.class)) {
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(screen, new Intent().putExtra("value", "1")).setup();
            Activity pose = controller.get();
            pose.findViewById(R.id.startButton).performClick();
            pose.onBackPressed();
            assertTrue(pose.isFinishing());
            // The lifecycle is run through to destroy, and then 31 s pass, more than a pose's 30,
            // so any countdown left running would start the next pose and fail the assertion.
            controller.pause().stop().destroy();
            idle(31000);
            assertNull("the timer went on after Back", shadowOf(pose).getNextStartedActivity());
        }
        assertTrue(interstitialShown());
    }

    /** Runs the pose's 30 s with a pause, and gives the value that the screen then relaunches with. */
    private static String runPose(Class<? extends Activity> screen, String value) {
        Activity pose = open(screen, new Intent().putExtra("value", value));
        TextView time = pose.findViewById(R.id.time);
        Button start = pose.findViewById(R.id.startButton);
        // Every pose starts at 30 seconds, shown as mm:ss.
        assertEquals("00:30", time.getText().toString());

        // A single button toggles the timer: its label reads Pause while the timer runs and Start
        // while it is paused.
        start.performClick();
        assertEquals("Pause", start.getText().toString());
        idle(5000);
        String left = time.getText().toString();
        // After 5 s the label reads 00:25 or 00:24, allowing one tick of difference in the fake
        // clock.
        assertTrue(left, left.matches("00:2[45]"));

        start.performClick();
        assertEquals("Start", start.getText().toString());
        idle(5000);
        // While paused, 5 more seconds leave the label unchanged.
        assertEquals(left, time.getText().toString());

        // Resumed, it runs out the seconds on the label, not the pose's 30.
        start.performClick();
        // Example: with 00:25 shown, 24 s pass and nothing has opened yet; the 2 s that follow
        // pass the end.
        idle((Integer.parseInt(left.substring(3)) - 1) * 1000);
        assertNull(shadowOf(pose).getNextStartedActivity());
        idle(2000);
        // A pose relaunches its own class, so the expected class is screen itself.
        String nextValue = next(pose, screen).getStringExtra("value");
        assertTrue("the pose stays under the next one", pose.isFinishing());
        return nextValue;
    }

    // Food list

    @Test
    public void eachFoodOpensItsStory() {
        Activity food = open(FoodActivity.class, new Intent());
        // The food layout's first three children are matched in order against these story strings.
        int[] stories = {R.string.banana_story, R.string.oats_story, R.string.eggs_story};
        for (int i = 0; i < stories.length; i++) {
            layout(food).getChildAt(i).performClick();
            assertEquals(food.getString(stories[i]), next(food, FoodDetailActivity.class).getStringExtra("story"));
        }
    }

    // Food detail

    @Test
    public void foodDetailShowsTheStoryAndItsButtonGoesBackToTheFoodList() {
        Activity detail = open(FoodDetailActivity.class, new Intent().putExtra("story", "Eat well."));
        assertEquals("Eat well.", ((TextView) detail.findViewById(R.id.txt)).getText().toString());
        // Opening the detail screen shows no interstitial; it appears only when the screen is
        // left.
        assertFalse(interstitialShown());

        // Child 1 of the detail layout is the button that goes back to the list.
        layout(detail).getChildAt(1).performClick();
        next(detail, FoodActivity.class);
        assertTrue(detail.isFinishing());
        assertTrue(interstitialShown());
    }

    @Test
    public void backFromFoodDetailShowsTheInterstitial() {
        Activity detail = open(FoodDetailActivity.class, new Intent().putExtra("story", "Eat well."));
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
        assertTrue(interstitialShown());
    }

    // Device token

    @Test
    public void instanceIdEventLogsTheToken() {
        // This is the Firebase token refresh action, limited to the app's package, so the resolve
        // below checks the app's own service entry.
        Intent event = new Intent("com.google.firebase.INSTANCE_ID_EVENT").setPackage("in.welravio.basketball");
        assertEquals(GettingDeviceTokenService.class.getName(), RuntimeEnvironment.getApplication()
                .getPackageManager().resolveService(event, 0).serviceInfo.name);

        // A start with this action makes the stub base class call onTokenRefresh, which must log
        // the token exactly once under the tag DEVICE TOKEN:.
        Robolectric.buildService(GettingDeviceTokenService.class, event).create().startCommand(0, 1);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("DEVICE TOKEN:");
        assertEquals(1, logs.size());
        // The stub token is a random UUID, so only that it is not empty can be checked.
        assertFalse(logs.get(0).msg.isEmpty());
    }

    private static Activity open(Class<? extends Activity> screen, Intent intent) {
        // setup runs create, start, resume and visible, so the layout is inflated and attached
        // before a test clicks anything.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen that `from` opened, which must be `expected` and known to the manifest. */
    private static Intent next(Activity from, Class<? extends Activity> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing opened", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // resolveActivity gives null for a class the manifest lacks; on a device, startActivity
        // would throw ActivityNotFoundException for such a target.
        assertNotNull("not in the manifest", from.getPackageManager().resolveActivity(next, 0));
        return next;
    }

    /** The root of the layout that the screen set as its content. */
    private static ViewGroup layout(Activity activity) {
        // android.R.id.content is the frame that setContentView fills, and its first child is the
        // root of the inflated layout.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static boolean interstitialShown() {
        // The InterstitialAd stub logs under this tag from show, so any entry means show was
        // called.
        return !ShadowLog.getLogsForTag("InterstitialAd").isEmpty();
    }

    private static void idle(long ms) {
        // Runs the main looper's tasks that fall due while its clock advances by ms.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }
}
