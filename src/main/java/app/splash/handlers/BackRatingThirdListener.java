package app.splash.handlers;

import android.view.View;
import android.widget.ImageView;

import com.syterel.spintoearn.Splash.BackActivity;

/**
 * Star display for the third rating choice.
 */
public class BackRatingThirdListener implements View.OnClickListener {
    public final BackActivity activity;
    public final ImageView starOne, starTwo, starThree, starFour, starFive;

    public BackRatingThirdListener(BackActivity activity,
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
     * The whole row is redrawn on every tap, so the order of taps never leaves mixed images. Only
     * the drawable set differs from the other choices.
     */
    @Override
    public void onClick(View v) {
        starOne.setImageDrawable(activity.getResources().getDrawable(2131165385));
        starTwo.setImageDrawable(activity.getResources().getDrawable(2131165380));
        starThree.setImageDrawable(activity.getResources().getDrawable(2131165382));
        starFour.setImageDrawable(activity.getResources().getDrawable(2131165386));
        starFive.setImageDrawable(activity.getResources().getDrawable(2131165388));
    }
}
