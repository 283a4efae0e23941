/*
 * Stores the chosen app language in the CommonPrefs preferences under Language and pushes it into
 * the default locale and the activity's resources. setLocale both saves and applies, so every path
 * here that changes the language also persists it.
 */
package com.live.work.beauty.guides;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

public class LanguageHelper {

    public static void applyStoredLanguage(Activity activity) {
        SharedPreferences sp = activity.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE);
        String lang = sp.getString("Language", "");
        // With nothing stored and a system language of uk, ru is used and, through setLocale,
        // saved. An empty value leaves the locale untouched.
        if (lang.isEmpty()) {
            if (Locale.getDefault().getLanguage().equals("uk")) {
                lang = "ru";//если язык по умолчанию - украинский то сделаем русский
            }
        }
        setLocale(activity, lang);
    }

    public static void changeLanguage(Activity activity, String language) {
        SharedPreferences sp = activity.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE);
        String lang = sp.getString("Language", "");
        if (!lang.equals(language)) {
            LanguageHelper.setLocale(activity, language);
            // Recreating reloads the screen with resources in the new language. When the language
            // is already stored nothing happens, so a listener fired by setChecked does not
            // recreate the activity again.
            activity.recreate();
        }
    }

    public static void setLocale(Activity activity, String lang) {
        if (!lang.equalsIgnoreCase("")) {
            Locale locale = new Locale(lang);
            LanguageHelper.saveLanguage(activity, lang);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            activity.getBaseContext().getResources()
                    .updateConfiguration(config, null);
        }
    }

    public static void saveLanguage(Activity activity, String language) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE).edit();
        editor.putString("Language", language);
        editor.commit();
    }
}
