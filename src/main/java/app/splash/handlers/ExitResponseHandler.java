/*
 * Receives the answer to the exit request. It marks the fetch as attempted, stores the raw body
 * under "exit_json" in the activity's prefs, saves the exit time and then runs BackActivity's time
 * check.
 */
package app.splash.handlers;

import api.ApiClient;

import com.syterel.spintoearn.Splash.BackActivity;

public class ExitResponseHandler implements ApiClient.ResponseListener {
    public final ExitRequestTask parent;

    public ExitResponseHandler(ExitRequestTask parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(int statusCode, String responseBody) {
        // The flag is set for any body, empty or not, so a received answer always counts as a
        // completed attempt.
        BackActivity.setFetchAttempted(parent.activity, true);
        System.out.println("Response-" + responseBody);
        System.out.println("Code-" + statusCode);
        parent.activity.prefs.putString("exit_json", responseBody);
        parent.activity.saveExitTime();
        // The time check runs last, so it sees the JSON and the time saved just before it.
        BackActivity.triggerTimeCheck(parent.activity);
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {
    }
}
