/*
 * Shows a list of drawable resource ids as rows of three round thumbnails; each adapter item is
 * one row. getView decodes every photo on the calling thread through decodeSampledBitmap. That
 * method reads bounds first, picks a power-of-two sample size with calculateInSampleSize, then
 * crops through toCircleBitmap, which covers the target square with scaleBitmap. Tapping a
 * thumbnail shows PagerFragment at that photo's index in the whole list. The static helpers are
 * also used by LessonAdapter.
 */
package com.live.work.beauty.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.live.work.beauty.R;
import com.live.work.beauty.fragments.PagerFragment;
import com.live.work.beauty.util.AppHelper;

import java.util.List;

public class PhotoGridAdapter extends BaseAdapter {

    private FragmentActivity activity;
    List<Integer> photoIds;

    public PhotoGridAdapter(FragmentActivity activity, List<Integer> photoIds) {
        this.activity = activity;
        this.photoIds = photoIds;
    }

    @Override
    public int getCount() {
        int photoSize = photoIds.size();
        // Rows round up: 7 photos give 2 + 1 = 3 rows, 6 give 2, and an empty list gives 0.
        return (photoSize % 3 > 0) ? (photoSize / 3 + 1) : photoSize / 3;
    }

    @Override
    public Object getItem(int i) {
        // Items are row numbers, not photos; callers map a row to photos row*3 to row*3+2.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int row, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (view == null) {
            view = inflater.inflate(R.layout.adapter_view, null, false);
            view.getRootView().setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // A recycled view may come from a full row: the slots that the last row leaves unused
        // lose the photo and click listener they had there.
        int[] slotIds = {R.id.iv_zero, R.id.iv_one, R.id.iv_two};
        // With 7 photos, row 2 starts at slot 1 and clears slots 1 and 2. Full rows start at 3 or
        // more, so the loop does nothing.
        for (int slot = photoIds.size() - row * 3; slot < 3; slot++) {
            ImageView unused = (ImageView) view.findViewById(slotIds[slot]);
            unused.setImageDrawable(null);
            unused.setOnClickListener(null);
        }

        ImageView imageView = null;
        // The upper bound is the smaller of row*3+3 and the list size, so only the last row can
        // stop early.
        for (int i = row * 3; i < ((row * 3 + 3 > photoIds.size()) ? photoIds.size() : (row * 3 + 3)); i++) {

            final int drawableId = photoIds.get(i).intValue();

            // Copied into a final local so each listener keeps its own index in the full list, not
            // its slot.
            final int index = i;

            OnClickListener listener = new OnClickListener() {

                @Override
                public void onClick(View v) {
                    Bundle args = new Bundle();
                    args.putInt("position", index);
                    AppHelper.showFragment(activity, PagerFragment.class, args, true, null, "ShowPageFragment");
                }
            };

            if (i == row * 3) {
                imageView = (ImageView) view.findViewById(R.id.iv_zero);
            } else if (i == row * 3 + 1) {
                imageView = (ImageView) view.findViewById(R.id.iv_one);
            } else if (i == row * 3 + 2) {
                imageView = (ImageView) view.findViewById(R.id.iv_two);
            }

            // Both requested sides are image_w, so the sample size keeps the decoded image at
            // least that large before it is cropped.
            Bitmap bitmap = decodeSampledBitmap(activity.getResources(),
                    drawableId, (int) activity.getResources().getDimension(R.dimen.image_w), (int) activity.getResources().getDimension(R.dimen.image_w));

            imageView.setImageBitmap(bitmap);
            imageView.setOnClickListener(listener);

        }
        return view;
    }

	/**
	 * Returns the largest power of two that still leaves both sides above the requested ones after
	 * halving; an image already within bounds gets 1. Example: 2000×1000 with 200×200 requested
	 * doubles to 2 and then 4, and stops because 500/8 is not above 200. It returns 4, which
	 * decodes at 500×250.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {
			final int halfHeight = height / 2;
			final int halfWidth = width / 2;

			while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
				inSampleSize *= 2;
			}
		}

		return inSampleSize;
	}

	public static Bitmap decodeSampledBitmap(Resources res, int id, int reqWidth, int reqHeight) {

		final BitmapFactory.Options options = new BitmapFactory.Options();
		// This first pass only fills outWidth and outHeight without allocating pixels; the second
		// pass decodes at the chosen sample size.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(res, id, options);
		options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeResource(res, id, options);
		// The radius comes from the static AppHelper.activity and not from reqWidth, so that field
		// must be set before this runs. The result is a 2 × image_w square.
		int radius = (int) AppHelper.activity.getResources().getDimension(R.dimen.image_w);
		return toCircleBitmap(bitmap, radius);
	}

	/**
	 * Scales to width mySize while keeping the aspect ratio; if that leaves the height shorter, it
	 * scales up until the height is mySize, so both sides end up at least mySize. Example: 400×200
	 * with mySize 100 first gives 100×50, then 200×100. Any exception, such as division by zero
	 * for a zero-size side, returns the source unchanged.
	 */
	public static Bitmap scaleBitmap(Bitmap source, int mySize) {
		Bitmap bitmap = null;
		try {
			int sourceWidth = source.getWidth();
			int sourceHeight = source.getHeight();
			int newWidth = mySize;
			int newHeight = sourceHeight * newWidth / sourceWidth;

			int xScale = newWidth;
			int yScale = newHeight;
			if (newHeight < newWidth) {
				yScale = newWidth;
				xScale = newWidth * yScale / newHeight;
			}

			bitmap = Bitmap.createBitmap(xScale, yScale, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);

			Rect sourceRect = new Rect(0, 0, source.getWidth(), source.getHeight());
			Rect destRect = new Rect(0, 0, xScale, yScale);

			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

			canvas.drawBitmap(source, sourceRect, destRect, paint);
			source = bitmap;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return source;
	}

    public static Bitmap toCircleBitmap(Bitmap bitmap, int radius) {
        if (bitmap == null)
            return null;

        // After scaling, the bitmap is drawn from the top-left at its own size, so anything beyond
        // 2r to the right or below is cut off rather than centred.
        bitmap = scaleBitmap(bitmap, radius << 1);
        Bitmap output = Bitmap.createBitmap(radius << 1, radius << 1, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final Rect dst = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawCircle(radius, radius, radius, paint);
        // The opaque circle acts as a mask; SRC_IN keeps bitmap pixels only where the circle was
        // drawn, so the grey colour itself never shows.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, dst, paint);
        return output;
    }
}
