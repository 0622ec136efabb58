/*
 * Redraws BackActivity's five rating star views when this star is tapped, putting a chosen
 * drawable on the first view and plain drawables on the rest. It starts no store intent, unlike
 * the fourth and fifth star listeners.
 */
package app.splash.handlers;

import android.view.View;
import android.widget.ImageView;

import com.syterel.spintoearn.R;
import com.syterel.spintoearn.Splash.BackActivity;

public class BackRatingFirstListener implements View.OnClickListener {
    public final BackActivity activity;
    public final ImageView starOne, starTwo, starThree, starFour, starFive;

    public BackRatingFirstListener(BackActivity activity,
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
        // All five views are reassigned on every tap, so the result does not depend on which stars
        // the previous tap highlighted.
        starOne.setImageDrawable(activity.getResources().getDrawable(R.drawable.star1_chosen));
        starTwo.setImageDrawable(activity.getResources().getDrawable(R.drawable.star2_plain));
        starThree.setImageDrawable(activity.getResources().getDrawable(R.drawable.star3_plain));
        starFour.setImageDrawable(activity.getResources().getDrawable(R.drawable.star4_plain));
        starFive.setImageDrawable(activity.getResources().getDrawable(R.drawable.star5_plain));
    }
}
