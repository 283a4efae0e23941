/*
 * Checks the storage write permission before storage work and asks for it when it is missing. It
 * returns true when the caller may go ahead at once and false when it must wait for the user.
 */
package com.live.work.beauty.guides;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.live.work.beauty.R;

public class PermissionHelper {

    /**
     * Below API level M, install-time grants apply and true comes back straight away. Otherwise a
     * missing permission returns false after one of two steps. If the system advises a rationale,
     * a dialog with the explanation appears and its yes button opens the app's settings. If not, a
     * system request goes out and its answer arrives in the activity's onRequestPermissionsResult
     * with requestCode.
     */
    public static boolean requestStoragePermission(final Activity activity, int requestCode, String explanation) {
        boolean ok = true;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                Logger.logError("1");
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Logger.logError("2");
                    new AlertDialog.Builder(activity)
                            .setMessage(explanation)
                            .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    openAppSettings(activity);
                                }
                            })
                            .setNegativeButton(R.string.no, null)
                            .create()
                            .show();
                } else {
                    Logger.logError("3");
                    ActivityCompat.requestPermissions(activity
                            , new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}
                            , requestCode);
                }
                // Either way the permission is not yet held, so the caller must not proceed now.
                ok = false;
            } else {
                Logger.logError("4 PERMISSION_GRANTED");
            }
        }
        return ok;
    }

    private static void openAppSettings(Activity activity) {
        // The package: URI points the settings screen at this app's own details page.
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

}
