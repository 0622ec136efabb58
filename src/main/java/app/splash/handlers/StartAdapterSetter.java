/*
 * Runnable that installs a prepared PhotoListAdapter on StartActivity's grid view when it runs, so
 * the adapter swap can be queued and done later instead of at construction.
 */
package app.splash.handlers;

import app.spin.ui.PhotoListAdapter;

import com.syterel.spintoearn.Splash.StartActivity;

public class StartAdapterSetter implements Runnable {
    public final StartActivity activity;
    public final PhotoListAdapter adapter;

    public StartAdapterSetter(StartActivity activity, PhotoListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        activity.gridView.setAdapter(adapter);
    }
}
