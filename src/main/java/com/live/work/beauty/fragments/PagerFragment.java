/*
 * Pages through the pictures in AllPicturesFragment.pictureIds, one ImageFragment per page,
 * starting at the position argument, with back and next buttons and a page transformer. The list
 * is only read here, not filled, so it is empty unless AllPicturesFragment built it earlier in the
 * process.
 */
package com.live.work.beauty.fragments;

import android.os.Parcelable;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.live.work.beauty.R;

import java.util.List;

public class PagerFragment extends BaseFragment {

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.fragment_view, container, false);
        int pos = this.getArguments().getInt("position");
        final Button backButton = (Button) v.findViewById(R.id.ivBack);
        final Button nextButton = (Button) v.findViewById(R.id.ivNext);
        final ViewPager pager = (ViewPager) v.findViewById(R.id.pager);
        // Uses the child fragment manager because the page fragments live inside this fragment.
        pager.setAdapter(new PicturesPagerAdapter(getChildFragmentManager(), AllPicturesFragment.pictureIds));
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The buttons stop being clickable on the first and last page; these states are
                // only updated when a page is selected.
                if (position == 0) {
                    backButton.setClickable(false);
                } else {
                    backButton.setClickable(true);
                }
                if (position == AllPicturesFragment.pictureIds.size() - 1) {
                    nextButton.setClickable(false);
                } else {
                    nextButton.setClickable(true);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
        // Passing true draws pages from last to first, so later pages sit beneath earlier ones
        // while the transformer animates them.
        pager.setPageTransformer(true, new PicturePageTransformer());
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ViewPager clamps the index to the adapter's range, so stepping past either end
                // keeps the current page.
                pager.setCurrentItem(pager.getCurrentItem() - 1);
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            }
        });
        pager.setCurrentItem(pos);
        return v;
    }

    /**
     * Creates ImageFragments on demand from the list object it was given, and
     * FragmentStatePagerAdapter removes those that leave the screen.
     */
    private class PicturesPagerAdapter extends FragmentStatePagerAdapter {

        List<Integer> pictureIds;

        public PicturesPagerAdapter(FragmentManager fm, List<Integer> pictureIds) {
            super(fm);
            this.pictureIds = pictureIds;
        }

        @Override
        public Parcelable saveState() {
            // Returning null means the adapter keeps no fragment state when the pager saves its
            // state.
            return null;
        }

        @Override
        public Fragment getItem(int position) {
            return ImageFragment.newInstance(pictureIds.get(position));
        }

        @Override
        public int getCount() {
            return pictureIds.size();
        }

    }

}
