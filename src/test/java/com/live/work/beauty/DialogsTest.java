/*
 * Shows each of the four dialogs over a main screen and taps their buttons. It checks which intent
 * starts, which preference flag is cleared and when the activity finishes. The show helper starts
 * the main screen once per test and reuses it, so intents and preference writes build up across
 * the taps of a test. For that reason nextStarted is read right after each tap.
 */
package com.live.work.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.live.work.beauty.dialogs.InstagramDialogFragment;
import com.live.work.beauty.dialogs.NewAppDialogFragment;
import com.live.work.beauty.dialogs.PartnerInstagramDialogFragment;
import com.live.work.beauty.dialogs.RateDialogFragment;

import org.junit.Test;

public class DialogsTest extends AppTest {

    private FragmentEnvironmentTabs main;

    /**
     * Starts the main screen lazily on the first call; later dialogs in the same test go onto the
     * same activity.
     */
    private View show(DialogFragment dialog) {
        if (main == null) {
            main = startMainScreen();
        }
        dialog.show(main.getFragmentManager(), "");
        idle();
        // getView is read after idle, once the show transaction has run and the view exists.
        return dialog.getView();
    }

    private void tap(View dialogView, int id) {
        dialogView.findViewById(id).performClick();
        // idle lets the click's posted work, such as dismissing or starting activities, run before
        // the caller asserts.
        idle();
    }

    @Test
    public void instagramGoOpensTheAppOrThePageAndExitCloses() {
        tap(show(new InstagramDialogFragment()), R.id.tvGo);
        // Without the app package installed, Go is expected to open the web page.
        assertEquals("https://www.instagram.com/sample_salon_page/", nextStarted().getDataString());

        // Once the package manager knows the package, Go is expected to target that app, with its
        // own link form.
        shadowOf(main.getPackageManager()).installPackage(packageInfo("com.instagram.android"));
        tap(show(new InstagramDialogFragment()), R.id.tvGo);
        Intent app = nextStarted();
        assertEquals("com.instagram.android", app.getPackage());
        assertEquals("http://instagram.com/_u/sample_salon_page", app.getDataString());

        tap(show(new InstagramDialogFragment()), R.id.tvExit);
        // Exit is expected to finish the host activity, not just close the dialog.
        assertTrue(main.isFinishing());
    }

    @Test
    public void partnerInstagramGoClearsItsFlag() {
        View view = show(new PartnerInstagramDialogFragment());
        assertEquals(View.GONE, view.findViewById(R.id.image).getVisibility());
        tap(view, R.id.tvGo);
        assertEquals("https://www.instagram.com/sample_lingerie_shop", nextStarted().getDataString());
        SharedPreferences common = main.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE);
        // getBoolean defaults to true here, so the assertion passes only if the key was written as
        // false.
        assertFalse(common.getBoolean("need_show_sale_insta_dilog_shared_key", true));
    }

    @Test
    public void newAppInstallOpensStoreAndClearsFlagAndExitCloses() {
        tap(show(new NewAppDialogFragment()), R.id.tvrating);
        assertEquals("market://details?id=com.life.work.housewife", nextStarted().getDataString());
        // The app_housewife flag lives in the default preferences, not in CommonPrefs.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("app_housewife", true));
        tap(show(new NewAppDialogFragment()), R.id.tvExit);
        assertTrue(main.isFinishing());
    }

    @Test
    public void rateOpensStoreAndClearsFlagNoOnlyClosesExitCloses() {
        tap(show(new RateDialogFragment()), R.id.tvrating);
        assertEquals("market://details?id=com.live.work.beauty", nextStarted().getDataString());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("is_rate", true));

        // Kept in a variable so that isAdded can show that No dismissed it.
        RateDialogFragment rate = new RateDialogFragment();
        tap(show(rate), R.id.tvNo);
        assertFalse(rate.isAdded());
        // No must start nothing and leave the activity running.
        assertNull(nextStarted());
        assertFalse(main.isFinishing());
        tap(show(new RateDialogFragment()), R.id.tvExit);
        assertTrue(main.isFinishing());
    }
}
