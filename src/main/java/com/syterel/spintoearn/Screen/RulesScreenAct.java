/*
 * Static rules screen. It plays the card_simple animation on the content layout, shows the ad
 * layout and posts a runnable for 5000 ms later, then loads an interstitial whose events go to
 * RulesAdListener. It has no balance display, and back presses go to the inherited adManager.
 */
package com.syterel.spintoearn.Screen;

import app.screen.listeners.RulesHideAdRunnable;
import app.screen.listeners.RulesAdListener;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.InterstitialAd;
import com.syterel.spintoearn.R;

import base.BaseActivity;

public class RulesScreenAct extends BaseActivity {
    public LinearLayout contentLayout;
    public InterstitialAd interstitialAd;
    public RelativeLayout adLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rules_scr);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.contentLayout = findViewById(R.id.content_layout);
        // The animation starts as soon as the layout is inflated, before any ad setup.
        this.contentLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.card_simple));
        this.adLayout = findViewById(R.id.ad_layout);
        this.adLayout.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new RulesHideAdRunnable(this), 5000);
        this.interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial));
        this.interstitialAd.setAdListener(new RulesAdListener(this));
        this.interstitialAd.loadAd();
    }

    @Override
    public void onBackPressed() {
        adManager.onBackPressed();
    }
}
