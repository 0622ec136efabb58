package storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.syterel.spintoearn.CommonClass.Appcontroller;

/**
 * The coin balance and the day's spins and scratches, in the app's game preferences.
 */
public class CoinStore {

    public static SharedPreferences getPreferences() {
        return Appcontroller.instance.getSharedPreferences("polyspintowin", Context.MODE_PRIVATE);
    }

    public static int getCoins() {
        return getPreferences().getInt("Coins", 0);
    }

    public static int getSpins() {
        return getPreferences().getInt("SpinCount", 0);
    }

    /**
     * Both are handed the new balance and store it as it is.
     */
    public static void addCoins(int balance) {
        getPreferences().edit().putInt("Coins", balance).commit();
    }

    public static void spendCoins(int balance) {
        addCoins(balance);
    }
}
