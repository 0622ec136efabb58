/*
 * Opens the link stored at the tapped grid position of BackActivity.appLinks with an ACTION_VIEW
 * intent. When no installed app can handle that link, it shows a long toast instead.
 */
package app.splash.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.syterel.spintoearn.Splash.BackActivity;

public class BackItemClickListener implements AdapterView.OnItemClickListener {
    public final BackActivity activity;

    public BackItemClickListener(BackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes appLinks directly, so the list must hold an entry for every grid
        // item; a tap at position 2 reads appLinks.get(2).
        Uri marketUri = Uri.parse(BackActivity.appLinks.get(position));
        Intent playStoreIntent = new Intent(Intent.ACTION_VIEW, marketUri);
        try {
            activity.startActivity(playStoreIntent);
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(activity, "You don't have Google Play installed",
                    Toast.LENGTH_LONG).show();
        }
    }
}
