/*
 * Shows one of four guide lists chosen by the tab argument, bound to LessonAdapter with each row's
 * name text placed in textHint.
 */
package com.live.work.beauty.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.live.work.beauty.R;
import com.live.work.beauty.adapters.LessonAdapter;
import com.live.work.beauty.guides.BeautyGuides;
import com.live.work.beauty.guides.FontLoader;
import com.live.work.beauty.util.AppHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class TabListFragment extends BaseFragment {

    /**
     * Stores the tab index (1 to 4) in the arguments so it survives fragment recreation.
     */
    public static TabListFragment newInstance(int tabIndex) {
        TabListFragment f = new TabListFragment();
        Bundle args = new Bundle();
        args.putInt("tab", tabIndex);
        f.setArguments(args);
        return f;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        ArrayList<HashMap<String, String>> data = null;
        // The view is inflated without a parent, so the layout root's own layout params are not
        // applied.
        View v = inflater.inflate(R.layout.fragment_list_lessons_whith_title_tabs, null);
        // A missing tab defaults to 1, the hair guides. Any value outside 1 to 4 leaves data null
        // when it reaches the adapter.
        switch (getArguments().getInt("tab", 1)) {
            case 1:
                data = BeautyGuides.hairGuides;
                break;
            case 2:
                data = BeautyGuides.manicureGuides;
                break;
            case 3:
                data = BeautyGuides.makeupGuides;
                break;
            case 4:
                data = BeautyGuides.outfitGuides;
                break;
            default:
                break;
        }
        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
        if (!"".isEmpty()) {
            tv_title.setTypeface(FontLoader.getTypeface(AppHelper.activity, FontLoader.FontType.robotoBold));
            tv_title.setText("");
        } else {
            tv_title.setVisibility(View.GONE);
        }
        ((ListView) v.findViewById(R.id.lv)).setAdapter(new LessonAdapter(getActivity(), data, R.layout.adapter_with_image_tabs, new String[]{BeautyGuides.getNameKey()}, new int[]{R.id.textHint}, true));
        return v;
    }

}
