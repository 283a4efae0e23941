/*
 * Fragment whose install button calls openCareOfSelfApp with the hosting activity and false; it
 * holds no other state or behaviour.
 */
package com.live.work.beauty;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.live.work.beauty.fragments.BaseFragment;

public class SelfieFragment extends BaseFragment {

	public static SelfieFragment newInstance(int sectionNumber) {
		SelfieFragment fragment = new SelfieFragment();
		return fragment;
	}
	public SelfieFragment() {
	}

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container) {
		View rootView = inflater.inflate(R.layout.care_of_one_selfe_activity, null);
		rootView.findViewById(R.id.btnInstall).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openCareOfSelfApp(getActivity(), false);
			}
		});
		return rootView;
	}
}
