package com.live.work.beauty;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Keeps the one banner of the app. showBanner moves it into the given row and loads a new
 * request; pause and resume follow the activity that shows it.
 */
public class AdManager {

    private final Context context;
    private AdView banner;

    public AdManager(Context context) {
        this.context = context;
    }

    public void showBanner(LinearLayout llAd) {
        if (banner == null) {
            banner = new AdView(context);
            banner.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
            banner.setAdSize(AdSize.BANNER);
        }
        // A banner can have one parent only: it leaves the row of the screen that showed it last.
        if (banner.getParent() != null) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
        llAd.addView(banner);
        banner.loadAd(new AdRequest.Builder().build());
    }

    public void pause() {
        if (banner != null) {
            banner.pause();
        }
    }

    public void resume() {
        if (banner != null) {
            banner.resume();
        }
    }
}
