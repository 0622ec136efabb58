/*
 * Opens the link stored at the tapped grid position of StartActivity.appLinks with an ACTION_VIEW
 * intent. When no installed app can handle that link, it shows a long toast instead.
 */
package app.splash.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.syterel.spintoearn.Splash.StartActivity;

public class StartItemClickListener implements AdapterView.OnItemClickListener {
    public final StartActivity activity;

    public StartItemClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes appLinks directly, so the list must hold an entry for every grid
        // item; a tap at position 0 reads appLinks.get(0).
        Uri marketUri = Uri.parse(StartActivity.appLinks.get(position));
        Intent playStoreIntent = new Intent(Intent.ACTION_VIEW, marketUri);
        try {
            activity.startActivity(playStoreIntent);
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(activity, "You don't have Google Play installed",
                    Toast.LENGTH_LONG).show();
        }
    }
}
