package app.splash.handlers;

import android.content.Intent;

import com.syterel.spintoearn.Splash.MainsplshActivity;
import com.syterel.spintoearn.Splash.StartActivity;

import ng.max.slideview.SlideView;

/**
 * A completed slide asks for the storage permissions and opens the main menu.
 */
public class StartSlideListener implements SlideView.OnSlideCompleteListener {
    public final StartActivity activity;

    public StartSlideListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSlideComplete(SlideView slideView) {
        StartActivity.triggerPermissions(activity);
        activity.startActivity(new Intent(activity, MainsplshActivity.class));
    }

}
