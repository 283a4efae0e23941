/*
 * When the instance ID token is refreshed, starts RegistrationIntentService to obtain the new
 * token and register it again.
 */
package com.live.work.beauty.gcm;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

public class MyInstanceIDListenerService extends InstanceIDListenerService {
    @Override
    public void onTokenRefresh() {
        Intent intent = new Intent(this, RegistrationIntentService.class);
        startService(intent);
    }
}
