package app.splash.handlers;

import com.syterel.spintoearn.Splash.StartActivity;

import ng.max.slideview.SlideView;

/**
 * Keeps a reference to the StartActivity it was built with.
 */
public class StartSlideListener implements SlideView.a_2 {
    public final StartActivity activity;

    public StartSlideListener(StartActivity activity) {
        this.activity = activity;
    }

}
