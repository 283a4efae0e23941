/*
 * Checks the push side. A message handed to MyGcmListenerService may post notification 1,
 * depending on its kind key and the app's state. MarketActivity forwards to a store page and
 * finishes. Token refresh queues RegistrationIntentService, which registers with a local
 * RegistrationServer and stores regId in the "_beauty" preferences. Config.Endpoints.baseUrl is
 * pointed at that server during a test and restored after each test. Background registration
 * threads are joined before any assertion.
 */
package com.live.work.beauty.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.live.work.beauty.AppTest;
import com.live.work.beauty.FragmentEnvironmentTabs;
import com.live.work.beauty.guides.Config;
import com.live.work.beauty.guides.GcmRegistrar;
import com.live.work.beauty.util.AppHelper;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import server.RegistrationServer;

public class PushTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications =
            (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /** Delivers one message as the push service does; returns its notification, if any. */
    private Notification push(String kind, String json) {
        // Clearing earlier notifications first means a null at id 1 proves this message posted
        // nothing. The bundle key is the message kind and the value is its JSON.
        notifications.cancelAll();
        Bundle data = new Bundle();
        data.putString(kind, json);
        Robolectric.setupService(MyGcmListenerService.class).onMessageReceived("/topics/global", data);
        return shadowOf(notifications).getNotification(1);
    }

    private static Intent opens(Notification notification) {
        // The saved Intent is the one wrapped in the notification's PendingIntent, so it shows
        // what a tap would open.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void messageBecomesNotificationAndMarketActivityOpensItsStorePage() {
        // A "text" message turns "title" and "mess" into the notification's title and text, and a
        // tap opens the main screen.
        Notification text = push("text", "{\"title\":\"New lessons\",\"mess\":\"Five braids\",\"data\":\"x\"}");
        assertEquals("New lessons", text.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Five braids", text.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(FragmentEnvironmentTabs.class.getName(), opens(text).getComponent().getClassName());

        // A "market" message opens MarketActivity. That activity starts exactly one market details
        // link for "data", then finishes.
        Intent market = opens(push("market", "{\"title\":\"Try\",\"data\":\"com.life.work.housewife\"}"));
        assertEquals(MarketActivity.class.getName(), market.getComponent().getClassName());
        MarketActivity activity = Robolectric.buildActivity(MarketActivity.class, market).setup().get();
        assertEquals("market://details?id=com.life.work.housewife", shadowOf(activity).getNextStartedActivity().getDataString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachKindOfMessageKeepsItsCondition() {
        ActivityController<FragmentEnvironmentTabs> main = Robolectric.buildActivity(FragmentEnvironmentTabs.class).setup();
        // A "textIsNotStartApp" message posts nothing while the main screen is running. It posts
        // its title once that screen is paused and stopped.
        assertNull(push("textIsNotStartApp", "{\"title\":\"Come back\"}"));
        main.pause().stop();
        assertEquals("Come back", push("textIsNotStartApp", "{\"title\":\"Come back\"}").extras.getString(Notification.EXTRA_TITLE));

        // Version "1.0" posts nothing, while "1.1" posts a notification. Its Intent carries the
        // app's own package as "data", ignoring the message's "other".
        assertNull(push("update", "{\"title\":\"Update\",\"version\":\"1.0\"}"));
        Intent update = opens(push("update", "{\"title\":\"Update\",\"version\":\"1.1\",\"data\":\"other\"}"));
        assertEquals(app.getPackageName(), update.getStringExtra("data"));

        // A market message for a package that is already installed posts nothing.
        shadowOf(app.getPackageManager()).installPackage(packageInfo("com.installed.app"));
        assertNull(push("market", "{\"title\":\"Try\",\"data\":\"com.installed.app\"}"));

        // Without data, MarketActivity finishes without starting anything.
        MarketActivity empty = Robolectric.buildActivity(MarketActivity.class, new Intent()).setup().get();
        assertTrue(empty.isFinishing());
        assertNull(shadowOf(empty).getNextStartedActivity());
    }

    /** Runs the action and waits for the threads that it started, such as GcmRegistrar's. */
    private static void runAndJoin(Runnable action) throws InterruptedException {
        // Snapshots the live threads and then joins each new one named "Thread-…", the default
        // name of an unnamed Thread. Each join waits up to 10 seconds. Threads that already ended
        // are gone from the second snapshot and need no wait.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        action.run();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread) && thread.getName().startsWith("Thread-")) {
                thread.join(10000);
            }
        }
    }

    /**
     * The configured endpoint, kept so stopServer can restore it.
     */
    private final String baseUrl = Config.Endpoints.baseUrl;
    private final RegistrationServer server = new RegistrationServer(0);

    private void startServer() throws IOException {
        server.start();
        // The address is read after start, so the app's requests go to this server for the rest of
        // the test.
        Config.Endpoints.baseUrl = server.getBaseUrl();
    }

    /**
     * Restores the static baseUrl so later tests see the configured endpoint. Stopping runs even
     * when the test never started the server.
     */
    @After
    public void stopServer() {
        Config.Endpoints.baseUrl = baseUrl;
        server.stop();
    }

    @Test
    public void tokenRefreshRegistersTheTokenWithTheServerAndSubscribesTopics() throws Exception {
        startServer();
        // onTokenRefresh only queues RegistrationIntentService. The service is then built and
        // handled directly, and the registrar's thread is joined before any check.
        Robolectric.setupService(MyInstanceIDListenerService.class).onTokenRefresh();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), started.getComponent().getClassName());
        RegistrationIntentService service = Robolectric.buildService(RegistrationIntentService.class, started).create().get();
        runAndJoin(() -> service.onHandleIntent(started));

        // The same token is fetched again for comparison. The server must map it to the device id,
        // regId must hold it, and a "GcmPubSub" log must show the global topic subscription.
        String token = InstanceID.getInstance(app).getToken("YOUR_GCM_SENDER_ID", GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
        assertEquals(AppHelper.getDeviceId(app), server.getRegistrations().get(token));
        assertEquals(token, app.getSharedPreferences("_beauty", Context.MODE_PRIVATE).getString("regId", ""));
        assertEquals("subscribed to /topics/global", ShadowLog.getLogsForTag("GcmPubSub").get(0).msg);
    }

    @Test
    public void regIdIsStoredOnlyWhenTheServerAnswersOk() throws Exception {
        startServer();
        // For an empty id the server records nothing, and regId stays unset, as getting the "none"
        // default back shows.
        runAndJoin(() -> GcmRegistrar.sendRegId(app, ""));
        assertTrue(server.getRegistrations().isEmpty());
        assertEquals("none", app.getSharedPreferences("_beauty", Context.MODE_PRIVATE).getString("regId", "none"));
    }
}
