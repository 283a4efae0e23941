/*
 * List adapter for lesson rows built from string maps with the keys isNew, position, photo and
 * fileName. getView lets SimpleAdapter bind the mapped columns. It then shows either a lesson
 * label or a new badge, loads an optional asset photo through Universal Image Loader and crops it
 * to a circle with PhotoGridAdapter.toCircleBitmap. A tap goes through the tabs screen's
 * interstitial step before ShowHtmlActivity opens with the row's fileName.
 */
package com.live.work.beauty.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.live.work.beauty.App;
import com.live.work.beauty.FragmentEnvironmentTabs;
import com.live.work.beauty.R;
import com.live.work.beauty.ShowHtmlActivity;
import com.live.work.beauty.guides.FontLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LessonAdapter extends SimpleAdapter {
    Activity activity;
    ArrayList<HashMap<String, String>> items;
    boolean showLessonNumber;
    Resources resources;

    public LessonAdapter(Context context, List<? extends Map<String, ?>> data,
                         int resource, String[] from, int[] to, boolean showLessonNumber) {
        super(context, data, resource, from, to);
        // The list passed in must really be an ArrayList of HashMap<String,String>, or this cast
        // throws; getView reads the extra keys through it.
        items = (ArrayList<HashMap<String, String>>) data;
        this.showLessonNumber = showLessonNumber;
        // The context must be an Activity, because clicks start activities from it.
        activity = (Activity) context;
        resources = activity.getResources();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // Only the exact string "true" marks a row as new; a missing key or any other value counts
        // as not new.
        boolean isNew = "true".equals(items.get(position).get("isNew"));
        TextView textLesson = (TextView) view.findViewById(R.id.textLesson);

        // With numbering on and position "3", the label reads the lesson string, a space, then 3.
        // New rows hide the label and show the badge instead.
        if (showLessonNumber && !isNew) {
            textLesson.setVisibility(View.VISIBLE);
            textLesson.setTypeface(FontLoader.getTypeface(activity, FontLoader.FontType.robotoBold));
            textLesson.setText(activity.getString(R.string.lesson) + " " + items.get(position).get("position"));
        } else
            textLesson.setVisibility(View.GONE);

        ImageView imageViewNew = (ImageView) view.findViewById(R.id.imageViewNew);

        if (isNew)
            imageViewNew.setVisibility(View.VISIBLE);
        else
            imageViewNew.setVisibility(View.GONE);

        if (items.get(position).get("photo") != null) {

            try {
                String photoUri = "assets://www/" + items.get(position).get("photo") + ".jpg";
                ImageView imageView = (ImageView) view.findViewById(R.id.imageView);

                ImageLoader.getInstance().displayImage(photoUri, imageView, App.displayOptions, new com.nostra13.universalimageloader.core.listener.ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                        ImageView imageView = (ImageView) view;
                        Bitmap circleBitmap = PhotoGridAdapter.toCircleBitmap(bitmap, (int) activity.getResources().getDimension(R.dimen.image_w));
                        imageView.setImageBitmap(circleBitmap);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {

                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        TextView textHint = (TextView) view.findViewById(R.id.textHint);
        textHint.setTypeface(FontLoader.getTypeface(activity, FontLoader.FontType.robotoRegular));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the lesson goes through showInterstitialThen, which decides when the
                // intent is started.
                FragmentEnvironmentTabs.instance.showInterstitialThen(new FragmentEnvironmentTabs.ActionCallback() {
                    @Override
                    public void onFinished() {
                        // items.get(position) is read when the callback runs, not when the row was
                        // bound, so the list must still hold that row then.
                        Intent intent = new Intent(activity, ShowHtmlActivity.class);
                        intent.putExtra("fileName", items.get(position).get("fileName"));
                        activity.startActivity(intent);
                    }
                });
            }
        });

        return view;
    }
}
