/*
 * Holds process-wide static helpers: the current FragmentActivity, a lazily opened "_beauty"
 * preferences file, a cached version name and a generated, persisted device id. showFragment swaps
 * a new BaseFragment into R.id.content_frame and reports the screen to the App analytics tracker.
 * It can first empty the back stack via clearBackStack, which uses the static activity field
 * rather than the activity passed in, so that field must be assigned first.
 */
package com.live.work.beauty.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.live.work.beauty.App;
import com.live.work.beauty.R;
import com.live.work.beauty.fragments.BaseFragment;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AppHelper {
	
	public enum TransitionType {
		off,
		master,
		slide
	}
	
	public static FragmentActivity activity;
	
	private static Map<String, Object> values = new HashMap<>();

	public static SharedPreferences prefs;
	
	private static String deviceId;
	
	private static String versionName;
	
	public static boolean enabled = false;
	
	public static SharedPreferences getPrefs() {
		if (prefs == null) {
			prefs = App.getContext().getSharedPreferences("_beauty", Context.MODE_PRIVATE);
		}
		return prefs;
	}
	
	
	
	public static String getVersionName(Context c) {
		// A failed lookup leaves versionName null, so the method returns null and tries again on
		// the next call.
		if (versionName == null) {
			try {
				versionName = c.getPackageManager().getPackageInfo(c.getPackageName(), 0 ).versionName;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return versionName;
	}
	
	
	public static void showFragment(FragmentActivity activity, Class<? extends Fragment> fragmentClass, Bundle fragmentArgs, boolean addToBackStack, TransitionType transitionType, String message) {
		showFragment(activity, fragmentClass, fragmentArgs, addToBackStack, transitionType, false, message);
	}

	public static void showFragment(FragmentActivity activity, Class<? extends Fragment> fragmentClass, Bundle fragmentArgs, 
										boolean addToBackStack, TransitionType transitionType, boolean clearStack, String message) {

		if (clearStack) {
			clearBackStack();
		}
		
		Bundle args = fragmentArgs == null ? new Bundle() : fragmentArgs;

		try {
			// fragmentClass must name a BaseFragment subclass with a public no-arg constructor.
			// Otherwise the reflection or cast throws, the exception is printed, and nothing is
			// shown or tracked.
			BaseFragment fragment = (BaseFragment) fragmentClass.getConstructor().newInstance();
			fragment.setArguments(args);

			FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
			ft.replace(R.id.content_frame, fragment);
			if (addToBackStack) {
				ft.addToBackStack(fragmentClass.getName());
			}
			ft.commit();

			Tracker t = ((App) activity.getApplication()).getTracker();

			t.setScreenName(fragmentClass.getName());

			t.send(new HitBuilders.AppViewBuilder().build());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public static String getDeviceId(Context c) {
		if (deviceId == null)  {
			deviceId = getPrefs().getString("imei", null);
			if (deviceId == null) {
				// generated once and persisted under the "imei" key
				deviceId = "_beauty_" + (new UUID(System.nanoTime(), System.currentTimeMillis()).toString());
				getPrefs().edit().putString("imei", deviceId).commit();
			}
		}
		return deviceId;
	}


	public static void clearBackStack() {
		try {
			// A null name with POP_BACK_STACK_INCLUSIVE pops every entry; the pop is asynchronous,
			// like the commit that follows it in showFragment.
			activity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
