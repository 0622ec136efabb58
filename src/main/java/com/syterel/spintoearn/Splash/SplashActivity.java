package com.syterel.spintoearn.Splash;

import app.splash.handlers.SplashNavigationTask;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.syterel.spintoearn.R;

import base.BaseActivity;

import java.security.MessageDigest;

/**
 * Splash screen: animates the title, then hands off to SplashNavigationTask after
 * splashDelayMillis.
 */
public class SplashActivity extends BaseActivity {
    // Delay before the splash navigation task runs (in ms)
    public static int splashDelayMillis = 5000; // milliseconds

    /**
     * Cleared in onPause. Nothing in this class sets it back to true.
     */
    public boolean isActive = true;  // Flag for Activity state
    public TextView titleText;

    @Override
    public void onBackPressed() {
        adManager.onBackPressed();
    }

    /**
     * Utility to print hash keys of the app signatures
     */
    public void printHashKey(Context pContext) {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // "SHA" selects SHA-1, which gives a 20-byte digest. That becomes 28 Base64
                // characters, and DEFAULT adds a trailing newline.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                final String hashKey = new String(Base64.encode(md.digest(), Base64.DEFAULT));
                Log.i("hashkey", "hashkey" + hashKey);
            }
        } catch (Exception e) {
            Log.e("SplashActivity", "printHashKey()", e);
        }
    }

    /**
     * Called when activity is created
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Hide status bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Load and play title animation
        titleText = findViewById(R.id.tverrortitle);
        Animation titleAnim = AnimationUtils.loadAnimation(this, R.anim.loader_animation);
        titleText.startAnimation(titleAnim);

        // Apply custom font to title
        Typeface customFont = Typeface.createFromAsset(getAssets(), "font5.ttf");
        titleText.setTypeface(customFont);

        // Navigate to main screen after delay
        new Handler().postDelayed(new SplashNavigationTask(this), splashDelayMillis);

        // Print hash key for debugging
        printHashKey(getApplicationContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        isActive = false;
    }
}
