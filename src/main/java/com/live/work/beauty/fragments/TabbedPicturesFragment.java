/*
 * Shows the pictures of one category through TabGridAdapter. newInstance turns a tab index, and
 * whether the Halloween set is wanted, into a resource-name prefix kept in the arguments.
 * createView collects the matching ImageResources.PictureResources field values by reflection as
 * decimal strings. Unlike AllPicturesFragment's list, this one belongs to the instance and is not
 * sorted.
 */
package com.live.work.beauty.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.live.work.beauty.ImageResources;
import com.live.work.beauty.R;
import com.live.work.beauty.adapters.TabGridAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class TabbedPicturesFragment extends BaseFragment {

    /**
     * Filled on the first createView only; a view recreated on the same instance reuses the list.
     */
    public ArrayList<String> pictureNames = new ArrayList<>();

    public static TabbedPicturesFragment newInstance(int tabIndex) {
        return TabbedPicturesFragment.newInstance(tabIndex, false);
    }

    public static TabbedPicturesFragment newInstance(int tabIndex, boolean isHalloween) {
        TabbedPicturesFragment f = new TabbedPicturesFragment();
        String startDrawables = null;
        switch (tabIndex) {
            case 1:
                startDrawables = "hairstyle";
                break;
            case 2:
                // Matching is by prefix, so names beginning with halloween_nogti_ are not picked
                // up by the plain nogti prefix.
                startDrawables = isHalloween ? "halloween_nogti_" : "nogti";
                break;
            case 3:
                startDrawables = isHalloween ? "hellowen" : "makeup";
                break;
            case 4:
                startDrawables = "look";
                break;

            default:
                break;
        }
        Bundle args = new Bundle();
        args.putString("startDrawables", startDrawables);
        f.setArguments(args);
        return f;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        String startDrawables = getArguments().getString("startDrawables");
        if (pictureNames.size() == 0) {
            for (Field f : ImageResources.PictureResources.class.getFields()) {
                if (f.getName().startsWith(startDrawables)) {
                    try {
                        // Each int id is stored as its decimal text, so 42 becomes "42".
                        pictureNames.add(f.getInt(null) + "");
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        View v = inflater.inflate(R.layout.all_pictures_fragment_tabs, container, false);
        final ListView lv = (ListView) v.findViewById(R.id.listTemplates);
        lv.setAdapter(new TabGridAdapter(getActivity(), pictureNames));
        return v;
    }

}
