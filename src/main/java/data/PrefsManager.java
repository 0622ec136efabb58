/*
 * Reads and writes string values in the private preferences file named spintoearn.
 */
package data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file. Unset keys read as "".
 */
public class PrefsManager {
    public final SharedPreferences prefs;

    public PrefsManager(Context context) {
        prefs = context.getSharedPreferences("spintoearn", Context.MODE_PRIVATE);
    }

    /**
     * Wraps the application context so that the manager holds no activity. Each call builds a new
     * manager over the same file.
     */
    public static PrefsManager getInstance(Context context) {
        return new PrefsManager(context.getApplicationContext());
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        // commit writes synchronously, so the value is stored before putString returns.
        prefs.edit().putString(key, value).commit();
    }
}
