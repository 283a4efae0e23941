/*
 * Serves as the base for the app's fragments: onCreateView runs the prepare hook and then the
 * subclass's createView, ignoring saved state. A static helper tries to launch another app through
 * a custom intent action and falls back to its store page. It records in Google Analytics which of
 * the two routes was taken.
 */
package com.live.work.beauty.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.live.work.beauty.App;

public abstract class BaseFragment extends Fragment {

    /**
     * Empty hook, run before createView each time a view is created; subclasses override it for
     * setup.
     */
    protected void prepare() {
    }

    protected abstract View createView(LayoutInflater inflater, ViewGroup container);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        prepare();
        return createView(inflater, container);
    }

    /**
     * First starts whatever activity answers the custom action and records an event labelled app.
     * If that throws, for example when no app handles the action, it optionally shows a toast,
     * opens the store listing and records an event labelled market.
     */
    public static void openCareOfSelfApp(Activity activity, boolean showToast) {
        try {
            Intent intent = new Intent("com.live.work.careofself.startapp");
            // NEW_TASK opens the other app in its own task rather than on this app's back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            // Отправка события в Google Analytics
            Tracker mTracker = ((App) activity.getApplication()).getTracker();
            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("careofself")
                    .setAction("show")
                    .setLabel("app")
                    .build());
        } catch (Exception ex) {
            if (showToast)
                Toast.makeText(activity, "Советы по уходу за собой Вы найдете в нашем новом приложении", Toast.LENGTH_LONG).show();
            Uri uri = Uri.parse("market://details?id=com.live.work.careofself");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                activity.startActivity(intent);
                // Отправка события в Google Analytics
                Tracker mTracker = ((App) activity.getApplication()).getTracker();
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("careofself")
                        .setAction("show")
                        .setLabel("market")
                        .build());
            } catch (ActivityNotFoundException e) {
                // When no app can open the market URI, the failure is only printed and nothing
                // else happens.
                e.printStackTrace();
            }
        }
    }

}
