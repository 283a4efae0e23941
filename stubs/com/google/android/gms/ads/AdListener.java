/* Stand-in for Google Play services ads (not served by any registry): the callbacks of an ad;
 * only the close callback is needed. */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
