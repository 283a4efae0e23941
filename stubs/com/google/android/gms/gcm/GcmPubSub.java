/* Stand-in for Google Cloud Messaging (not served by any registry): topic subscriptions. A valid
 * subscription is only logged; no server is contacted. */
package com.google.android.gms.gcm;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;

public class GcmPubSub {

    private static final String TAG = "GcmPubSub";

    private GcmPubSub() {
    }

    public static GcmPubSub getInstance(Context context) {
        return new GcmPubSub();
    }

    /**
     * Refuses a topic that is not a GCM topic address, that is one not starting with "/topics/".
     */
    public void subscribe(String token, String topic, Bundle extras) throws IOException {
        if (topic == null || !topic.startsWith("/topics/")) {
            throw new IllegalArgumentException("Invalid topic name: " + topic);
        }
        Log.i(TAG, "subscribed to " + topic);
    }
}
