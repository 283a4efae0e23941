/*
 * Base for the app's fragment activities. onCreate applies the stored language and clears the
 * window background before the superclass call. It then inflates the layout the subclass names in
 * getLayoutId and loads the default preferences into prefs, and only after that calls setup, so
 * both are ready inside setup. Pausing and resuming pauses and resumes the shared ad manager, and
 * resuming also shows a banner when the layout has an llAd view. Start and stop are reported to
 * Google Analytics.
 */
package com.live.work.beauty;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.widget.LinearLayout;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.live.work.beauty.guides.LanguageHelper;
import com.live.work.beauty.guides.Logger;

public abstract class BaseActivity extends FragmentActivity {

	/**
	 * Static, so it is shared by every subclass; this class only ever clears it, in onStop.
	 */
	public static boolean isActive = false;
	SharedPreferences prefs;

	abstract int getLayoutId();

	protected abstract void setup(Bundle savedInstanceState);

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		LanguageHelper.applyStoredLanguage(this);

		getWindow().setBackgroundDrawable(null);

		super.onCreate(savedInstanceState);
		setContentView(getLayoutId());
		prefs = PreferenceManager.getDefaultSharedPreferences(this);

		setup(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		App.getAdManager().pause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		App.getAdManager().resume();
		LinearLayout llAd = (LinearLayout) findViewById(R.id.llAd);
		// Layouts without an llAd view get no banner, so a subclass opts in just by including that
		// view.
		if (llAd != null) {
			Logger.logError("llAd != null");
			App.getAdManager().showBanner(llAd);
		}
	}

	@Override
	protected void onStart() {
		GoogleAnalytics.getInstance(this).reportActivityStart(this);

		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		isActive = false;
		GoogleAnalytics.getInstance(this).reportActivityStop(this);

	}

}
