/*
 * Shows a swipeable gallery of drawable images whose resource ids arrive as strings in the
 * drawables extra, starting at the position extra, with buttons to share or save the current
 * page's image. Both actions first call PermissionHelper.requestStoragePermission and do nothing
 * when it returns false. Saving writes a JPEG under Pictures/Beauty on external storage and
 * registers it with MediaStore. Sharing inserts the bitmap into MediaStore and sends the resulting
 * content URI through a chooser.
 */
package com.live.work.beauty;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.live.work.beauty.fragments.ImageFragment;
import com.live.work.beauty.guides.PermissionHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class ShowPageActivity extends BaseActivity {

    @Override
    protected void setup(Bundle savedInstanceState) {
        // Defaults to page 1, not 0, when the extra is missing.
        int currentItem = getIntent().getIntExtra("position", 1);

        final ViewPager pager = (ViewPager) findViewById(R.id.pager);
        // Every entry must parse as an int resource id. A non-numeric entry throws
        // NumberFormatException in the adapter and in share; in save it shows the failure toast.
        final List<String> drawables = getIntent().getStringArrayListExtra("drawables");

        pager.setAdapter(new DrawablePagerAdapter(getSupportFragmentManager(), drawables));
        pager.setCurrentItem(currentItem);

        findViewById(R.id.imageshare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing goes ahead only when the helper returns true, using request code 1;
                // otherwise the tap does nothing here.
                if (PermissionHelper.requestStoragePermission(ShowPageActivity.this, 1,
                        "\u0414\u043b\u044f \u0432\u044b\u043f\u043e\u043b\u043d\u0435\u043d\u0438\u044f \u043e\u043f\u0435\u0440\u0430\u0446\u0438\u0438 \u043d\u0435\u043e\u0431\u0445\u043e\u0434\u0438\u043c \u0434\u043e\u0441\u0442\u0443\u043f \u043a \u043f\u0430\u043c\u044f\u0442\u0438 \u0443\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u0430. \u041f\u0435\u0440\u0435\u0439\u0442\u0438 \u0432 \u043d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438 \u0434\u043b\u044f \u0432\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u044f?")) {

                    Context context = v.getContext();
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/jpg");
                    // The pager's current index selects the id, so sharing always uses the image
                    // on screen.
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                            Integer.parseInt(drawables.get(pager.getCurrentItem())));
                    // Each share inserts a new copy into the media store with the title title. The
                    // returned string becomes the content URI attached as EXTRA_STREAM.
                    String path = MediaStore.Images.Media.insertImage(
                            getContentResolver(), bitmap, "title", null);
                    // insertImage gives null when the media store could not keep the copy.
                    if (path == null) {
                        Toast.makeText(context, getString(R.string.failed_to_save_the_file), Toast.LENGTH_LONG).show();
                        return;
                    }
                    Uri imageUri = Uri.parse(path);
                    share.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.send_text));
                    share.putExtra(Intent.EXTRA_STREAM, imageUri);
                    context.startActivity(Intent.createChooser(share, context.getString(R.string.send)));
                }
            }
        });

        findViewById(R.id.imageSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImage(drawables.get(pager.getCurrentItem()));
            }
        });

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Saves the drawable whose id is name as Pictures/Beauty/<id>.jpg. An existing file is never
     * overwritten: the user gets file_exist and nothing is written. Any exception, including a
     * non-numeric name, shows failed_to_save_the_file instead of the success message.
     */
    private void saveImage(String name) {
        if (PermissionHelper.requestStoragePermission(ShowPageActivity.this, 1,
                "\u0414\u043b\u044f \u0432\u044b\u043f\u043e\u043b\u043d\u0435\u043d\u0438\u044f \u043e\u043f\u0435\u0440\u0430\u0446\u0438\u0438 \u043d\u0435\u043e\u0431\u0445\u043e\u0434\u0438\u043c \u0434\u043e\u0441\u0442\u0443\u043f \u043a \u043f\u0430\u043c\u044f\u0442\u0438 \u0443\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u0430. \u041f\u0435\u0440\u0435\u0439\u0442\u0438 \u0432 \u043d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438 \u0434\u043b\u044f \u0432\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u044f?")) {
            try {
                File beautyFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pictures/Beauty/");
                // The mkdirs result is ignored; if the folder cannot be made, the FileOutputStream
                // below throws and the failure toast is shown.
                if (!beautyFolder.exists())
                    beautyFolder.mkdirs();
                File image = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pictures/Beauty/" + name + ".jpg");

                Log.i("log", image.getPath());

                if (image.exists()) {
                    Toast.makeText(ShowPageActivity.this, getString(R.string.file_exist), Toast.LENGTH_LONG).show();
                    return;
                }

                FileOutputStream outputStream = new FileOutputStream(image);
                // Re-encodes the decoded drawable as JPEG at quality 90 straight into the file.
                BitmapFactory.decodeResource(getResources(), Integer.parseInt(name))
                        .compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                outputStream.flush();
                outputStream.close();
                // After the file is written, it is also added to the media store, using its file
                // name as both title and description.
                MediaStore.Images.Media.insertImage(ShowPageActivity.this.getContentResolver(), image.getAbsolutePath(), image.getName(), image.getName());
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(ShowPageActivity.this, getString(R.string.failed_to_save_the_file), Toast.LENGTH_LONG).show();
                return;
            }

            Toast.makeText(ShowPageActivity.this, getString(R.string.file_was_saved_in_the_folder) + "/Pictures/Beauty/", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_view;
    }

    /**
     * Feeds the pager one ImageFragment per id string. Its three overrides build the fragment for
     * a position from the parsed id, report the list size, and return null.
     */
    private class DrawablePagerAdapter extends FragmentStatePagerAdapter {

        List<String> drawableIds;

        public DrawablePagerAdapter(FragmentManager fm, List<String> drawableIds) {
            super(fm);
            this.drawableIds = drawableIds;
        }

        @Override
        public Fragment getItem(int position) {
            return ImageFragment.newInstance(Integer.parseInt(drawableIds.get(position)));
        }

        @Override
        public int getCount() {
            return drawableIds.size();
        }

        @Override
        public Parcelable saveState() {
            return null;
        }
    }


}
