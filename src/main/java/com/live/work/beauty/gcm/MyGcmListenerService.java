/*
 * Receives push messages and turns their JSON payloads into notifications. onMessageReceived picks
 * a branch by the first of four keys present in the bundle and parses that key's JSON string. It
 * then hands the result to showNotification along with the activity a tap should open. The tap
 * target gets the payload's "data" field as an extra, which MarketActivity reads as a package
 * name.
 */
package com.live.work.beauty.gcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.NotificationCompat;
import android.telephony.TelephonyManager;

import com.google.android.gms.gcm.GcmListenerService;
import com.live.work.beauty.App;
import com.live.work.beauty.FragmentEnvironmentTabs;
import com.live.work.beauty.R;
import com.live.work.beauty.util.AppHelper;
import com.live.work.beauty.guides.Logger;

import org.json.JSONObject;

public class MyGcmListenerService extends GcmListenerService {

    /**
     * Builds and posts a notification from the "title", "mess" and "data" fields of json, where
     * missing fields become empty strings through optString. Tapping it opens class c with "data"
     * as an extra.
     */
    public void showNotification(JSONObject json, Class<?> c) {
        String title = json.optString("title");
        String mess = json.optString("mess");
        Context ctx = App.getContext();

        Intent intent = new Intent(ctx, c);
        if (intent.getExtras() != null) {
            intent.getExtras().clear();
        }
        intent.putExtra("data", json.optString("data"));
        // Request code 0 with FLAG_UPDATE_CURRENT means a later notification for the same target
        // class updates the extras of the existing pending intent instead of creating a separate
        // one.
        PendingIntent pendingIntent = PendingIntent.getActivity(ctx,
                0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(ctx);
        AudioManager am;
        am = (AudioManager) ctx
                .getSystemService(Context.AUDIO_SERVICE);
        TelephonyManager telephonyManager = (TelephonyManager) ctx
                .getSystemService(Context.TELEPHONY_SERVICE);
        // vibrate only when the phone is not silenced and no call is in progress
        if (am.getRingerMode() != AudioManager.RINGER_MODE_SILENT
                && telephonyManager.getCallState() == TelephonyManager.CALL_STATE_IDLE) {
            Vibrator v = (Vibrator) ctx
                    .getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrates for 300 ms directly, because the notification defaults set below leave
            // vibration out.
            v.vibrate(300);
        }

        // The second setDefaults call replaces the first, so only sound and lights end up as
        // defaults.
        mBuilder.setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL).setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title)
                .setContentText(mess)
                .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_LIGHTS)
                .setContentIntent(pendingIntent);


        NotificationManager mNotifyMgr = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);

        // A fixed id of 1 makes each new notification replace the one still showing.
        mNotifyMgr.notify(1, mBuilder.build());
    }

    /**
     * Branch order decides precedence: a bundle holding both "text" and "update" is treated only
     * as "text". Any parse or system error is caught below and the message is dropped.
     */
    @Override
    public void onMessageReceived(String from, Bundle data) {

        try {
            Logger.logError("version " + AppHelper.getVersionName(getApplicationContext()));
            if (data.containsKey("text")) {
                JSONObject obj = new JSONObject(data.getString("text"));
                showNotification(obj, FragmentEnvironmentTabs.class);
            } else if (data.containsKey("textIsNotStartApp")) {
                // The "textIsNotStartApp" payload is shown only while the tab activity is not
                // active.
                if (!FragmentEnvironmentTabs.isActive) {
                    JSONObject obj = new JSONObject(data.getString("textIsNotStartApp"));
                    showNotification(obj, FragmentEnvironmentTabs.class);
                }
            } else if (data.containsKey("update")) {
                JSONObject obj = new JSONObject(data.getString("update"));
                // The update notification always points MarketActivity at this app's own package,
                // overriding any "data" in the payload.
                obj.put("data", getPackageName());
                // Any mismatch triggers it, not only a newer version. For example, payload "1.2"
                // against installed "1.3" still shows the notification, as does a missing version,
                // which reads as an empty string.
                if (!obj.optString("version").equals(AppHelper.getVersionName(getApplicationContext())))
                    showNotification(obj, MarketActivity.class);
            } else if (data.containsKey("market")) {
                JSONObject obj = new JSONObject(data.getString("market"));
                PackageManager packageManager = getPackageManager();
                PackageInfo packageInfo = null;
                try {
                    packageInfo = packageManager.getPackageInfo(obj.optString("data"), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                // The market notification is shown only when the named package is not installed,
                // since getPackageInfo then throws and leaves packageInfo null.
                if (packageInfo == null) {
                    showNotification(obj, MarketActivity.class);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
