/*
 * Gives the app's Robolectric tests one base. It resets the app's static state before each test,
 * and afterwards it tears down the image loader and restores the default locale. Its helpers drive
 * the main looper, start the main screen, reach the shown tab's activity and find what the app
 * started or showed. Subclasses start the main screen first and call idle after each action, so
 * posted work has run before they assert.
 */
package com.live.work.beauty;

import static org.robolectric.Shadows.shadowOf;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TabHost;

import com.live.work.beauty.util.AppHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Locale;

/** Shared start-up for the app's tests: the main screen as the launcher opens it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * JUnit builds a new instance for each test, so this captures the locale before the test
     * changes it, for tearDownApp to restore.
     */
    private final Locale locale = Locale.getDefault();

    /** The app keeps these in static fields, which outlive a test. */
    @Before
    public void resetAppState() {
        AppHelper.enabled = false;
        FragmentEnvironmentTabs.isActive = false;
        // lastBackPressTime is private, so it is set by reflection; 0 starts each test with no
        // back press on record.
        ReflectionHelpers.setStaticField(FragmentEnvironmentTabs.class, "lastBackPressTime", 0L);
    }

    @After
    public void tearDownApp() {
        // The loader is a process-wide singleton that ignores init once configured. Without
        // destroy, the next test would keep this test's configuration.
        ImageLoader.getInstance().destroy();
        Locale.setDefault(locale);
    }

    protected static void idle() {
        // Runs the tasks due now on the paused main looper; delayed ones stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        // Advances the looper clock by millis and runs what comes due, as needed for the 600 ms
        // splash delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static FragmentEnvironmentTabs startMainScreen() {
        // setup drives create, start, postCreate, resume and visible in turn.
        FragmentEnvironmentTabs main = Robolectric.buildActivity(FragmentEnvironmentTabs.class).setup().get();
        idle();
        return main;
    }

    /** The activity that the main screen's TabHost started for the shown tab. */
    protected static TabActivity currentTab(FragmentEnvironmentTabs main) {
        TabHost tabHost = main.findViewById(android.R.id.tabhost);
        // TabHost keeps its LocalActivityManager in a private field, so it is read by reflection;
        // the tab's activity is looked up by the current tab tag.
        LocalActivityManager manager = ReflectionHelpers.getField(tabHost, "mLocalActivityManager");
        return (TabActivity) manager.getActivity(tabHost.getCurrentTabTag());
    }

    /** Universal Image Loader loads on its own threads and shows the picture on the main one. */
    protected static Bitmap waitForImage(ImageView view) throws InterruptedException {
        // Polls up to 500 times with 10 ms sleeps, about 5 s in all. The sleep lets the loader
        // threads decode, and idle runs the display posted to the main thread. If no bitmap
        // arrives by then, the cast below fails.
        for (int i = 0; i < 500 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(10);
            idle();
        }
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    protected static PackageInfo packageInfo(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        return info;
    }

    protected static android.app.DialogFragment shownDialog(FragmentEnvironmentTabs main) {
        // Finds a platform DialogFragment, not the support one, through the activity's platform
        // fragment manager.
        return (android.app.DialogFragment) main.getFragmentManager().findFragmentByTag("");
    }

    protected static Intent nextStarted() {
        // Pops the next intent recorded by the application shadow, or null when none was started.
        // Each call consumes one.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
