/*
 * Reward-choice screen. It shows six reward images in a two-column grid through AmountAdapter and
 * refreshes the coin balance on each resume. It runs the same ad sequence as the menu: the ad
 * layout is shown, a runnable is posted for 5000 ms later, and an interstitial is loaded with
 * RedeemAdListener. Back presses go to the inherited adManager.
 */
package com.syterel.spintoearn.Screen;

import app.screen.listeners.RedeemHideAdRunnable;
import app.screen.listeners.RedeemAdListener;

import storage.CoinStore;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;
import com.syterel.spintoearn.R;

import base.BaseActivity;

import app.spin.ui.AmountAdapter;

public class RedeemScreenAct extends BaseActivity {
    public RecyclerView recyclerView;
    public TextView balanceText;
    public InterstitialAd interstitialAd;
    public RelativeLayout adLayout;
    /**
     * Six drawables, one per grid cell, so with two columns they fill three rows. The array
     * reference is passed to the adapter.
     */
    public int[] IntroImages = {R.drawable.google_play, R.drawable.amazon, R.drawable.razorpay, R.drawable.paytm, R.drawable.gift_card, R.drawable.airtel};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_rewards_scr);
        // setupRecycler also binds balanceText, which onResume writes. onCreate runs before
        // onResume, so the field is set by then.
        setupRecycler();
        this.adLayout = findViewById(R.id.ad_layout);
        this.adLayout.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new RedeemHideAdRunnable(this), 5000);
        this.interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial));
        this.interstitialAd.setAdListener(new RedeemAdListener(this));
        this.interstitialAd.loadAd();
    }

    public void setupRecycler() {
        this.balanceText = findViewById(R.id.balance_text);
        this.recyclerView = findViewById(R.id.app_recycle_view);
        AmountAdapter adapter = new AmountAdapter(this, this.IntroImages);
        // Fixed size tells RecyclerView that changes to the items don't alter its own bounds, so
        // it can skip a relayout.
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        this.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.balanceText.setText("" + CoinStore.getCoins());
    }

    @Override
    public void onBackPressed() {
        adManager.onBackPressed();
    }
}
