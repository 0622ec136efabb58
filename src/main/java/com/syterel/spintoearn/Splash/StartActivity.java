package com.syterel.spintoearn.Splash;

import app.splash.handlers.StartAdapterSetter;
import app.splash.handlers.StartFlagResetTask;
import app.splash.handlers.StartItemClickListener;
import app.splash.handlers.StartRequestTask;
import app.splash.handlers.StartSlideListener;

import data.GmRequestTask;

import data.PrefsManager;

import api.ApiConfig;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.Toast;

import com.syterel.spintoearn.R;

import base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import ng.max.slideview.SlideView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.spin.ui.PhotoListAdapter;

/**
 * StartActivity - Handles the main screen logic,
 * GM flag initialization, splash JSON fetch,
 * and storage permission requests.
 * <p>
 * - Reads GM flag from SharedPreferences to track first launch.
 * - Sends initial GM API requests if needed.
 * - Fetches splash configuration and displays it in a grid.
 * - Uses SlideView to allow user swipe gestures.
 * - Requests storage permissions.
 * - Handles back press with confirmation for exit.
 */
public class StartActivity extends BaseActivity {

    // =========================
    // Variables
    // =========================
    public SlideView slideView;
    public PrefsManager appPrefs;
    public GridView gridView;

    /**
     * Starts at 0 and is never changed here, so the first-launch check depends only on the stored
     * "gm" value.
     */
    public int launchCount = 0;             // Used to track GM launch state
    public long elapsedMillis = 0;
    public int elapsedHours = 0;
    public boolean fetchAttempted = false;
    public boolean backPressedOnce = false;

    // Static storage used across app screens
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;
    /**
     * Shared with MainsplshActivity, which reads all four lists at one random index. They are
     * cleared and filled together in loadSplashJson.
     */
    public static ArrayList<String> imageUrls = new ArrayList<>();
    public static ArrayList<String> appNames = new ArrayList<>();
    public static ArrayList<String> appLinks = new ArrayList<>();
    public static ArrayList<String> bannerUrls = new ArrayList<>();
    public String gmFlag;

    // =========================
    // Static entry points for other classes
    // =========================

    /**
     * Trigger storage permission request
     */
    public static void triggerPermissions(StartActivity activity) {
        activity.requestStoragePermissions();
    }

    /**
     * Trigger time check
     */
    public static void triggerTimeCheck(StartActivity activity) {
        activity.checkElapsedTime();
    }

    /**
     * Handles back and exit logic.
     */
    @Override
    public void onBackPressed() {
        if (TextUtils.isEmpty(appPrefs.getString("exit_json")) && !isNetworkAvailable()) {
            if (backPressedOnce) {
                // Second back
                adManager.onBackPressed();
            } else {
                // First back → show toast and reset flag
                backPressedOnce = true;
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new StartFlagResetTask(this), 2000);
            }
        } else {
            // Otherwise go to BackActivity
            startActivity(new Intent(StartActivity.this, BackActivity.class));
            finish();
        }
    }

    /**
     * OnCreate - Initializes UI, loads GM logic,
     * and prepares splash data view logic.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Initialize preferences and stored GM flag
        prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        // The "gm" value is "" before the first launch, "0" while the request is still to be sent,
        // and "1" once it has been started.
        gmFlag = prefs.getString("gm", "");

        // Default GM flag set to "0" on first launch
        if (launchCount == 0 && gmFlag.equals("")) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("gm", "0");
            // commit writes synchronously, so the value read back next is the new one.
            editor.commit();
            gmFlag = prefs.getString("gm", "");
        }

        // GM API call - only if GM is "0" and internet is available
        if (isNetworkAvailable()) {
            try {
                // The flag becomes "1" as soon as the task starts, not when it succeeds, so the
                // request is sent at most once. Offline launches leave "0" and retry on a later
                // launch.
                if (gmFlag.equals("0")) {
                    GmRequestTask myRequestTask = new GmRequestTask(getApplicationContext());
                    myRequestTask.execute(getString(R.string.gm_api));

                    prefsEditor = prefs.edit();
                    prefsEditor.putString("gm", "1");
                    prefsEditor.commit();
                }
            } catch (Exception e) {
                // Exception ignored
            }
        }

        // Initialize preferences for splash
        appPrefs = PrefsManager.getInstance(this);

        // Link GridView
        gridView = findViewById(R.id.photo_gridview_set_splash);

        // Initialize slide gesture
        slideView = findViewById(R.id.slide_view);
        slideView.setOnSlideCompleteListener(new StartSlideListener(this));

        // Time + data flow execution
        checkElapsedTime();
    }

    /**
     * Request for storage permissions.
     */
    public final void requestStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionLabels = new ArrayList<>();
            List<String> permissionList = new ArrayList<>();
            // The helper returns false only when the permission is missing and no rationale would
            // be shown. The permission is added to the list in both cases.
            if (!addPermissionIfMissing(permissionList, Manifest.permission.READ_EXTERNAL_STORAGE))
                permissionLabels.add("Read Storage");
            if (!addPermissionIfMissing(permissionList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                permissionLabels.add("Read Storage");

            if (permissionList.size() > 0) {
                // Results arrive in onRequestPermissionsResult with request code 124.
                requestPermissions(permissionList.toArray(new String[permissionList.size()]), 124);
            }
        }
    }

    /**
     * Helper for adding missing permission to list.
     */
    public final boolean addPermissionIfMissing(List<String> permissionsList, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);
                if (!shouldShowRequestPermissionRationale(permission)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Start thread to fetch splash data.
     */
    public final void fetchSplashData() {
        new Thread(new StartRequestTask(this)).start();
    }

    /**
     * Check if the device is connected to the internet.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * Check time elapsed to determine if data can load from cache or be fetched.
     */
    public final void checkElapsedTime() {
        // Get current and last fetched time
        Calendar calendar = Calendar.getInstance();
        // Must match the pattern in saveSplashTime. An unreadable stored value makes elapsedHours
        // 0.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String currentTime = sdf.format(calendar.getTime());
        String lastFetchTime = appPrefs.getString("time_of_get_app_splash");

        try {
            Date current = sdf.parse(currentTime);
            Date last = sdf.parse(lastFetchTime);
            elapsedMillis = current.getTime() - last.getTime();
            // 21,599,000 ms (5h59m59s) gives 5 and 21,600,000 ms gives 6, so a refetch happens
            // from six full hours onward.
            elapsedHours = (int) (elapsedMillis / (60 * 60 * 1000));
        } catch (Exception e) {
            e.printStackTrace();
            elapsedHours = 0;
        }

        // If less than 6 hours, or no internet - load cached splash JSON
        if ((elapsedHours >= 0 && elapsedHours < 6) || !isNetworkAvailable()) {
            loadSplashJson();
        } else {
            fetchSplashData();
        }
    }

    /**
     * Save current timestamp when splash data fetched.
     */
    public void saveSplashTime() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String currentTime = sdf.format(calendar.getTime());
        appPrefs.putString("time_of_get_app_splash", currentTime);
    }

    /**
     * Load splash JSON data and populate grid and links.
     */
    public final void loadSplashJson() {
        String jsonString = appPrefs.getString("splash1_json");

        if (!TextUtils.isEmpty(jsonString)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);

                // AC link
                if (jsonObject.optString("ac_link") != null && !TextUtils.isEmpty(jsonObject.optString("ac_link"))) {
                    ApiConfig.acLink = jsonObject.optString("ac_link");
                }
                // Privacy link
                if (jsonObject.optString("privacy_link") != null && !TextUtils.isEmpty(jsonObject.optString("privacy_link"))) {
                    ApiConfig.privacyLink = jsonObject.optString("privacy_link");
                }
                // Banner Ad
                if (jsonObject.optString("banner_ad") != null && !TextUtils.isEmpty(jsonObject.optString("banner_ad"))) {
                    String bannerImage = "http://apps.example/images/" + jsonObject.optString("banner_ad");
                }
                // Banner link
                if (jsonObject.optString("banner_link") != null && !TextUtils.isEmpty(jsonObject.optString("banner_link"))) {
                    jsonObject.optString("banner_link");
                }
                // Fullscreen Ad
                if (jsonObject.optString("fullscr_ad") != null && !TextUtils.isEmpty(jsonObject.optString("fullscr_ad"))) {
                    String fullscreenImage = "http://apps.example/images/" + jsonObject.optString("fullscr_ad");
                }
                // Fullscreen link
                if (jsonObject.optString("fullscr_link") != null && !TextUtils.isEmpty(jsonObject.optString("fullscr_link"))) {
                    jsonObject.optString("fullscr_link");
                }

                // Throws when "data" is missing, after the links above have already been applied.
                JSONArray jsonArray = jsonObject.getJSONArray("data");

                if (jsonArray.length() != 0) {
                    // All four lists are cleared only once a non-empty array has parsed, so they
                    // stay the same length.
                    imageUrls.clear();
                    appNames.clear();
                    appLinks.clear();
                    bannerUrls.clear();

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj1 = jsonArray.getJSONObject(i);

                        String photo_name1 = obj1.getString("application_name");
                        String photo_link1 = obj1.getString("application_link");
                        String photo_icon = obj1.getString("icon");
                        // "banner" is required here, so an entry without it stops the loop with a
                        // JSONException.
                        String photo_banner = obj1.getString("banner");

                        System.out.println("photo_name -" + photo_name1);
                        System.out.println("photo_link -" + photo_link1);
                        System.out.println("photo_icon -" + photo_icon);

                        imageUrls.add("http://apps.example/images/" + photo_icon);
                        appNames.add(photo_name1);
                        appLinks.add(photo_link1);
                        bannerUrls.add("http://apps.example/images/" + photo_banner);
                    }

                    // Set adapter
                    PhotoListAdapter adapter = new PhotoListAdapter(StartActivity.this,
                            appLinks, imageUrls, appNames);

                    // runOnUiThread runs the setter at once on the main thread and posts it from
                    // any other thread.
                    runOnUiThread(new StartAdapterSetter(this, adapter));

                } else if (!fetchAttempted) {
                    // Fetch if empty
                    fetchSplashData();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            fetchSplashData();
        }

        // Apply GridView listener
        gridView.setOnItemClickListener(new StartItemClickListener(this));
    }
}
