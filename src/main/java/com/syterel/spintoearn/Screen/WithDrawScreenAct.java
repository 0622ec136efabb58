/*
 * Withdrawal form. It shows the coin balance and the coins needed for the chosen amount, which
 * comes from the "rupee" intent extra at 10000 coins per unit. Clicks on the button go to
 * WithdrawClickListener, which receives this activity. The name and number fields are bound here
 * but not read in this class.
 */
package com.syterel.spintoearn.Screen;

import app.screen.listeners.WithdrawClickListener;

import storage.CoinStore;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.syterel.spintoearn.R;

import base.BaseActivity;

public class WithDrawScreenAct extends BaseActivity {
    public TextView requiredText;
    public TextView balanceText;
    public EditText nameField;
    public EditText numberField;
    public int requiredCoins;
    /**
     * A snapshot taken in initViews; it isn't updated if the coins change while the screen is
     * open.
     */
    public Integer coinBalance;
    public String rupeeAmount;
    public ImageView withdrawButton;

    public void initViews() {
        this.requiredText = findViewById(R.id.required_text);
        this.withdrawButton = findViewById(R.id.btn_back);
        this.nameField = findViewById(R.id.name_edt);
        this.numberField = findViewById(R.id.number_edt);
        this.balanceText = findViewById(R.id.balance_text);
        this.balanceText.setText("" + CoinStore.getCoins());
        // Expects a numeric "rupee" string extra. A non-numeric value makes Integer.parseInt throw
        // NumberFormatException.
        this.rupeeAmount = getIntent().getStringExtra("rupee");
        this.coinBalance = CoinStore.getCoins();
        // Example: "5" gives 5 * 10000 = 50000 coins. The int product overflows for values above
        // 214748.
        this.requiredCoins = Integer.parseInt(this.rupeeAmount) * 10000;
        this.requiredText.setText("✦  You must have " + this.requiredCoins + " Coins for withdraw amount.");
        this.withdrawButton.setOnClickListener(new WithdrawClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_spoon_scr);
        initViews();
    }
}
