/* Stand-in for Google Cloud Messaging (not served by any registry): only the scope name used to ask
 * InstanceID for a push token. */
package com.google.android.gms.gcm;

public class GoogleCloudMessaging {

    public static final String INSTANCE_ID_SCOPE = "GCM";

    private GoogleCloudMessaging() {
    }
}
