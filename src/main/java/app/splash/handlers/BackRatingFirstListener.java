package app.splash.handlers;

import android.view.View;
import android.widget.ImageView;

import util.AppHelper;

import com.syterel.spintoearn.Splash.BackActivity;

/**
 * Star display for the first rating choice.
 */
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

    /**
     * All five stars are reset on every tap, so no image from an earlier choice is left behind.
     * The drawable set is specific to this choice.
     */
    @Override
    public void onClick(View v) {
        AppHelper.setDrawable(activity, 2131165389, starOne);
        AppHelper.setDrawable(activity, 2131165382, starTwo);
        AppHelper.setDrawable(activity, 2131165384, starThree);
        AppHelper.setDrawable(activity, 2131165386, starFour);
        AppHelper.setDrawable(activity, 2131165388, starFive);
    }
}
