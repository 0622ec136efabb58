package app.splash.handlers;

import com.syterel.spintoearn.Splash.StartActivity;

import api.ApiClient;

/**
 * Stores the start-screen response and triggers the time check.
 */
public class StartResponseHandler implements ApiClient.ResponseListener {
    public final StartRequestTask parent;

    public StartResponseHandler(StartRequestTask parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(int statusCode, String responseBody) {
        System.out.println("Response-" + responseBody);
        System.out.println("Code-" + statusCode);
        // As in the exit handler, an empty answer is not fetched again.
        parent.activity.fetchAttempted = true;
        // The body is saved raw under "splash1_json".
        parent.activity.appPrefs.putString("splash1_json", responseBody);
        parent.activity.saveSplashTime();
        StartActivity.triggerTimeCheck(parent.activity);
    }

    /**
     * On failure, the stored JSON and saved time stay unchanged.
     */
    @Override
    public void onFailure(int statusCode, String errorMessage) {
    }
}
