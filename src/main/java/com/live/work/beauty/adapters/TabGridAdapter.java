package com.live.work.beauty.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.live.work.beauty.App;
import com.live.work.beauty.R;
import com.live.work.beauty.ShowPageActivity;

import java.util.ArrayList;

public class TabGridAdapter extends BaseAdapter {

    private FragmentActivity activity;
    ArrayList<String> drawables;

    public TabGridAdapter(FragmentActivity activity, ArrayList<String> drawables) {
        this.activity = activity;
        this.drawables = drawables;
    }

    @Override
    public int getCount() {
        int photoSize = drawables.size();
        // Rows round up: 9 images give 2 + 1 = 3 rows, 8 give 2, and an empty list gives 0.
        return (photoSize % 4 > 0) ? (photoSize / 4 + 1) : photoSize / 4;
    }

    @Override
    public Object getItem(int i) {
        // Returns the row number, as PhotoGridAdapter does, so callers compute image indexes
        // themselves.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Caches the four slot views of one row, in layout order, so a recycled row skips
     * findViewById.
     */
    class ViewHolder {
        ImageView firstImage;
        ImageView secondImage;
        ImageView thirdImage;
        ImageView fourthImage;

    }

    @Override
    public View getView(final int row, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (view == null) {
            holder = new ViewHolder();

            view = inflater.inflate(R.layout.adapter_view_tabs, null, false);
            view.getRootView().setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            holder.firstImage = (ImageView) view.findViewById(R.id.iv_zero);
            holder.secondImage = (ImageView) view.findViewById(R.id.iv_one);
            holder.thirdImage = (ImageView) view.findViewById(R.id.iv_two);
            holder.fourthImage = (ImageView) view.findViewById(R.id.iv_three);
            view.setTag(holder);
        } else {
            // A recycled view must have been inflated here, because its tag is cast to ViewHolder.
            holder = (ViewHolder) view.getTag();
        }

        // The last row may fill fewer than four slots. A recycled view may come from a full row,
        // so the slots past the end drop its pending load, image and click listener.
        ImageView[] slots = {holder.firstImage, holder.secondImage, holder.thirdImage, holder.fourthImage};
        // With 9 images, row 2 starts at slot 1 and clears slots 1 to 3; full rows start at 4 or
        // more and skip the loop.
        for (int slot = drawables.size() - row * 4; slot < 4; slot++) {
            ImageLoader.getInstance().cancelDisplayTask(slots[slot]);
            slots[slot].setImageDrawable(null);
            slots[slot].setOnClickListener(null);
        }

        ImageView imageView = null;

        // The upper bound is the smaller of row*4+4 and the list size.
        for (int i = row * 4; i < ((row * 4 + 4 > drawables.size()) ? drawables.size() : (row * 4 + 4)); i++) {

            final String source = drawables.get(i);
            final int index = i;
            OnClickListener listener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, ShowPageActivity.class);
                    intent.putExtra("position", index);
                    // The full list goes with every click, so the opened page can move among all
                    // images starting at index.
                    intent.putStringArrayListExtra("drawables", drawables);
                    activity.startActivity(intent);
                }
            };

            if (i == row * 4) {
                imageView = holder.firstImage;
            } else if (i == row * 4 + 1) {
                imageView = holder.secondImage;
            } else if (i == row * 4 + 2) {
                imageView = holder.thirdImage;
            } else if (i == row * 4 + 3) {
                imageView = holder.fourthImage;
            }

            try {
                String uri = "drawable://" + source;
                ImageLoader imageLoader = ImageLoader.getInstance();

                imageLoader.displayImage(uri, imageView, App.displayOptions, new com.nostra13.universalimageloader.core.listener.ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                        ImageView imageView = (ImageView) view;
                        // Runs once loading has finished and replaces the loaded image with a
                        // circle of radius image_w, which makes a square 2 × image_w on each side.
                        // Failed or cancelled loads leave the slot as it was.
                        Bitmap circleBitmap = toCircleBitmap(bitmap, (int) activity.getResources().getDimension(R.dimen.image_w));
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
                // Only exceptions thrown while starting the load are caught here; the click
                // listener below is still attached.
                e.printStackTrace();
            }

            // Each filled slot gets a fresh listener on every bind, replacing the one left by the
            // row this view showed before.
            imageView.setOnClickListener(listener);

        }
        return view;
    }

    /**
     * Example: a 300×600 source with mySize 200 becomes 200×400, since the height already exceeds
     * mySize. A 600×300 source becomes 400×200. A zero width or a computed height of zero throws
     * inside the try, and the source comes back unscaled.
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

    /**
     * Crops to a circle of the given radius r on a transparent square of side 2r. A null input
     * gives null.
     */
    public static Bitmap toCircleBitmap(Bitmap bitmap, int radius) {
        if (bitmap == null)
            return null;
        // The scaled bitmap is anchored at the top-left, so a wider or taller image loses its
        // right or bottom part, not equal margins.
        bitmap = scaleBitmap(bitmap, radius << 1);
        Bitmap output = Bitmap.createBitmap(radius<<1, radius<<1, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);
        final int color = 0xff424242;
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final Rect dst = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawCircle(radius, radius, radius, paint);
        // SRC_IN keeps the bitmap only where the opaque circle was drawn; the corners stay
        // transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, dst, paint);
        return output;
    }
}
