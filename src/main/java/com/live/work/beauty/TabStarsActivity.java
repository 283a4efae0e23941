package com.live.work.beauty;

import android.os.Bundle;
import android.support.v4.a.l;
import android.widget.ListView;

import com.live.work.beauty.guides.BeautyGuides;

import java.util.ArrayList;
import java.util.HashMap;

public class TabStarsActivity extends l {	
	@Override
	public void onBackPressed() {
		// Back presses go to FragmentEnvironmentTabs in place of the default finish.
		FragmentEnvironmentTabs.handleBack(true);
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_tab_stars );
        Boolean isFragment = true;
        // The guide list is read here, but it is not yet attached to the list view.
        ArrayList<HashMap<String, String>> tips = BeautyGuides.outfitGuides;
        ListView lv = (ListView) this.findViewById(R.id.lv);
    }

}
