/*
 * Main menu screen. On creation it runs the daily reset and binds four image buttons to listener
 * objects, each of which receives this activity. It then shows the ad layout, posts a runnable to
 * fire 5000 ms later, and starts loading an interstitial whose events go to FirstAdListener. The
 * coin balance is reread from CoinStore on every resume, and back presses go to the inherited
 * adManager.
 */
package com.syterel.spintoearn.Screen;

import app.screen.listeners.FirstRulesClickListener;
import app.screen.listeners.FirstSpinClickListener;
import app.screen.listeners.FirstScratchClickListener;
import app.screen.listeners.FirstRedeemClickListener;
import app.screen.listeners.FirstHideAdRunnable;
import app.screen.listeners.FirstAdListener;

import storage.CoinStore;

import app.spin.prefs.DailyResetManager;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.syterel.spintoearn.R;

import base.BaseActivity;

public class FirstScreenAct extends BaseActivity {
    public TextView balanceText;
    public ImageView scratchButton;
    public ImageView rulesButton;
    public ImageView spinButton;
    public ImageView redeemButton;
    public InterstitialAd interstitialAd;
    public RelativeLayout adLayout;
    /**
     * Static, so each new instance's onCreate replaces it, and it stays reachable without a
     * reference to the activity.
     */
    public static DailyResetManager dailyResetManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hide status bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_menu_scr);
        // This runs on every creation of this screen, before any view is bound, not once per
        // process.
        dailyResetManager = new DailyResetManager(this);
        dailyResetManager.resetDaily();
        this.balanceText = findViewById(R.id.balance_text);
        this.scratchButton = findViewById(R.id.btn_scratch);
        this.spinButton = findViewById(R.id.btn_spin);
        this.redeemButton = findViewById(R.id.btn_back);
        this.rulesButton = findViewById(R.id.btn_rules);
        this.rulesButton.setOnClickListener(new FirstRulesClickListener(this));
        this.spinButton.setOnClickListener(new FirstSpinClickListener(this));
        this.scratchButton.setOnClickListener(new FirstScratchClickListener(this));
        this.redeemButton.setOnClickListener(new FirstRedeemClickListener(this));
        this.adLayout = findViewById(R.id.ad_layout);
        this.adLayout.setVisibility(View.VISIBLE);
        // Handler() binds to the main thread's looper here, so the runnable runs on the UI thread
        // 5000 ms after the ad layout was made visible. It receives this activity.
        new Handler().postDelayed(new FirstHideAdRunnable(this), 5000);
        this.interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial));
        this.interstitialAd.setAdListener(new FirstAdListener(this));
        // The listener is set before loadAd, so load callbacks reach FirstAdListener.
        this.interstitialAd.loadAd();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Concatenating with "" turns the number into text. Reading the balance on every resume
        // picks up any change made while another screen was on top.
        this.balanceText.setText("" + CoinStore.getCoins());
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so whether the screen closes depends on adManager
        // alone.
        adManager.onBackPressed();
    }
}
