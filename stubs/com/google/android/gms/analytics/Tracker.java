/* Stand-in for Google Play services analytics (not served by any registry): a tracker that logs
 * each hit it is sent under the tag "Analytics" instead of sending it to a server. */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class Tracker {

    private static final String TAG = "Analytics";

    private String screenName;

    Tracker() {
    }

    /**
     * The screen name is attached to every hit sent after it is set, under the key "screenName".
     */
    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new LinkedHashMap<String, String>(params);
        if (screenName != null && !hit.containsKey("screenName")) {
            hit.put("screenName", screenName);
        }
        Log.i(TAG, "hit " + hit);
    }
}
