/*
 * Shows one drawable resource in a zoomable TouchImageView. newInstance puts the resource id into
 * the arguments under name_drawable, and onCreateView reads it back and lets Universal Image
 * Loader load it with the app-wide App.displayOptions.
 */
package com.live.work.beauty.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.live.work.beauty.App;
import com.live.work.beauty.R;
import com.live.work.beauty.TouchImageView;

public class ImageFragment extends Fragment {

    TouchImageView imageView;
    int drawableRes;

    public static ImageFragment newInstance(int drawable) {
        ImageFragment f = new ImageFragment();
        Bundle args = new Bundle();
        args.putInt("name_drawable", drawable);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_pager_tabs, null);
        imageView = (TouchImageView) v.findViewById(R.id.imagePage);
        drawableRes = getArguments().getInt("name_drawable");
        ImageLoader.getInstance().displayImage("drawable://" + drawableRes, imageView, App.displayOptions);
        return v;
    }
}
