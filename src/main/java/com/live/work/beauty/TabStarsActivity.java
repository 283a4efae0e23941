/*
 * Shows BeautyGuides.outfitGuides in a ListView through LessonAdapter, binding each entry's value
 * under BeautyGuides.getNameKey() to the textHint view of adapter_with_image_tabs. Back presses go
 * to FragmentEnvironmentTabs.showDialogOrExit(true), as in TabActivity.
 */
package com.live.work.beauty;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.live.work.beauty.adapters.LessonAdapter;
import com.live.work.beauty.guides.BeautyGuides;

import java.util.ArrayList;
import java.util.HashMap;

public class TabStarsActivity extends FragmentActivity {	
	@Override
	public void onBackPressed() {
		FragmentEnvironmentTabs.showDialogOrExit(true);
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_tab_stars );
        // The shared list is handed to the adapter as is, without being copied here.
        ArrayList<HashMap<String, String>> tips = BeautyGuides.outfitGuides;
        ListView lv = (ListView) this.findViewById(R.id.lv);
        lv.setAdapter(new LessonAdapter(this, tips, R.layout.adapter_with_image_tabs, new String[]{BeautyGuides.getNameKey()}, new int[]{R.id.textHint}, true));
    }

}
