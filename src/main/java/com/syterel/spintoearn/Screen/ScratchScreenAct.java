/*
 * Daily scratch-card screen. initViews binds the views, builds the completion dialog and reads the
 * card position and remaining count from CoinStore's preferences. It then either shows the dialog
 * or puts the card's coin value on the scratch view, and attaches the reveal and button listeners.
 * onCreate adds the ad sequence unless the "var" intent extra is "false".
 */
package com.syterel.spintoearn.Screen;

import app.screen.listeners.ScratchHideAdRunnable;
import app.screen.listeners.ScratchAdListener;
import app.screen.listeners.ScratchListener;
import app.screen.listeners.ScratchButtonListener;
import app.screen.listeners.BackPressListener;

import storage.CoinStore;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cooltechworks.views.ScratchTextView;
import com.facebook.ads.InterstitialAd;
import com.syterel.spintoearn.R;

import base.BaseActivity;

public class ScratchScreenAct extends BaseActivity {
    public ScratchTextView scratchText;
    public ImageView scratchButton;
    public TextView balanceText;
    public TextView scratchLeftText;
    public Dialog completedDialog;
    /**
     * Index into scratchValues of the current card, loaded from the "ScratchPosition" preference.
     * Valid card indexes are 0 to 4.
     */
    public int scratchPosition = 0;
    public InterstitialAd interstitialAd;
    public RelativeLayout adLayout;
    /**
     * Remaining scratches, loaded from "TotalScratch" with 5 as the default and shown in the
     * "Scratch left" label.
     */
    public int totalScratch = 0;
    /**
     * Card values in play order, not sorted: position 0 shows 50 and position 2 shows 10. The five
     * entries match the >= 5 check in initViews.
     */
    public String[] scratchValues = {"50", "30", "10", "20", "40"};

    public void initViews() {
        this.scratchText = findViewById(R.id.scratch_text);
        this.scratchLeftText = findViewById(R.id.tv_who_won);
        this.scratchButton = findViewById(R.id.btn_next);
        this.balanceText = findViewById(R.id.balance_text);
        // Starts disabled, and nothing in this class enables it again.
        this.scratchButton.setEnabled(false);
        // The dialog is built before the checks below, because they may show it right away.
        createDialog();
        this.balanceText.setText("" + CoinStore.getCoins());
        this.scratchPosition = CoinStore.getPreferences().getInt("ScratchPosition", 0);
        this.totalScratch = CoinStore.getPreferences().getInt("TotalScratch", 5);
        this.scratchLeftText.setText("Scratch left : " + this.totalScratch);
        // When the stored flag is "complete", or the fifth card was won (position 5), the dialog
        // replaces the card and no value is set on it.
        if (CoinStore.getPreferences().getString("completeScratch", "").equals("complete") || this.scratchPosition >= 5) {
            this.completedDialog.show();
        } else {
            this.scratchText.setText(this.scratchValues[this.scratchPosition]);
        }
        setupReveal();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_scratch_scr);
        initViews();
        this.adLayout = findViewById(R.id.ad_layout);
        // With "false", the ad layout is hidden and the method returns early, so no hide runnable
        // is posted and interstitialAd stays null.
        if (getIntent().getStringExtra("var").equalsIgnoreCase("false")) {
            this.adLayout.setVisibility(View.GONE);
            return;
        }
        this.adLayout.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new ScratchHideAdRunnable(this), 5000);
        this.interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial));
        this.interstitialAd.setAdListener(new ScratchAdListener(this));
        this.interstitialAd.loadAd();
    }

    public void setupReveal() {
        // The null check covers a layout without the scratch view; in that case neither listener
        // is attached.
        if (this.scratchText != null) {
            this.scratchText.setRevealListener(new ScratchListener(this));
            this.scratchButton.setOnClickListener(new ScratchButtonListener(this));
        }
    }

    public void createDialog() {
        // requestWindowFeature must be called before setContentView.
        this.completedDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        this.completedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.completedDialog.setContentView(R.layout.layout_dialog_out_of_lives);
        this.completedDialog.setCancelable(false);
        ((TextView) this.completedDialog.findViewById(R.id.txt_you_lost)).setText("Today's scratch completed.");
        // Because the dialog is not cancelable, back and outside taps don't dismiss it; this
        // button, handed to BackPressListener with this activity, is its only input.
        this.completedDialog.findViewById(R.id.btn_double_your_coins).setOnClickListener(new BackPressListener(this));
    }

    @Override
    public void onBackPressed() {
        adManager.onBackPressed();
    }
}
