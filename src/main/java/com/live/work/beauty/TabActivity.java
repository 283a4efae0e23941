/*
 * Builds a tabbed screen in which three header views drive a ViewPager, and the pager's
 * page-change listener repaints the headers and shows or hides the main screen's button. The "tab"
 * intent extra sets tabIndex, which is passed to every page fragment. Together with whether the
 * package com.live.work.careofself is installed, it also fixes pageCount before the adapter is
 * attached. TabPagerAdapter reads pageCount and tabIndex straight from the activity, so both must
 * be set before setAdapter is called.
 */
package com.live.work.beauty;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.work.beauty.fragments.TabListFragment;
import com.live.work.beauty.fragments.TabbedPicturesFragment;

public class TabActivity extends FragmentActivity implements View.OnClickListener {
	ViewPager pager;
    PagerAdapter     pagerAdapter;
    /**
     * Starts at 2 and becomes 3 only in onCreate's tab cases 1 and 2 when the care package is
     * missing; getCount returns it.
     */
    int                pageCount = 2;
    /**
     * Comes from the "tab" intent extra and defaults to 1 when the extra is absent.
     */
    int                tabIndex;
	
	@Override
	public void onBackPressed() {
		// Back presses go to FragmentEnvironmentTabs.showDialogOrExit(true) instead of the default
		// finish.
		FragmentEnvironmentTabs.showDialogOrExit(true);
	}
	
	@Override
	public void onClick(View v) {
		// Each header id maps to a page index (0, 1 or 2) with smooth scrolling; llCareofoneself
		// is made visible only in the three-page cases in onCreate.
		switch (v.getId()){		   	    
			case R.id.lllessonsStepByStep:
			    pager.setCurrentItem(0, true);
				break;
            case R.id.llPhotogallery:
            	pager.setCurrentItem(1, true);
            	break;
            case R.id.llCareofoneself:
            	pager.setCurrentItem(2, true);
            	break;
		    default:
		    	break;
        }		
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );

        setContentView( R.layout.tab );        
        final TextView tvCareofoneself = (TextView)findViewById(R.id.tvCareofoneself);
        final View vPressed1 = findViewById(R.id.vPressed1);
        final View vPressed2 = findViewById(R.id.vPressed2);
        final View vPressed3 = findViewById(R.id.vPressed3);
        final LinearLayout lllessonsStepByStep = (LinearLayout)findViewById(R.id.lllessonsStepByStep);
        final LinearLayout llCareofoneself = (LinearLayout)findViewById(R.id.llCareofoneself);
		final LinearLayout llPhotogallery = (LinearLayout)findViewById(R.id.llPhotogallery);
        
        
        // All three headers share this activity's onClick.
        lllessonsStepByStep.setOnClickListener(this);
        llPhotogallery.setOnClickListener(this);
        llCareofoneself.setOnClickListener(this);        
             
        pager = (ViewPager) findViewById(R.id.pager);
        tabIndex = getIntent().getIntExtra("tab", 1);        
        PackageManager manager = this.getPackageManager();
    	PackageInfo pInfo = null;
    	// getPackageInfo throws NameNotFoundException when the package is not installed, leaving
    	// pInfo null; that null is the "not installed" signal tested below.
    	try {
		      pInfo = manager.getPackageInfo("com.live.work.careofself", 0);
		} catch (PackageManager.NameNotFoundException e) {
		      e.printStackTrace();
		}
    	
    	// The third tab is shown only when the separate care app is not installed
    	switch( tabIndex ) {
        // Example: tabIndex 1 with the package missing gives 3 pages and the hair care label; with
        // it installed, pageCount keeps its initial 2.
        case 1:
        	if(pInfo == null) {
                pageCount = 3;
                llCareofoneself.setVisibility(View.VISIBLE);
                tvCareofoneself.setText(R.string.hair_сare);         
        	}
            break;
        case 2:
        	if(pInfo == null) {
                pageCount = 3;
                llCareofoneself.setVisibility(View.VISIBLE);
                tvCareofoneself.setText(R.string.hand_care);        		
        	}
            break;
        // Any other tabIndex, such as 3 or 4, gives two pages.
        default:
            pageCount = 2;
    	}
        // Created only after pageCount is settled, so getCount reports the right number of pages
        // from the first layout.
        pagerAdapter = new TabPagerAdapter( getSupportFragmentManager() );
        pager.setAdapter( pagerAdapter );        
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
				
			}

			@SuppressWarnings("deprecation")
			@Override
			public void onPageSelected(int position) {
				// Each case highlights one header in white, shows only its matching indicator
				// view, and leaves the other two invisible, so the hidden headers keep their
				// space.
				switch (position) {
				case 0:
					lllessonsStepByStep.setBackgroundColor(getResources().getColor(R.color.white));
					llCareofoneself.setBackgroundColor(getResources().getColor(R.color.viewPager1));
					llPhotogallery.setBackgroundColor(getResources().getColor(R.color.viewPager1));					
					vPressed1.setVisibility(View.VISIBLE);
					vPressed2.setVisibility(View.INVISIBLE);
					vPressed3.setVisibility(View.INVISIBLE);
					// Leaving the third page also shows the main screen's button again. Only case 2
					// hides it.
					FragmentEnvironmentTabs.instance.showFab();
					break;
				case 1:
					lllessonsStepByStep.setBackgroundColor(getResources().getColor(R.color.viewPager1));
					llPhotogallery.setBackgroundColor(getResources().getColor(R.color.white));
					llCareofoneself.setBackgroundColor(getResources().getColor(R.color.viewPager1));
					vPressed1.setVisibility(View.INVISIBLE);
					vPressed2.setVisibility(View.VISIBLE);
					vPressed3.setVisibility(View.INVISIBLE);				
					FragmentEnvironmentTabs.instance.showFab();
					break;
				case 2:
					lllessonsStepByStep.setBackgroundColor(getResources().getColor(R.color.viewPager1));
					llPhotogallery.setBackgroundColor(getResources().getColor(R.color.viewPager1));
					llCareofoneself.setBackgroundColor(getResources().getColor(R.color.white));
					vPressed1.setVisibility(View.INVISIBLE);
					vPressed2.setVisibility(View.INVISIBLE);
					vPressed3.setVisibility(View.VISIBLE);
					FragmentEnvironmentTabs.instance.hideFab();
					break;
				default:
					break;
			}

			}

			@Override
			public void onPageScrollStateChanged(int state) {
				
			}
		});        
    }

    private class TabPagerAdapter extends FragmentStatePagerAdapter {

        public TabPagerAdapter( FragmentManager fm ) {
            super( fm );
        }

        @Override
        public Fragment getItem( int position ) {

            // Pages 0 and 1 use the same fragment types for every tabIndex; only page 2 depends on
            // it. Example: tabIndex 2 with the care package missing makes page 2 a SelfieFragment.
            switch( position ) {
            case 0:
                return TabListFragment.newInstance( tabIndex );
            case 1:
                return TabbedPicturesFragment.newInstance( tabIndex );
            case 2:
            	switch( tabIndex ) {
                    // tabIndex 4 gives IqTestFragment, and 3 gives a TabbedPicturesFragment with
                    // its extra flag set to true.
                    case 4:
                        return IqTestFragment.newInstance( tabIndex );
                    case 3:
                    	return TabbedPicturesFragment.newInstance( tabIndex, true );
                    default:
                    	return SelfieFragment.newInstance( tabIndex );
            	}            	
            }
            // Positions outside 0 to 2 return null.
            return null;
        }

        @Override
        public int getCount() {
            // Read on each call, so it reflects pageCount as set in onCreate.
            return pageCount;
        }

        // The main screen saves this pager with its own views, but not the fragments behind it,
        // so a recreated main screen could not restore them: no adapter state is kept.
        @Override
        public Parcelable saveState() {
            return null;
        }
    }
}
