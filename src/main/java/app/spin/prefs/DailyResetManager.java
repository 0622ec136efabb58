/*
 * Resets the daily counters once per calendar day. resetDaily compares today's date with the last
 * date saved in its own preferences. When the day has changed, it saves the new date and writes
 * fresh spin and scratch values into the preferences returned by CoinStore.getPreferences().
 */
package app.spin.prefs;

import storage.CoinStore;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DailyResetManager {
	public Context context;
	public int mode = 0;
	public SharedPreferences prefs;
   public static SharedPreferences.Editor editor;

	public DailyResetManager(Context context2) {
		this.context = context2;
		this.prefs = this.context.getSharedPreferences("polyspintowin",this.mode);
      editor = prefs.edit();
	}

   public void resetDaily() {
		// The date uses the device's time zone as two-digit year, month and day, so 24 March 2025
		// becomes "250324".
		String formattedDate = new SimpleDateFormat("yyMMdd").format(Calendar.getInstance().getTime());
		// The default "0" can never equal a six-character date, so the first call after a fresh
		// install always resets.
		if (!this.prefs.getString("date", "0").equals(formattedDate)) {
			// Reset all daily data when the day changes
         editor.putString("date", formattedDate);
         editor.commit();

			CoinStore.getPreferences().edit().putInt("SpinCount",20).commit();
			CoinStore.getPreferences().edit().putInt("Spin",-1).commit();
         CoinStore.getPreferences().edit().putString("completeScratch","").commit();
         CoinStore.getPreferences().edit().putInt("ScratchPosition",0).commit();
			CoinStore.getPreferences().edit().putInt("TotalScratch",5).commit();
		}
	}
}
