/*
 * Shows a grid of apps read from a cached JSON payload, and an exit dialog with five rating stars
 * when back is pressed. On creation it compares the stored time of the last exit fetch with the
 * current time. Under six hours, or with no network, it builds the grid from the cache through
 * populateGrid; otherwise it starts ExitRequestTask on a worker thread. populateGrid also falls
 * back to a fetch when the cache is empty, and fills the static lists that the adapter and item
 * click handler read.
 */
package com.syterel.spintoearn.Splash;

import app.splash.handlers.BackAdapterSetter;
import app.splash.handlers.BackItemClickListener;
import app.splash.handlers.BackRatingFirstListener;
import app.splash.handlers.BackRatingFourthListener;
import app.splash.handlers.BackRatingSecondListener;
import app.splash.handlers.BackRatingThirdListener;
import app.splash.handlers.BackRatingFifthListener;
import app.splash.handlers.ExitDialogCancelListener;
import app.splash.handlers.ExitDialogConfirmListener;
import app.splash.handlers.ExitRequestTask;

import data.PrefsManager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syterel.spintoearn.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.spin.ui.AnimatedPhotoAdapter;

public class BackActivity extends Activity {

    // --- Globals ---
    public static ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * appNames and appLinks, like imageUrls above, are static and index-aligned: entry i of each
     * list describes the same app. populateGrid clears and refills all three together, but only
     * when the cached data array has entries, so an empty array keeps the previous contents.
     */
    public static ArrayList<String> appNames = new ArrayList<>();
    public static ArrayList<String> appLinks = new ArrayList<>();

    public GridView gridView;
    public PrefsManager prefs;
    /**
     * Whole hours since the last exit fetch, truncated toward zero; set to 0 when the stored time
     * cannot be parsed.
     */
    public int hoursSinceExit;
    /**
     * Read only by populateGrid: once true, an empty data array no longer starts another fetch.
     */
    public boolean fetchAttempted = false;

    public static void triggerTimeCheck(BackActivity activity) {
        activity.checkElapsedTime();
    }

    /**
     * Returns the value it was given, so a caller can set the flag and test it in one expression.
     */
    public static boolean setFetchAttempted(BackActivity activity, boolean fetchAttempted) {
        activity.fetchAttempted = fetchAttempted;
        return fetchAttempted;
    }

    // --- Start background fetch of exit data ---
    public final void fetchExitData() {
        // Network work runs off the main thread; the task gets this activity to report back to.
        new Thread(new ExitRequestTask(this)).start();
    }

    // --- Check internet availability ---
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, hence the null check before
        // isConnectedOrConnecting.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    // --- Calculate elapsed hours and decide fetch vs local ---
    public final void checkElapsedTime() {
        Calendar calendar = Calendar.getInstance();
        // Must match the pattern in saveExitTime, because the stored string is parsed back with
        // it.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String nowString = sdf.format(calendar.getTime());
        String lastString = prefs.getString("time_of_get_app_EXIT");

        try {
            // Formatting now and parsing it back drops the milliseconds, so both dates have
            // one-second precision.
            Date now = sdf.parse(nowString);
            Date last = sdf.parse(lastString);
            // Integer division truncates. If the last fetch was saved at 10:00:00, then at
            // 15:59:59 this gives 5 and the cache is used; at 16:00:00 it gives 6 and a fetch
            // starts.
            hoursSinceExit =
                    (int) ((now.getTime() - last.getTime()) / (60 * 60 * 1000));
        } catch (Exception e) {
            e.printStackTrace();
            // A missing or unparseable stored time lands here, and 0 hours sends the check below
            // to the cache path.
            hoursSinceExit = 0;
        }

        // If within 6 hours or no internet, populate from local cache
        if ((hoursSinceExit >= 0 && hoursSinceExit < 6) || !isNetworkAvailable()) {
            populateGrid();
        } else {
            fetchExitData();
        }
    }

    // --- Save current time as last exit fetch time ---
    public void saveExitTime() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String nowString = sdf.format(calendar.getTime());
        // Written under the key that checkElapsedTime reads, so for the next six hours the cache
        // is used.
        prefs.putString("time_of_get_app_EXIT", nowString);
    }

    // --- Load JSON cache and populate GridView ---
    public final void populateGrid() {
        String jsonCache = prefs.getString("exit_json");
        // An empty or absent cache skips parsing and goes straight to a fetch.
        if (!TextUtils.isEmpty(jsonCache)) {
            try {
                JSONObject root = new JSONObject(jsonCache);
                JSONArray dataArray = root.getJSONArray("data");

                if (dataArray.length() > 0) {
                    // The lists are cleared only after the array is known to have at least one
                    // entry.
                    imageUrls.clear();
                    appNames.clear();
                    appLinks.clear();

                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject obj = dataArray.getJSONObject(i);
                        // getString throws JSONException for a missing key. The catch then leaves
                        // the lists holding the entries added before it, and no adapter is set.
                        String name = obj.getString("application_name");
                        String link = obj.getString("application_link");
                        String icon = obj.getString("icon");

                        System.out.println("photo_name -" + name);
                        System.out.println("photo_link -" + link);
                        System.out.println("photo_icon -" + icon);

                        // The icon value is a file name appended to a fixed base URL.
                        imageUrls.add("http://apps.example/images/" + icon);
                        appNames.add(name);
                        appLinks.add(link);
                    }

                    AnimatedPhotoAdapter adapter =
                            new AnimatedPhotoAdapter(this, appLinks, imageUrls, appNames);
                    // runOnUiThread runs BackAdapterSetter at once on the main thread, or posts it
                    // there from any other thread.
                    runOnUiThread(new BackAdapterSetter(this, adapter));

                } else if (!fetchAttempted) {
                    fetchExitData();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            fetchExitData();
        }

        // Attached on every call, whichever branch ran, so gridView must already be assigned.
        gridView.setOnItemClickListener(new BackItemClickListener(this));
    }

    // --- Show custom exit dialog with rating ---
    @Override
    public void onBackPressed() {
        // A new dialog is built on each back press.
        final Dialog exitDialog = new Dialog(BackActivity.this, R.style.DialogSlideAnim);
        exitDialog.setCanceledOnTouchOutside(true);
        exitDialog.setContentView(R.layout.exit_dialog_layout);
        // Set before show so the animation applies to this dialog's window.
        exitDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        Button confirmButton = exitDialog.findViewById(R.id.exitrate);
        Button cancelButton = exitDialog.findViewById(R.id.cancelrate);
        ImageView star1 = exitDialog.findViewById(R.id.rate0);
        ImageView star2 = exitDialog.findViewById(R.id.rate1);
        ImageView star3 = exitDialog.findViewById(R.id.rate2);
        ImageView star4 = exitDialog.findViewById(R.id.rate3);
        ImageView star5 = exitDialog.findViewById(R.id.rate4);

        // Each star gets its own listener, which receives the activity, the clicked star first,
        // then the other four.
        star1.setOnClickListener(new BackRatingFirstListener(this, star1, star2, star3, star4, star5));
        star2.setOnClickListener(new BackRatingSecondListener(this, star2, star1, star3, star4, star5));
        star3.setOnClickListener(new BackRatingThirdListener(this, star3, star1, star2, star4, star5));
        star4.setOnClickListener(new BackRatingFourthListener(this, star4, star1, star2, star3, star5));
        star5.setOnClickListener(new BackRatingFifthListener(this, star5, star1, star2, star4, star3));

        // Both buttons receive the activity and the dialog they belong to.
        cancelButton.setOnClickListener(new ExitDialogCancelListener(this, exitDialog));
        confirmButton.setOnClickListener(new ExitDialogConfirmListener(this, exitDialog));

        exitDialog.show();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_app);

        // Hide status bar
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        // prefs and gridView are assigned before checkElapsedTime, which reads prefs and, through
        // populateGrid, uses gridView.
        prefs = PrefsManager.getInstance(this);

        LinearLayout rootLayout = findViewById(R.id.activity_exit_app);

        gridView = findViewById(R.id.gridView1);

        checkElapsedTime();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
