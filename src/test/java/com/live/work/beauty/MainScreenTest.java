/*
 * Checks the main screen: the splash delay, and the four tabs with their activities. It also
 * checks the banner and menu button layout, the menu items, the chain of dialogs on back press
 * with its two-second exit rule, and the interstitial counter. Most tests start the main screen
 * through the base class and then call its public methods directly, such as onBackPressed,
 * onMenuItemClick and showInterstitialThen. This runs each branch without touching the widgets.
 * Within one test, preferences, the static interstitial and the toast and log shadows carry state
 * from step to step.
 */
package com.live.work.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.live.work.beauty.dialogs.InstagramDialogFragment;
import com.live.work.beauty.dialogs.NewAppDialogFragment;
import com.live.work.beauty.dialogs.PartnerInstagramDialogFragment;
import com.live.work.beauty.dialogs.RateDialogFragment;
import com.live.work.beauty.fragments.SettingsActivity;
import com.yalantis.contextmenu.lib.ContextMenuDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class MainScreenTest extends AppTest {

    @Test
    public void splashOpensMainScreenAfter600ms() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Nothing starts before the delay has passed on the looper clock.
        assertNull(nextStarted());
        idleFor(600);
        Intent next = nextStarted();
        assertEquals(FragmentEnvironmentTabs.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void mainScreenShowsFourTabsBannerAndButton() {
        // The qualifiers set a 360 by 640 dp screen, so the sizes and positions below are measured
        // values.
        ActivityController<FragmentEnvironmentTabs> controller = Robolectric.buildActivity(FragmentEnvironmentTabs.class).setup().visible();
        FragmentEnvironmentTabs main = controller.get();
        idle();
        TabHost tabHost = main.findViewById(android.R.id.tabhost);
        String[] titles = {"Hairstyle", "Manicure", "Makeup", "Your style"};
        for (int i = 0; i < 4; i++) {
            TextView title = tabHost.getTabWidget().getChildTabViewAt(i).findViewById(R.id.tvTabTitle);
            assertEquals(titles[i], title.getText().toString());
            tabHost.setCurrentTab(i);
            // Each tab's activity is expected to get its one-based index as the tab extra: tab 0
            // gets 1.
            assertEquals(i + 1, currentTab(main).getIntent().getIntExtra("tab", 0));
            assertTrue(currentTab(main).isResumed());
        }
        LinearLayout llAd = main.findViewById(R.id.llAd);
        assertTrue(llAd.getChildAt(0) instanceof AdView);
        // The banner row is expected to be 50 dp high, which is 50 times the density, rounded to
        // pixels.
        assertEquals(Math.round(50 * main.getResources().getDisplayMetrics().density), llAd.getHeight());
        assertTrue(tabHost.getHeight() > 0);
        View fab = main.findViewById(R.id.fab);
        assertEquals(View.VISIBLE, fab.getVisibility());
        // The button must lie wholly above the banner row.
        assertTrue(fab.getTop() >= 0 && fab.getBottom() <= llAd.getTop());

        // The tabs follow the main screen's life: paused with it, released when it is destroyed.
        TabActivity shown = currentTab(main);
        controller.pause();
        assertFalse(shown.isResumed());
        controller.resume();
        assertTrue(shown.isResumed());
        controller.pause().stop().destroy();
        assertTrue(shown.isDestroyed());
    }

    @Test
    public void menuButtonOpensMenuAndEachItemActs() {
        FragmentEnvironmentTabs main = startMainScreen();
        main.findViewById(R.id.fab).performClick();
        idle();
        DialogFragment menu = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(ContextMenuDialogFragment.TAG);
        ViewGroup items = (ViewGroup) menu.getView();
        // Five menu items are expected; item 3 opens settings and closes the menu.
        assertEquals(5, items.getChildCount());
        items.getChildAt(3).performClick();
        idle();
        assertEquals(SettingsActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(main.getSupportFragmentManager().findFragmentByTag(ContextMenuDialogFragment.TAG));

        // The items are called directly with a null view: 1 opens the store page and clears
        // is_rate, 2 the publisher search, and 0 starts nothing.
        main.onMenuItemClick(null, 1);
        assertEquals("market://details?id=com.live.work.beauty", nextStarted().getDataString());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("is_rate", true));
        main.onMenuItemClick(null, 2);
        assertEquals("market://search?q=pub:Jane Doe", nextStarted().getDataString());
        main.onMenuItemClick(null, 0);
        assertNull(nextStarted());
        // The flag is cleared first so that item 4 is expected to finish the activity; commit
        // writes it before the call.
        main.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE).edit()
                .putBoolean("need_show_insta_dilog_shared_key", false).commit();
        main.onMenuItemClick(null, 4);
        assertTrue(main.isFinishing());
    }

    private static void backShows(FragmentEnvironmentTabs main, Class<?> dialog) {
        // Each back press is expected to show a platform dialog, and dismissing it makes way for
        // the next one in the chain.
        main.onBackPressed();
        idle();
        assertTrue(dialog.isInstance(shownDialog(main)));
        shownDialog(main).dismiss();
    }

    @Test
    public void backWorksThroughTheDialogsThenExitsOnSecondPress() {
        FragmentEnvironmentTabs main = startMainScreen();
        // In the default locale the chain is expected to start with InstagramDialogFragment, then
        // RateDialogFragment.
        backShows(main, InstagramDialogFragment.class);
        backShows(main, RateDialogFragment.class);

        // With is_rate false no dialog is left, so back falls through to the toast, and a second
        // press exits.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putBoolean("is_rate", false).commit();
        main.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    @Config(qualifiers = "uk")
    public void dialogOrderFollowsLanguageFlagsAndTwoSecondRule() {
        // Under uk, PartnerInstagramDialogFragment is expected first and again on each press until
        // its flag is cleared.
        FragmentEnvironmentTabs main = startMainScreen();
        SharedPreferences common = main.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE);
        backShows(main, PartnerInstagramDialogFragment.class);
        backShows(main, PartnerInstagramDialogFragment.class);
        common.edit().putBoolean("need_show_sale_insta_dilog_shared_key", false).commit();
        backShows(main, InstagramDialogFragment.class);
        backShows(main, NewAppDialogFragment.class);
        // Once the advertised app's package is installed, NewAppDialogFragment is expected to be
        // skipped, leaving RateDialogFragment.
        shadowOf(main.getPackageManager()).installPackage(packageInfo("com.life.work.housewife"));
        backShows(main, RateDialogFragment.class);

        PreferenceManager.getDefaultSharedPreferences(main).edit().putBoolean("is_rate", false).commit();
        main.onBackPressed();
        // The first press was more than two seconds ago: the toast again, no exit.
        ReflectionHelpers.setStaticField(FragmentEnvironmentTabs.class, "lastBackPressTime",
                System.currentTimeMillis() - 2001);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // This press follows the previous one within the window, so it exits.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * Counts onFinished calls; JUnit's new instance per test starts it at 0.
     */
    private int finished;
    private final FragmentEnvironmentTabs.ActionCallback callback = new FragmentEnvironmentTabs.ActionCallback() {
        @Override
        public void onFinished() {
            finished++;
        }
    };

    @Test
    public void everySixthCallShowsTheInterstitialThenGoesOn() {
        FragmentEnvironmentTabs main = startMainScreen();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(main);
        // Five calls only raise showLevel to 5 and show nothing, yet each still calls onFinished.
        for (int i = 0; i < 5; i++) {
            main.showInterstitialThen(callback);
        }
        assertEquals(5, prefs.getInt("showLevel", 0));
        assertEquals(0, ShadowLog.getLogsForTag("Ads").stream().filter(l -> l.msg.contains("shown")).count());
        // The sixth call shows the ad and removes showLevel, so the count starts over.
        main.showInterstitialThen(callback);
        assertEquals(1, ShadowLog.getLogsForTag("Ads").stream().filter(l -> l.msg.contains("shown")).count());
        assertFalse(prefs.contains("showLevel"));
        // onFinished is expected on all six calls, whether or not an ad was shown.
        assertEquals(6, finished);
    }

    @Test
    public void interstitialWaitsUntilAnAdIsLoaded() {
        FragmentEnvironmentTabs main = startMainScreen();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(main);
        // Starting at 5 makes the next call the sixth.
        prefs.edit().putInt("showLevel", 5).commit();
        // A fresh, unloaded ad replaces the static one, so the sixth call cannot show it:
        // showLevel goes to 6 instead of being removed.
        FragmentEnvironmentTabs.interstitialAd = new InterstitialAd(main);
        main.showInterstitialThen(callback);
        assertEquals(6, prefs.getInt("showLevel", 0));
        // Loads the static ad, so the next call, at level 6, shows it and removes showLevel.
        FragmentEnvironmentTabs.loadInterstitialAd();
        main.showInterstitialThen(callback);
        assertFalse(prefs.contains("showLevel"));
        assertTrue(FragmentEnvironmentTabs.interstitialAd.isLoaded());
        // Both calls are expected to run onFinished, whether or not an ad was loaded.
        assertEquals(2, finished);
    }
}
