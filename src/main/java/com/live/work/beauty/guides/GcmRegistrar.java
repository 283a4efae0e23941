/*
 * Reports a push registration id together with the device id to the server and, on an ok reply,
 * remembers the id in the _beauty preferences. The URL is built on the calling thread and the
 * request runs on a new background thread. As a result sendRegId returns at once and gives no
 * result to the caller.
 */
package com.live.work.beauty.guides;

import android.content.Context;

import com.live.work.beauty.App;
import com.live.work.beauty.util.AppHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

public class GcmRegistrar {
    public static void sendRegId(final Context context, final String regId) {
        final String url;
        try {
            // Both query values are URL-encoded, so characters such as & or = inside them cannot
            // break the query.
            url = Config.Endpoints.baseUrl + "send_gcm_id?" +
                    "regId=" + URLEncoder.encode(regId, "UTF-8") +
                    "&imei=" + URLEncoder.encode(AppHelper.getDeviceId(context), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                BufferedReader reader = null;
                try {
                    // the query holds the registration id and the device id, so it is not printed
                    System.out.print("=====>>>" + Config.Endpoints.baseUrl + "send_gcm_id");
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("GET");
                    connection.setReadTimeout(10000 /*milliseconds*/);
                    // A status of 400 or above makes getInputStream throw, which ends in the catch
                    // below with nothing stored.
                    connection.connect();
                    reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    StringBuilder sb = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        sb.append(line + "\n");
                    }
                    String result = sb.toString();
                    System.out.print("=====<<<" + result);
                    JSONObject json = new JSONObject(result);
                    // optString gives an empty string when st is missing, so only a reply like
                    // {"st":"ok"} stores the id. commit writes synchronously on this background
                    // thread.
                    if ("ok".equals(json.optString("st")))
                        App.getInstance().getSharedPreferences("_beauty", Context.MODE_PRIVATE).edit().putString("regId", regId).commit();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The reader exists only if the connection returned a stream, so it is closed
                    // only then.
                    if (reader != null)
                        try {
                            reader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                }
            }
        }).start();
    }
}
