/*
 * Runs a portrait settings screen that sets fonts on its titles, shows the app version and offers
 * three language radio buttons. Checking a button calls LanguageHelper.changeLanguage, which
 * stores the language and recreates the activity when it differs from the stored one. onResume
 * reapplies the stored language each time the screen comes to the front.
 */
package com.live.work.beauty.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.live.work.beauty.R;
import com.live.work.beauty.guides.FontLoader;
import com.live.work.beauty.guides.LanguageHelper;
import com.live.work.beauty.util.AppHelper;

import java.util.Locale;

public class SettingsActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.fragment_settings);

        ((TextView) findViewById(R.id.title_1)).setTypeface(FontLoader.getTypeface(this, FontLoader.FontType.robotoBold));
        ((TextView) findViewById(R.id.title_2)).setTypeface(FontLoader.getTypeface(this, FontLoader.FontType.robotoBold));
        ((TextView) findViewById(R.id.subtitle_version)).setTypeface(FontLoader.getTypeface(this, FontLoader.FontType.robotoMedium));
        ((TextView) findViewById(R.id.tv_virsion)).setTypeface(FontLoader.getTypeface(this, FontLoader.FontType.robotoRegular));

        final RadioButton englishButton = (RadioButton) findViewById(R.id.button_own);
        final RadioButton russianButton = (RadioButton) findViewById(R.id.button_two);
        final RadioButton polishButton = (RadioButton) findViewById(R.id.button_three);
        englishButton.setTypeface(FontLoader.getTypeface(this, FontLoader.FontType.robotoRegular));
        russianButton.setTypeface(FontLoader.getTypeface(this, FontLoader.FontType.robotoRegular));

        // The listeners are attached before the current language is checked below, so that initial
        // setChecked call also fires them.
        englishButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    LanguageHelper.changeLanguage(SettingsActivity.this, "en");
                    AppHelper.enabled = true;
                }
            }
        });
        russianButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    LanguageHelper.changeLanguage(SettingsActivity.this, "ru");
                    AppHelper.enabled = true;
                }
            }
        });
        polishButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    LanguageHelper.changeLanguage(SettingsActivity.this, "pl");
                    AppHelper.enabled = true;
                }
            }
        });

        ((TextView) findViewById(R.id.tv_virsion)).setText(getString(R.string.version) + AppHelper.getVersionName(this));

        // отмечаем кнопку текущего языка
        SharedPreferences sp = getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE);
        // Each test also accepts the system language, and Polish is tested first, so a system
        // language of pl selects Polish even when ru is stored.
        String lang = sp.getString("Language", "");
        if (lang.equals("pl") || Locale.getDefault().getLanguage().equals("pl")) {
            polishButton.setChecked(true);
        } else if (lang.equals("ru") || Locale.getDefault().getLanguage().equals("ru")) {
            russianButton.setChecked(true);
        } else {
            // Example: with nothing stored and a system language of en, English is checked.
            // changeLanguage sees the empty value differ from en, saves en and recreates. On the
            // next onCreate en matches and no recreate happens.
            englishButton.setChecked(true);
        }
    }

    @Override
    protected void onResume() {
        // onResume also runs after onCreate on first show, so the stored locale is set again each
        // time the screen returns to the front.
        super.onResume();
        /* Забиваем свой язык приложения вместо системного */
        LanguageHelper.applyStoredLanguage(this);
    }

}
