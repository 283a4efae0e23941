/* Stand-in for Google Play services ads (not served by any registry): the banner view. It is a
 * plain empty view that shows no ad; it only keeps track of being loaded and paused. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    private static final String TAG = "Ads";

    private String adUnitId;
    private boolean loaded;
    private boolean paused;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        Log.i(TAG, "banner loaded " + adUnitId);
    }

    public void pause() {
        paused = true;
        Log.i(TAG, "banner paused " + adUnitId + (loaded ? "" : " (not loaded)"));
    }

    public void resume() {
        paused = false;
        Log.i(TAG, "banner resumed " + adUnitId + (loaded ? "" : " (not loaded)"));
    }
}
