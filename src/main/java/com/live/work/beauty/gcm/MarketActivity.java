/*
 * Opens the store listing for the package name passed in the "data" extra, then closes itself. It
 * is launched from notifications built by the message listener service. An analytics event is
 * recorded only when the store intent starts without throwing.
 */
package com.live.work.beauty.gcm;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.analytics.HitBuilders;
import com.live.work.beauty.App;
import com.live.work.beauty.guides.Logger;

public class MarketActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String data = getIntent().getStringExtra("data");

        Logger.logError(data);


        // With no package name there is nothing to show, so the activity closes without opening
        // the store.
        if (data == null || data.isEmpty()) {

            finish();
            return;
        }

        Uri uri = Uri.parse("market://details?id=" + data);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // The store opens in its own task, and this activity finishes right after, whether or not
        // the launch succeeded.
        goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(goToMarket);

            ((App) getApplication()).getTracker().send(new HitBuilders.EventBuilder()
                    .setCategory("gcm")
                    .setAction("market")
                    .setLabel(data)
                    .build());


        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
