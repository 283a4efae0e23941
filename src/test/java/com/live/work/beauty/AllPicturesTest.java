/*
 * Checks the grid of all pictures for one name prefix and its hand-over to the pager. With the
 * prefix look, five pictures fill rows of three, and a row with fewer pictures leaves its spare
 * slot blank and not clickable. Tapping a picture is expected to open PagerFragment on that
 * picture, and the back and next arrows step one page each way.
 */
package com.live.work.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.live.work.beauty.fragments.AllPicturesFragment;
import com.live.work.beauty.fragments.PagerFragment;
import com.live.work.beauty.util.AppHelper;

import org.junit.Test;

public class AllPicturesTest extends AppTest {

    @Test
    public void allPicturesShowThreeARowAndOpenThePager() {
        FragmentEnvironmentTabs main = startMainScreen();
        Bundle args = new Bundle();
        // The prefix of the field names to show, here the five look pictures.
        args.putString("startDrawables", "look");
        AppHelper.showFragment(main, AllPicturesFragment.class, args, true, null, "AllPictures");
        idle();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(shown instanceof AllPicturesFragment);
        ListView grid = shown.getView().findViewById(R.id.listTemplates);
        // Five pictures at three a row give ceil(5 / 3) = 2 rows: 3 + 2.
        assertEquals(2, grid.getAdapter().getCount());
        // The last row, two pictures, in a recycled full row: its third slot is left empty.
        View row = grid.getAdapter().getView(1, grid.getAdapter().getView(0, null, grid), grid);
        ImageView fifth = row.findViewById(R.id.iv_one);
        // Pictures are expected as bitmaps twice the image_w dimension wide, in pixels.
        int diameter = 2 * (int) main.getResources().getDimension(R.dimen.image_w);
        assertEquals(diameter, ((BitmapDrawable) fifth.getDrawable()).getBitmap().getWidth());
        ImageView unused = row.findViewById(R.id.iv_two);
        assertNull(unused.getDrawable());
        assertFalse(unused.hasOnClickListeners());

        // This is the fifth picture overall, index 4, so the pager must open on item 4 of 5.
        fifth.performClick();
        idle();
        Fragment pagerFragment = main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(pagerFragment instanceof PagerFragment);
        ViewPager pager = pagerFragment.getView().findViewById(R.id.pager);
        assertEquals(4, pager.getCurrentItem());
        assertEquals(5, pager.getAdapter().getCount());
        // ivBack steps one page left, from 4 to 3, and ivNext steps back to 4.
        pagerFragment.getView().findViewById(R.id.ivBack).performClick();
        assertEquals(3, pager.getCurrentItem());
        pagerFragment.getView().findViewById(R.id.ivNext).performClick();
        assertEquals(4, pager.getCurrentItem());
        // Two back stack entries are expected, one for the grid and one for the pager; paging adds
        // none.
        assertEquals(2, main.getSupportFragmentManager().getBackStackEntryCount());
    }
}
