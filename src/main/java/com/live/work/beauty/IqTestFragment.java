/*
 * Fragment with an install button that opens a store listing through a market URI and logs a
 * Google Analytics event when the store opens.
 */
package com.live.work.beauty;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.analytics.HitBuilders;
import com.live.work.beauty.fragments.BaseFragment;

public class IqTestFragment extends BaseFragment {

	public static IqTestFragment newInstance(int sectionNumber) {
		IqTestFragment fragment = new IqTestFragment();
		return fragment;
	}

	public IqTestFragment() {
	}

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container) {
		View rootView = inflater.inflate(R.layout.beauty_iq_test_activity, null);
		rootView.findViewById(R.id.btnInstall).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openIqTestOnMarket(getActivity());
			}
		});
		return rootView;
	}

	/**
	 * Static so other screens can open the same listing with only an Activity.
	 */
	static public void openIqTestOnMarket(Activity activity) {
		Uri uri = Uri.parse("market://details?id=com.live.work.beauty.iqtest");
		Intent shareIntent = new Intent(Intent.ACTION_VIEW, uri);
		// NEW_TASK starts the store in its own task rather than on top of this activity's.
		shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The analytics event is sent only when startActivity returns normally. If nothing handles
		// market URIs, the ActivityNotFoundException is printed and no event is logged.
		try {
			activity.startActivity(shareIntent);

			((App) activity.getApplication()).getTracker().send(
					new HitBuilders.EventBuilder().setCategory("BeautyIqTest").setAction("show").setLabel("market").build());

		} catch (ActivityNotFoundException anfe) {
			anfe.printStackTrace();
		}
	}
}
