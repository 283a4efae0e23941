/*
 * Reuses the Instagram dialog for a partner shop profile with its own URL and message, and hides
 * the layout's image view. After the go button it also stores false under
 * "need_show_sale_insta_dilog_shared_key" in the "CommonPrefs" preferences.
 */
package com.live.work.beauty.dialogs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.live.work.beauty.FragmentEnvironmentTabs;
import com.live.work.beauty.R;

public class PartnerInstagramDialogFragment extends InstagramDialogFragment {

	@Override
	public void openInstagram() {
		super.openInstagram();
		// Reads preferences through the static FragmentEnvironmentTabs.instance, which must be
		// non-null here. The write runs after the parent has cancelled the dialog and launched the
		// profile.
		SharedPreferences sp = FragmentEnvironmentTabs.instance.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor spe = sp.edit();
		spe.putBoolean("need_show_sale_insta_dilog_shared_key", false).commit();
	}

	@Override
	public String getProfileUrl() {
		return "https://www.instagram.com/sample_lingerie_shop";
	}

	@Override
	public String getMessage() {
		return "Интернет-магазин нижнего белья и косметики lingerie-shop.example";
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		view.findViewById(R.id.image).setVisibility(View.GONE);
		return view;
	}
}
