/*
 * Drives the app's activities under Robolectric with the Appodeal stub, checking the launch
 * screen, the menu's buttons and screens, and the ad calls the menu makes. Ad behaviour is read
 * back from the messages the stub logs under its tag, collected by appodealLog. cacheCalls counts
 * the rewarded-video cache calls in that log. Before each test, binding to the advertising-ID
 * service is made to fail.
 */
package mobi.telrador.angry.birds.evolution.sp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Index i here matches the i-th button id and the i-th layout in the tests below.
     */
    private static final List<Class<? extends Activity>> SCREENS =
            Arrays.asList(Ae1.class, Ae2.class, Ae3.class, Ae4.class, Ae5.class);
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void withoutPlayServices() {
        shadowOf(app).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
    }

    /** The README's start command. */
    @Test
    public void launchShowsLoadingThenOpensTheMenu() throws Exception {
        // Finds the launcher activity from the manifest and builds it with that same intent, as a
        // real start would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity loading = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        assertLayout(R.layout.activity_loading, loading);
        assertTrue(appodealLog().contains("initialize 128"));
        assertNull(shadowOf(loading).getNextStartedActivity());
        // Waits in real time, not looper time, so the menu must be started within about 5.5 s;
        // idle then runs anything posted to the main looper meanwhile.
        Thread.sleep(5500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(),
                shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
        assertTrue(loading.isFinishing());
        System.out.println("Loading opened MainActivity after 5 s");
    }

    @Test
    public void eachMenuButtonOpensItsScreen() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.button, R.id.button2, R.id.button3, R.id.button4, R.id.button5};
        for (int i = 0; i < buttons.length; i++) {
            // getNextStartedActivity consumes each started intent, so the check for button i
            // cannot see an earlier button's intent.
            menu.findViewById(buttons[i]).performClick();
            assertEquals(SCREENS.get(i).getName(),
                    shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void eachScreenShowsItsOwnLayout() {
        int[] layouts = {R.layout.activity_ae1, R.layout.activity_ae2, R.layout.activity_ae3,
                R.layout.activity_ae4, R.layout.activity_ae5};
        for (int i = 0; i < layouts.length; i++) {
            assertLayout(layouts[i], Robolectric.buildActivity(SCREENS.get(i)).setup().get());
        }
    }

    @Test
    public void rewardedVideoThatFailsToLoadFallsBackToTypeOne() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the stub's posted tasks: the 128 cache reports a failed load, and initialize 1
        // marks the interstitial loaded, so show 1 is logged as shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(appodealLog().containsAll(Arrays.asList("initialize 1", "show 1 shown")));
    }

    @Test
    public void adSetupRunsOnEveryOtherResume() {
        ActivityController<MainActivity> menu = Robolectric.buildActivity(MainActivity.class).setup();
        // The counts go 2 after setup, still 2 after the second resume and 3 after the third, so
        // the second resume skips the cache call.
        assertEquals(2, cacheCalls()); // onCreate and the first resume
        menu.pause().resume();
        assertEquals(2, cacheCalls());
        menu.pause().resume();
        assertEquals(3, cacheCalls());
    }

    private static void assertLayout(int layout, Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The first child of content is the root view inflated by setContentView, and Robolectric
        // records which layout resource it came from.
        assertEquals(layout, content.getChildAt(0).getSourceLayoutResId());
    }

    private static long cacheCalls() {
        return appodealLog().stream().filter("cache 128"::equals).count();
    }

    private static List<String> appodealLog() {
        // Keeps only the messages logged under the stub's tag, in the order they were logged.
        return ShadowLog.getLogsForTag("Appodeal").stream().map(log -> log.msg).collect(Collectors.toList());
    }
}
