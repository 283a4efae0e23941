/* Stand-in for Google Play services analytics (not served by any registry): the entry point that
 * hands out trackers and hears about activity starts and stops. Nothing is sent anywhere; the
 * calls are only logged. */
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class GoogleAnalytics {

    private static final String TAG = "Analytics";

    private GoogleAnalytics() {
    }

    /**
     * Returns an analytics object for the given context. It keeps no state of its own, so a new
     * one per call is fine and nothing leaks from one application (or test) to the next.
     */
    public static GoogleAnalytics getInstance(Context context) {
        return new GoogleAnalytics();
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker();
    }

    public void reportActivityStart(Activity activity) {
        Log.i(TAG, "activity start " + activity.getClass().getName());
    }

    public void reportActivityStop(Activity activity) {
        Log.i(TAG, "activity stop " + activity.getClass().getName());
    }
}
