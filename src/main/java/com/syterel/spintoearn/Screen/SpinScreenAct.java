/*
 * Daily wheel screen. onCreate reads the spins left and the coins from CoinStore and fills the
 * wheel with twelve coin prizes from 10 to 300. It turns off touch on the wheel and wires the spin
 * button and the wheel's result callback to listeners that receive this activity. randomIndex
 * picks a uniform index into the prize list. spinState gates the back key, the spin button is
 * re-enabled on each resume, and the wheel sound is released on destroy.
 */
package com.syterel.spintoearn.Screen;

import app.screen.listeners.SpinAdListener;
import app.screen.listeners.SpinDismissClickListener;
import app.screen.listeners.SpinButtonListener;
import app.screen.listeners.SpinResultListener;
import app.screen.listeners.HideSpinViewRunnable;

import storage.CoinStore;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.InterstitialAd;
import com.syterel.spintoearn.R;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import rubikstudio.library.LuckyWheelView;
import rubikstudio.library.model.LuckyItem;

public class SpinScreenAct extends BaseActivity {
    /**
     * Static and reassigned in every onCreate, so it refers to the button of the latest instance.
     */
    public static ImageView spinButton;
    public MediaPlayer spinSound;
    public Dialog completedDialog;
    public TextView balanceText;
    public TextView spinLeftText;
    /**
     * Empty lets back through to adManager. Nothing in this class sets it to any other value.
     */
    public String spinState = "";
    public InterstitialAd interstitialAd;
    public RelativeLayout adLayout;
    /**
     * The list order is the order passed to the wheel, so index 0 is the 10-coin item and index 11
     * the 300-coin item.
     */
    public List<LuckyItem> prizes = new ArrayList<>();
    /**
     * Loaded once in onCreate from CoinStore.getSpins(), and the label is set from it only there.
     */
    public int spinsLeft = 0;

    @Override
    public void onBackPressed() {
        if (this.spinState.equals("")) {
            adManager.onBackPressed();
            return;
        }
        // With a non-empty spinState, back neither reaches adManager nor finishes the screen; only
        // the toast shows.
        Toast.makeText(this, "Please Wait...", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_spin_scr);
        spinButton = findViewById(R.id.btn_spin_wheel);
        // MediaPlayer.create returns null on failure, which is why onDestroy checks before
        // releasing.
        this.spinSound = MediaPlayer.create(this, R.raw.wheel_fast);
        // This class never calls show on the dialog; it is only built here.
        createDialog();
        this.balanceText = findViewById(R.id.balance_text);
        this.spinLeftText = findViewById(R.id.spin_left_text);
        this.spinsLeft = CoinStore.getSpins();
        this.spinLeftText.setText("Spin Left : " + this.spinsLeft);
        this.balanceText.setText("" + CoinStore.getCoins());
        LuckyWheelView luckyWheelView = findViewById(R.id.luckyWheel);
        // Every prize uses the same coin icon and its own color, and topText carries the coin
        // value as text, for example "10".
        LuckyItem prizeItem10 = new LuckyItem();
        prizeItem10.topText = "10";
        prizeItem10.icon = R.drawable.ic_coin;
        prizeItem10.color = getResources().getColor(R.color.yellow);
        this.prizes.add(prizeItem10);
        LuckyItem prizeItem20 = new LuckyItem();
        prizeItem20.topText = "20";
        prizeItem20.icon = R.drawable.ic_coin;
        prizeItem20.color = getResources().getColor(R.color.green_dark);
        this.prizes.add(prizeItem20);
        LuckyItem prizeItem30 = new LuckyItem();
        prizeItem30.topText = "30";
        prizeItem30.icon = R.drawable.ic_coin;
        prizeItem30.color = getResources().getColor(R.color.green_light);
        this.prizes.add(prizeItem30);
        LuckyItem prizeItem40 = new LuckyItem();
        prizeItem40.topText = "40";
        prizeItem40.icon = R.drawable.ic_coin;
        prizeItem40.color = getResources().getColor(R.color.pink);
        this.prizes.add(prizeItem40);
        LuckyItem prizeItem50 = new LuckyItem();
        prizeItem50.topText = "50";
        prizeItem50.icon = R.drawable.ic_coin;
        prizeItem50.color = getResources().getColor(R.color.white);
        this.prizes.add(prizeItem50);
        LuckyItem prizeItem60 = new LuckyItem();
        prizeItem60.topText = "60";
        prizeItem60.icon = R.drawable.ic_coin;
        prizeItem60.color = getResources().getColor(R.color.voilet);
        this.prizes.add(prizeItem60);
        LuckyItem prizeItem70 = new LuckyItem();
        prizeItem70.topText = "70";
        prizeItem70.icon = R.drawable.ic_coin;
        prizeItem70.color = getResources().getColor(R.color.red_amber);
        this.prizes.add(prizeItem70);
        LuckyItem prizeItem80 = new LuckyItem();
        prizeItem80.topText = "80";
        prizeItem80.icon = R.drawable.ic_coin;
        prizeItem80.color = getResources().getColor(R.color.blue_dark);
        this.prizes.add(prizeItem80);
        LuckyItem prizeItem90 = new LuckyItem();
        prizeItem90.topText = "90";
        prizeItem90.icon = R.drawable.ic_coin;
        prizeItem90.color = getResources().getColor(R.color.blue);
        this.prizes.add(prizeItem90);
        LuckyItem prizeItem100 = new LuckyItem();
        prizeItem100.topText = "100";
        prizeItem100.icon = R.drawable.ic_coin;
        prizeItem100.color = getResources().getColor(R.color.red);
        this.prizes.add(prizeItem100);
        LuckyItem prizeItem200 = new LuckyItem();
        prizeItem200.topText = "200";
        prizeItem200.icon = R.drawable.ic_coin;
        prizeItem200.color = getResources().getColor(R.color.green_light_dark);
        this.prizes.add(prizeItem200);
        LuckyItem prizeItem300 = new LuckyItem();
        prizeItem300.topText = "300";
        prizeItem300.icon = R.drawable.ic_coin;
        prizeItem300.color = getResources().getColor(R.color.orange);
        this.prizes.add(prizeItem300);
        // Twelve items reach the wheel: 10 through 100 in steps of 10, then 200 and 300.
        luckyWheelView.setData(this.prizes);
        luckyWheelView.setRound(4);
        // With touch off, the wheel does not react to the user's finger. Instead the button
        // listener receives the wheel.
        luckyWheelView.setTouchEnabled(false);
        spinButton.setOnClickListener(new SpinButtonListener(this, luckyWheelView));
        // Spin results are delivered to SpinResultListener, which holds this activity.
        luckyWheelView.setLuckyRoundItemSelectedListener(new SpinResultListener(this));
        this.adLayout = findViewById(R.id.ad_layout);
        this.adLayout.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new HideSpinViewRunnable(this), 5000);
        this.interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial));
        this.interstitialAd.setAdListener(new SpinAdListener(this));
        this.interstitialAd.loadAd();
    }

    public int randomIndex() {
        // A new Random is made on each call. With twelve prizes this is nextInt(12), giving 0 to
        // 11 with equal chance. Called before onCreate fills the list, size 0 makes nextInt throw
        // IllegalArgumentException.
        return new Random().nextInt(this.prizes.size());
    }

    public void createDialog() {
        this.completedDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        this.completedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.completedDialog.setContentView(R.layout.layout_dialog_out_of_lives);
        this.completedDialog.setCancelable(false);
        // Unlike the scratch dialog, no text is set here, so the layout's own text shows. Since
        // the dialog is not cancelable, this button is its only input.
        this.completedDialog.findViewById(R.id.btn_double_your_coins).setOnClickListener(new SpinDismissClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the button is enabled
        // whatever state a listener left it in.
        spinButton.setEnabled(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.spinSound != null) {
            // Frees the native player. The field is null only when create failed.
            this.spinSound.release();
        }
    }
}
