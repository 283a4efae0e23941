/*
 * Opens the picture viewer on two look drawables and checks the pager, the zooming image view,
 * sharing and the back button. It also checks saving under Pictures/Beauty, gated by the storage
 * permission, and the messages for refusal, an existing file and a failed write. A shadow replaces
 * the media store. It records each inserted picture and returns a content URI numbered by the
 * count so far, which lets the share check predict the URI.
 */
package com.live.work.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers the shadow for this class's tests; its Resetter clears the record between tests, so
 * added starts empty.
 */
@Config(shadows = PictureViewerTest.MediaStoreShadow.class)
public class PictureViewerTest extends AppTest {

    /** The device's media store, which Robolectric lacks: it records the pictures added to it. */
    @Implements(MediaStore.Images.Media.class)
    public static class MediaStoreShadow {
        /**
         * Entries read as the title, a space and the width x height; the list size gives the
         * number in each returned URI.
         */
        static final List<String> added = new ArrayList<>();

        @Resetter
        public static void reset() {
            added.clear();
        }

        @Implementation
        protected static String insertImage(ContentResolver cr, Bitmap source, String title, String description) {
            added.add(title + " " + source.getWidth() + "x" + source.getHeight());
            // The first insert returns a URI ending in /1 and the second one ending in /2.
            return "content://media/external/images/media/" + added.size();
        }

        @Implementation
        protected static String insertImage(ContentResolver cr, String path, String name, String description)
                throws FileNotFoundException {
            // The path form decodes the file and records it through the bitmap form, so both forms
            // add to the count.
            return insertImage(cr, BitmapFactory.decodeFile(path), name, description);
        }
    }

    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    private static ShowPageActivity openViewer(int position) {
        ArrayList<String> drawables = new ArrayList<>();
        // Drawable ids are passed as strings, and position picks the first page shown.
        drawables.add(String.valueOf(R.drawable.look1));
        drawables.add(String.valueOf(R.drawable.look2));
        Intent intent = new Intent().putExtra("position", position).putStringArrayListExtra("drawables", drawables);
        ShowPageActivity viewer = Robolectric.buildActivity(ShowPageActivity.class, intent).setup().get();
        idle();
        return viewer;
    }

    private static File saved(int drawable) {
        // The file name is the drawable id plus .jpg, under Pictures/Beauty on external storage.
        return new File(Environment.getExternalStorageDirectory(), "Pictures/Beauty/" + drawable + ".jpg");
    }

    @Test
    public void viewerPagesSharesAndSavesOncePermissionIsGranted() throws Exception {
        ShowPageActivity viewer = openViewer(1);
        ViewPager pager = viewer.findViewById(R.id.pager);
        assertEquals(1, pager.getCurrentItem());
        // With two pages both are laid out; the test takes child 1 as the page shown at position
        // 1.
        ImageView picture = (ImageView) pager.getChildAt(1).findViewById(R.id.imagePage);
        assertTrue(picture instanceof TouchImageView);
        // The picture is loaded before saving, so the recorded insert below has the decoded size.
        waitForImage(picture);

        viewer.findViewById(R.id.imageSave).performClick();
        // Without the permission the first tap only requests it and writes nothing.
        assertEquals(STORAGE, shadowOf(viewer).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(saved(R.drawable.look2).exists());

        shadowOf(viewer.getApplication()).grantPermissions(STORAGE);
        viewer.findViewById(R.id.imageSave).performClick();
        assertTrue(saved(R.drawable.look2).length() > 0);
        assertEquals("The file was saved in the folder /Pictures/Beauty/", ShadowToast.getTextOfLatestToast());
        // The first recorded insert is the saved file under its file name, with the bitmap's size
        // of 120x160.
        assertEquals(R.drawable.look2 + ".jpg 120x160", MediaStoreShadow.added.get(0));

        viewer.findViewById(R.id.imageshare).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Sharing is expected to insert the picture again, so the stream URI is the second one,
        // ending in /2.
        assertEquals("content://media/external/images/media/2", share.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        viewer.findViewById(R.id.ivBack).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void refusedPermissionExplainsThenExistingFileAndFailureAreTold() throws Exception {
        ShowPageActivity viewer = openViewer(0);
        // When a rationale is due, the tap is expected to show an explanation instead of
        // requesting the permission.
        shadowOf(viewer.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        viewer.findViewById(R.id.imageSave).performClick();
        assertNull(shadowOf(viewer).getLastRequestedPermission());
        AlertDialog explanation = ShadowAlertDialog.getLatestAlertDialog();
        explanation.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The explanation's positive button is expected to open this app's details settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted().getAction());

        shadowOf(viewer.getApplication()).grantPermissions(STORAGE);
        File existing = saved(R.drawable.look1);
        existing.getParentFile().mkdirs();
        existing.createNewFile();
        viewer.findViewById(R.id.imageSave).performClick();
        assertEquals("The file already exists", ShadowToast.getTextOfLatestToast());
        // A length of 0 shows that the existing empty file was left untouched.
        assertEquals(0, existing.length());

        existing.delete();
        existing.getParentFile().delete();
        // A plain file now sits where the folder belongs, so creating the folder and writing into
        // it fail.
        existing.getParentFile().createNewFile();
        viewer.findViewById(R.id.imageSave).performClick();
        assertEquals("Failed to save the file", ShadowToast.getTextOfLatestToast());
    }
}
