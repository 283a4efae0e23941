/*
 * Builds a list screen of picture resources. On first use it collects, by reflection, the int
 * values of ImageResources.PictureResources fields whose names start with the startDrawables
 * argument. It sorts them largest first and hands them to PhotoGridAdapter. The collected list is
 * static and shared, and PagerFragment pages through the same list.
 */
package com.live.work.beauty.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.live.work.beauty.ImageResources;
import com.live.work.beauty.R;
import com.live.work.beauty.adapters.PhotoGridAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AllPicturesFragment extends BaseFragment {

    /**
     * Filled once per process; while it is non-empty, later instances reuse it whatever prefix
     * they were given.
     */
    public static List<Integer> pictureIds = new ArrayList<>();

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        String startDrawables = getArguments().getString("startDrawables");
        if (pictureIds.size() == 0) {
            for (Field f : ImageResources.PictureResources.class.getFields()) {
                if (f.getName().startsWith(startDrawables)) {
                    try {
                        pictureIds.add(f.getInt(null));
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
            Collections.sort(pictureIds, new Comparator<Integer>() {
                public int compare(Integer a, Integer b) {
                    // Larger ids sort first, so [3, 7, 5] becomes [7, 5, 3].
                    return a > b ? -1 : 1;
                }
            });
        }
        View v = inflater.inflate(R.layout.all_pictures_fragment, container, false);
        final ListView lv = (ListView) v.findViewById(R.id.listTemplates);
        lv.setAdapter(new PhotoGridAdapter(getActivity(), pictureIds));
        return v;
    }

}
