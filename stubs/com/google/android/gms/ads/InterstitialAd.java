/* Stand-in for Google Play services ads (not served by any registry): a full-screen ad. Loading
 * makes an ad ready at once; showing displays nothing, uses the ad up and reports it closed, so
 * the caller's follow-up runs as it would after a real ad. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private static final String TAG = "Ads";

    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        Log.i(TAG, "interstitial loaded " + adUnitId);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Does nothing when no ad is loaded. Otherwise the ad is used up before the listener hears of
     * the close, so a listener that loads the next ad leaves a loaded one behind.
     */
    public void show() {
        if (!loaded) {
            Log.i(TAG, "interstitial not loaded " + adUnitId);
            return;
        }
        loaded = false;
        Log.i(TAG, "interstitial shown " + adUnitId);
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
