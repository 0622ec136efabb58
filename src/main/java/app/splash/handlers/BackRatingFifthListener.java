/*
 * Handles a tap on a rating star in BackActivity by redrawing the five star views: the first view
 * gets a chosen drawable and the other four get plain ones. It then sends the user to this app's
 * store page. The fourth-star listener behaves the same way, while the first to third only redraw.
 */
package app.splash.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.syterel.spintoearn.R;
import com.syterel.spintoearn.Splash.BackActivity;

public class BackRatingFifthListener implements View.OnClickListener {
    public final BackActivity activity;
    /**
     * These star views are shared with the sibling rating listeners, so each tap overwrites
     * whatever drawables the previous tap set.
     */
    public final ImageView starOne, starTwo, starThree, starFour, starFive;

    public BackRatingFifthListener(BackActivity activity,
                                   ImageView starOne, ImageView starTwo,
                                   ImageView starThree, ImageView starFour,
                                   ImageView starFive) {
        this.activity = activity;
        this.starOne = starOne;
        this.starTwo = starTwo;
        this.starThree = starThree;
        this.starFour = starFour;
        this.starFive = starFive;
    }

    @Override
    public void onClick(View v) {
        starOne.setImageDrawable(activity.getResources().getDrawable(R.drawable.star5_chosen));
        starTwo.setImageDrawable(activity.getResources().getDrawable(R.drawable.star1_plain));
        starThree.setImageDrawable(activity.getResources().getDrawable(R.drawable.star2_plain));
        starFour.setImageDrawable(activity.getResources().getDrawable(R.drawable.star4_plain));
        starFive.setImageDrawable(activity.getResources().getDrawable(R.drawable.star3_plain));

        Uri marketUri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent playStoreIntent = new Intent(Intent.ACTION_VIEW, marketUri);
        try {
            activity.startActivity(playStoreIntent);
        } catch (ActivityNotFoundException anfe) {
            // ActivityNotFoundException is caught so that a device with no handler for market URIs
            // shows a toast instead of crashing.
            Toast.makeText(activity, "You don't have Google Play installed",
                    Toast.LENGTH_LONG).show();
        }
    }
}
