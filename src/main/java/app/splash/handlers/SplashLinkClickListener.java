/*
 * Opens the StartActivity.appLinks entry chosen by the activity's randomIndex with an ACTION_VIEW
 * intent. When no app can handle the link, it shows a long toast.
 */
package app.splash.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.syterel.spintoearn.Splash.MainsplshActivity;
import com.syterel.spintoearn.Splash.StartActivity;

public class SplashLinkClickListener implements View.OnClickListener {
    public final MainsplshActivity activity;

    public SplashLinkClickListener(MainsplshActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // randomIndex is read when the click happens, not when the listener is built, and it must
        // be a valid index into appLinks at that moment.
        Uri marketUri = Uri.parse(StartActivity.appLinks.get(activity.randomIndex));
        Intent playStoreIntent = new Intent(Intent.ACTION_VIEW, marketUri);
        try {
            activity.startActivity(playStoreIntent);
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(activity, "You don't have Google Play installed",
                    Toast.LENGTH_LONG).show();
        }
    }
}
