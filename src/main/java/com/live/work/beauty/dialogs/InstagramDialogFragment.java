/*
 * Shows a dialog inviting the user to an Instagram profile. The go button runs openInstagram and
 * then launchProfile, which starts the intent from buildInstagramIntent. The exit button cancels
 * the dialog and finishes the hosting activity. getProfileUrl and getMessage supply the URL and
 * text, and subclasses override them. Fonts are looked up through the static AppHelper.activity,
 * so it must be set before the view is built.
 */
package com.live.work.beauty.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.live.work.beauty.R;
import com.live.work.beauty.guides.FontLoader;
import com.live.work.beauty.util.AppHelper;

public class InstagramDialogFragment extends DialogFragment {


	public static Intent buildInstagramIntent(PackageManager packageManager, String urlString) {
		Intent intent = new Intent(Intent.ACTION_VIEW);

		try {
			if (packageManager.getPackageInfo("com.instagram.android", 0) != null) {

				if (urlString.endsWith("/")) {
					urlString = urlString.substring(0, urlString.length() - 1);
				}
				intent.setData(Uri.parse("http://instagram.com/_u/" +
						urlString.substring(urlString.lastIndexOf("/") + 1)));
				intent.setPackage("com.instagram.android");

				return intent;
			}
		} catch (PackageManager.NameNotFoundException ignored) {
		}
		intent.setData(Uri.parse(urlString));
		return intent;
	}

	public void openInstagram() {
		getDialog().cancel();
		launchProfile(this.getActivity());
	}

	/**
	 * If the first launch fails, for example because nothing handles the package-bound intent, it
	 * is retried once as a generic view of the profile URL. An exception from that second launch
	 * is not caught.
	 */
	public void launchProfile(Activity context) {
		//open instagram
		try {
			context.startActivity(buildInstagramIntent(context.getPackageManager(),
					getProfileUrl()));
		} catch (Exception e) {
			e.printStackTrace();
			Intent browserIntent = new Intent(android.content.Intent.ACTION_VIEW,
					Uri.parse(getProfileUrl()));
			context.startActivity(browserIntent);
		}
	}

	public void exitApp() {
		getDialog().cancel();
		this.getActivity().finish();
	}


	public String getProfileUrl() {
		return "https://www.instagram.com/sample_salon_page/";
	}

	public String getMessage() {
		return "Теперь мы и в Instagram!";
	}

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
		View view = inflater.inflate(R.layout.insta_dialog, container, false);
		TextView tvGo = (TextView) view.findViewById(R.id.tvGo);
		TextView tvExit = (TextView) view.findViewById(R.id.tvExit);
		TextView tvInfo = (TextView) view.findViewById(R.id.tvInfo);

		tvInfo.setTypeface(FontLoader.getTypeface(AppHelper.activity, FontLoader.FontType.robotoRegular));
		tvInfo.setText(getMessage());
		tvGo.setTypeface(FontLoader.getTypeface(AppHelper.activity, FontLoader.FontType.robotoRegular));
		tvExit.setTypeface(FontLoader.getTypeface(AppHelper.activity, FontLoader.FontType.robotoRegular));

		tvGo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openInstagram();
			}
		});

		tvExit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				exitApp();
			}
		});

		return view;
	}

	@Override
	public void onPause() {
		try {
			// Cancels the dialog whenever the fragment pauses; any exception, such as getDialog()
			// returning null, is ignored.
			getDialog().cancel();
		} catch (Exception ignored) {
		}
		super.onPause();
	}
}
