/* Stand-in for Google Cloud Messaging instance IDs (not served by any registry): the service told
 * when the push token changes. The token here never changes, so nothing calls onTokenRefresh
 * unless a run does so itself. */
package com.google.android.gms.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class InstanceIDListenerService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
