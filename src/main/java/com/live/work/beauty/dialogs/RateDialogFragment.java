/*
 * Shows a rating prompt with three buttons. Rate opens this app's own store page, exit cancels the
 * dialog and finishes the hosting activity, and no only cancels the dialog. The same
 * dialog_duplicate_payment layout serves as the initial dialog content and as the view from
 * onCreateView, which DialogFragment installs in the dialog.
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

import com.live.work.beauty.R;
import com.live.work.beauty.guides.FontLoader;
import com.live.work.beauty.util.AppHelper;

public class RateDialogFragment extends DialogFragment {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new Dialog(getActivity());
		setCancelable(true);
		// FEATURE_NO_TITLE must be requested before setContentView; requesting it after content is
		// added throws.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.dialog_duplicate_payment);

		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_duplicate_payment, container, false);
		Button tvrating = (Button) view.findViewById(R.id.tvrating);
		Button tvExit = (Button) view.findViewById(R.id.tvExit);
		Button tvNo = (Button) view.findViewById(R.id.tvNo);
		TextView tvInfo = (TextView) view.findViewById(R.id.tvInfo);
		
		tvInfo.setTypeface(FontLoader.getTypeface(AppHelper.activity, FontLoader.FontType.robotoRegular));
		tvrating.setTypeface(FontLoader.getTypeface(AppHelper.activity, FontLoader.FontType.robotoMedium));
		tvExit.setTypeface(FontLoader.getTypeface(AppHelper.activity, FontLoader.FontType.robotoMedium));
		tvNo.setTypeface(FontLoader.getTypeface(AppHelper.activity, FontLoader.FontType.robotoMedium));
		
		tvrating.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getDialog().cancel();
				
				Uri uri = Uri.parse("market://details?id=" + "com.live.work.beauty");
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
				goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// "is_rate" is set to false in the default shared preferences only after the store
				// activity starts. When no store app handles market:, the exception is caught and
				// the flag is left as it was.
				try {
					getActivity().startActivity(goToMarket);
					
					//disable this dialog
					PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putBoolean("is_rate", false).commit();
					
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
		
		// Declining leaves "is_rate" untouched, unlike a successful rating.
		tvNo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getDialog().cancel();
			}
		});
		return view;
	}


	@Override
	public void onPause() {
		// Any exception, such as getDialog() returning null, is ignored so pausing does not fail
		// here.
		try {
			getDialog().cancel();
		} catch (Exception e) {
		}
		super.onPause();
	}

}
