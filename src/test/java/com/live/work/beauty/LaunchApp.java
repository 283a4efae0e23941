/*
 * Runs the app from the splash screen to the main screen and prints the tab titles and the first
 * tab's lessons, asserting nothing. It builds the main screen from the intent the splash screen
 * starts after 600 ms of looper time, so the main screen gets the intent of the launcher flow.
 */
package com.live.work.beauty;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app as the launcher does and prints what the main screen shows (README):
 * mvn -B -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @After
    public void tearDown() {
        // LaunchApp does not extend AppTest, so it destroys the loader singleton itself.
        ImageLoader.getInstance().destroy();
    }

    @Test
    public void launch() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The splash screen starts the next activity only after 600 ms, which idle alone would
        // never reach.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent next = shadowOf(start).getNextStartedActivity();
        FragmentEnvironmentTabs main = Robolectric.buildActivity(FragmentEnvironmentTabs.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        TabHost tabHost = main.findViewById(android.R.id.tabhost);
        TabWidget tabs = tabHost.getTabWidget();
        System.out.println("Main screen tabs:");
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView title = tabs.getChildTabViewAt(i).findViewById(R.id.tvTabTitle);
            System.out.println("  " + title.getText() + (i == tabHost.getCurrentTab() ? "  (shown)" : ""));
        }
        System.out.println("Lessons of the first tab:");
        // getCurrentView is the shown tab's content, here the first tab.
        ListView lessons = tabHost.getCurrentView().findViewById(R.id.lv);
        ListAdapter adapter = lessons.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, lessons);
            TextView number = row.findViewById(R.id.textLesson);
            TextView title = row.findViewById(R.id.textHint);
            // Rows whose lesson number is hidden are printed as NEW.
            String label = number.getVisibility() == View.VISIBLE ? number.getText().toString() : "NEW";
            System.out.println("  " + label + ": " + title.getText());
        }
    }
}
