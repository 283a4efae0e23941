/*
 * Drives the settings screen and LanguageHelper to check that the chosen language is saved under
 * "Language" in the "CommonPrefs" preferences. The choice becomes the default locale and makes a
 * paused main screen rebuild when it resumes. The stored value is read straight from the
 * preferences. Ukrainian with nothing saved is turned into a saved Russian choice.
 */
package com.live.work.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RadioButton;
import android.widget.TextView;

import com.live.work.beauty.fragments.SettingsActivity;
import com.live.work.beauty.guides.LanguageHelper;
import com.live.work.beauty.util.AppHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Locale;

public class SettingsTest extends AppTest {

    /**
     * Gives "" when nothing was saved, so an empty result means no language has been stored yet.
     */
    private static String stored(Context context) {
        return context.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE).getString("Language", "");
    }

    @Test
    public void languageButtonStoresAppliesAndRecreatesTheMainScreen() {
        // The main screen is paused before settings opens, as when the user leaves it. The rebuild
        // is only expected once it resumes.
        ActivityController<FragmentEnvironmentTabs> mainController = Robolectric.buildActivity(FragmentEnvironmentTabs.class).setup();
        FragmentEnvironmentTabs main = mainController.get();
        mainController.pause();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("Version 1.0", ((TextView) settings.findViewById(R.id.tv_virsion)).getText().toString());
        assertTrue(((RadioButton) settings.findViewById(R.id.button_own)).isChecked());

        ((RadioButton) settings.findViewById(R.id.button_two)).performClick();
        assertEquals("ru", stored(settings));
        assertEquals("ru", Locale.getDefault().getLanguage());
        assertTrue(AppHelper.enabled);

        // After the resume and idle, the flag is cleared and FragmentEnvironmentTabs.instance
        // points to a different object, so the main screen was recreated rather than reused.
        mainController.resume();
        idle();
        assertFalse(AppHelper.enabled);
        assertNotSame(main, FragmentEnvironmentTabs.instance);
    }

    @Test
    public void storedLanguageWinsAndUkrainianDefaultsToRussian() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).create().get();
        // With nothing saved and an English default, applying keeps English and writes nothing, so
        // the preference stays "".
        LanguageHelper.applyStoredLanguage(activity);
        assertEquals("", stored(activity));
        assertEquals("en", Locale.getDefault().getLanguage());

        // A Ukrainian default with nothing saved is mapped to Russian. The choice is saved and
        // also pushed into the activity's resource configuration.
        Locale.setDefault(new Locale("uk"));
        LanguageHelper.applyStoredLanguage(activity);
        assertEquals("ru", stored(activity));
        assertEquals("ru", activity.getResources().getConfiguration().locale.getLanguage());

        // An explicit save overrides the default. A newly opened settings screen checks the third
        // button for Polish.
        LanguageHelper.saveLanguage(activity, "pl");
        LanguageHelper.applyStoredLanguage(activity);
        assertEquals("pl", Locale.getDefault().getLanguage());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(((RadioButton) settings.findViewById(R.id.button_three)).isChecked());
        assertEquals("pl", stored(settings));
    }
}
