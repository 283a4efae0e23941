/*
 * Runs on a worker thread to fetch a push registration token. It reports the token to the server
 * through GcmRegistrar when it differs from the saved "regId" preference, then subscribes it to
 * each listed topic. An exception at any step is logged and ends the run, so the steps after it
 * are skipped.
 */
package com.live.work.beauty.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.live.work.beauty.App;
import com.live.work.beauty.guides.GcmRegistrar;
import com.live.work.beauty.guides.Logger;

import java.io.IOException;

public class RegistrationIntentService extends IntentService {

    /**
     * Each entry becomes a "/topics/<name>" subscription for the token.
     */
    private static final String[] TOPICS = {"global"};

    public RegistrationIntentService() {
        super("RegIntentService");
    }

    private void storeToken(String regId) {
        Context ctx = getApplicationContext();
        SharedPreferences settings = ctx.getSharedPreferences("_beauty", Context.MODE_PRIVATE);
        // A missing preference reads as an empty string, so a non-empty token with nothing saved
        // differs and is sent.
        if (!settings.getString("regId", "").equals(regId)) {
            Logger.logError("regId " + regId);
            GcmRegistrar.sendRegId(App.getContext(), regId);
        }
    }

    private void subscribeTopics(String token) throws IOException {
        GcmPubSub pubSub = GcmPubSub.getInstance(this);
        for (String topic : TOPICS) {
            pubSub.subscribe(token, "/topics/" + topic, null);
        }
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            InstanceID instanceID = InstanceID.getInstance(this);
            // getToken may block on network I/O, and onHandleIntent runs on the service's worker
            // thread, so blocking here does not stall the main thread.
            String token = instanceID.getToken("YOUR_GCM_SENDER_ID",
                    GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
            Logger.logError("GCM Registration Token: " + token);
            storeToken(token);
            // Subscription uses the same token reported above, so if the report step throws, no
            // topics are subscribed.
            subscribeTopics(token);

        } catch (Exception e) {
            e.printStackTrace();

            Logger.logError("style Exception");

        }
    }
}
