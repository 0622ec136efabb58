/*
 * On click, asks for the external storage read and write permissions when running on Android 6.0
 * or later and either permission is missing. Otherwise it starts MainsplshActivity's share step.
 * The click that shows the request does not share. Sharing happens on a later click once both
 * permissions are granted, or at once on older versions.
 */
package app.splash.handlers;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import com.syterel.spintoearn.Splash.MainsplshActivity;

public class PermissionRequestClickListener implements View.OnClickListener {
    public final MainsplshActivity activity;

    public PermissionRequestClickListener(MainsplshActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Below API 23 (M) the check is skipped, because permissions are granted at install time,
        // so the click goes straight to sharing.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED ||
                        activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED)) {

            // The request is made when either permission is missing.
            if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED ||
                    activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {

                // Request code 3 is the value the activity receives in its permission-result
                // callback for this request.
                activity.requestPermissions(
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        3
                );
            }
            return;
        }
        MainsplshActivity.triggerShare(activity);
    }
}
