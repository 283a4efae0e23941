/*
 * Shows a dialog promoting another app. The rating button opens that app's store page, and the
 * exit button cancels the dialog and finishes the hosting activity. A successful store launch
 * records in the default shared preferences that the promotion was acted on, and sends an
 * analytics event through the App tracker. onCreateDialog builds a title-less, cancelable dialog.
 * DialogFragment then places the view returned by onCreateView into it, replacing that initial
 * content.
 */
package com.live.work.beauty.dialogs;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.live.work.beauty.App;
import com.live.work.beauty.R;
import com.live.work.beauty.guides.FontLoader;
import com.live.work.beauty.util.AppHelper;

public class NewAppDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        setCancelable(true);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.dialog_duplicate_payment);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_new_app, container, false);
        Button tvrating = (Button) view.findViewById(R.id.tvrating);
        Button tvExit = (Button) view.findViewById(R.id.tvExit);
        TextView tvInfo = (TextView) view.findViewById(R.id.tvInfo);

        tvInfo.setTypeface(FontLoader.getTypeface(AppHelper.activity, FontLoader.FontType.robotoRegular));
        tvrating.setTypeface(FontLoader.getTypeface(AppHelper.activity, FontLoader.FontType.robotoMedium));
        tvExit.setTypeface(FontLoader.getTypeface(AppHelper.activity, FontLoader.FontType.robotoMedium));

        tvrating.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getDialog().cancel();

                // The market: scheme is handled by a store app; with none installed, startActivity
                // throws ActivityNotFoundException.
                Uri uri = Uri.parse("market://details?id=" + "com.life.work.housewife");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    // The preference write and the analytics event run only if the store activity
                    // started. When the exception is caught, neither happens and the
                    // "app_housewife" flag keeps its previous value.
                    getActivity().startActivity(goToMarket);

                    //disable this dialog
                    PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putBoolean("app_housewife", false).commit();

                    ((App) NewAppDialogFragment.this.getActivity().getApplication()).getTracker().send(new HitBuilders.EventBuilder()
                            .setCategory("market")
                            .setAction("app_housewife")
                            .build());

                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        tvExit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getDialog().cancel();

                getActivity().finish();
            }
        });

        return view;
    }


    @Override
    public void onPause() {
        try {
            // Cancels the dialog on every pause so it is not kept across it; any exception, such
            // as getDialog() being null, is ignored.
            getDialog().cancel();
        } catch (Exception e) {
        }
        super.onPause();
    }

}
