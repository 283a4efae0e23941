/*
 * Splash screen: shows start_activity for 600 ms, then opens FragmentEnvironmentTabs and finishes
 * itself so back does not return to it.
 */
package com.live.work.beauty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public class StartActivity extends Activity {
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_activity);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getSharedPreferences("CommonPrefs", MODE_PRIVATE);


                startActivity(new Intent(StartActivity.this, FragmentEnvironmentTabs.class));
                finish();
            }
        }, 600);
    }

    @Override
    protected void onDestroy() {
        // Left within 600 ms: the main screen is not opened from a splash that is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


}
