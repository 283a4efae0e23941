/* Stand-in for Google Cloud Messaging (not served by any registry): the service that receives push
 * messages. Nothing delivers messages by itself here; a run delivers one by calling
 * onMessageReceived, as the push service would. */
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class GcmListenerService extends Service {

    public void onMessageReceived(String from, Bundle data) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
