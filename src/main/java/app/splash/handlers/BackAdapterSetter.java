/*
 * Runnable that installs a prepared AnimatedPhotoAdapter on BackActivity's grid view when it runs,
 * so the adapter swap can be queued and done later instead of at construction.
 */
package app.splash.handlers;

import app.spin.ui.AnimatedPhotoAdapter;

import com.syterel.spintoearn.Splash.BackActivity;

public class BackAdapterSetter implements Runnable {
    public final BackActivity activity;
    public final AnimatedPhotoAdapter adapter;

    public BackAdapterSetter(BackActivity activity, AnimatedPhotoAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        activity.gridView.setAdapter(adapter);
    }
}
