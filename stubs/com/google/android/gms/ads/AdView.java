/* Stand-in for Google Play services ads (not served by any registry): the banner view. It is a
 * plain empty view that shows no ad and measures to its ad size; it only logs being loaded, paused
 * and resumed. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    private static final String TAG = "Ads";

    private String adUnitId;
    private AdSize adSize;
    private boolean loaded;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(adSize.getWidth() * density), Math.round(adSize.getHeight() * density));
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        Log.i(TAG, "banner loaded " + adUnitId);
    }

    public void pause() {
        Log.i(TAG, "banner paused " + adUnitId + (loaded ? "" : " (not loaded)"));
    }

    public void resume() {
        Log.i(TAG, "banner resumed " + adUnitId + (loaded ? "" : " (not loaded)"));
    }
}
